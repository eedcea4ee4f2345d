/*
 * Tests the Context base class through ActionScriptSide, using two nested contexts: Legacy, built
 * with the no-argument constructor, and Modern, built with ContextVersion.V2. Legacy functions
 * hand their value back directly. Modern wraps it as {result=...} or {error={...}} and also logs
 * the failure to AS3. The remaining tests cover asyncFlashCall delivered through TICKET status
 * events, Closure arguments calling back into AS3, warnings and uncaught exceptions forwarded to
 * AS3, a failing AS3 logger, and failures that return null instead of throwing.
 */
package com.mivofen.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.FREObject;

import examples.ActionScriptSide;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContextTest {
	/** A context as the AIR extensions write them, in the legacy and the newer form. */
	public static class Legacy extends Context {
		public Legacy() {
			// registerFunction takes a method name. "missing" has no method in this class, and the
			// last test checks that it is left out of getFunctions.
			registerFunction("echo");
			registerFunction("later");
			registerFunction("ask");
			registerFunction("missing");
		}

		/**
		 * Takes one parameter of each type converted from AS3 and returns them all. Returning i +
		 * 1 shows the int really arrived as a number: 41 comes back as 42.
		 */
		public Object[] echo(int i, double d, String s, boolean b, String[] a, Map<String, Object> o, byte[] bytes) {
			return new Object[] { i + 1, d, s, b, a, o, bytes };
		}

		public void later(String event) {
			// The call is not made at once; the test sees a TICKET status first and the
			// onEventReceived call only after the ticket is claimed.
			asyncFlashCall("onEventReceived", event);
		}

		public String ask(Closure fn, String question) {
			// fn wraps an AS3 function. invoke calls it with the question and converts its answer
			// to a String.
			return fn.invoke(String.class, question);
		}
	}

	public static class Modern extends Context {
		public Modern() {
			super(ContextVersion.V2);
			registerFunction("divide");
		}

		public int divide(int a, int b) {
			// When b is 0 this throws ArithmeticException, which the V2 wrapping turns into an
			// error object.
			return a / b;
		}
	}

	/**
	 * With a null output stream, lines are recorded but not printed.
	 */
	private static ActionScriptSide start(Class<?> type) throws Exception {
		return ActionScriptSide.start(Extension.class.getName(), type.getName(), null);
	}

	/**
	 * Parses a JSON array and converts each element with fromJson. Numbers become doubles, and the
	 * single-key ByteArray and Function objects become those AS3 types.
	 */
	private static FREObject[] args(ActionScriptSide as3, String json) throws Exception {
		final JSONArray array = new JSONArray(json);
		final FREObject[] args = new FREObject[array.length()];
		for (int i = 0; i < args.length; i++) {
			args[i] = as3.fromJson(array.get(i));
		}
		return args;
	}

	/**
	 * True when any recorded line begins with the given text.
	 */
	private static boolean has(ActionScriptSide as3, String start) {
		return as3.lines.stream().anyMatch(line -> line.startsWith(start));
	}

	@Test
	public void legacyFunctionConvertsArgumentsAndResultBothWays() throws Exception {
		final ActionScriptSide as3 = start(Legacy.class);
		final FREObject result = as3.call("echo",
				args(as3, "[41, 2.5, \"s\", true, [\"a\", \"b\"], {\"k\": \"v\"}, {\"ByteArray\": [1, 2]}]"));
		// The double 41 was accepted for the int parameter and 42 returned. The map shows as
		// {k="v"} and the bytes as ByteArray[1, 2].
		assertEquals("[42, 2.5, \"s\", true, [\"a\", \"b\"], {k=\"v\"}, ByteArray[1, 2]]", result.toString());
	}

	@Test
	public void newerContextAnswersWithResultOrErrorObject() throws Exception {
		final ActionScriptSide as3 = start(Modern.class);
		// Int division gives 7 / 2 = 3, wrapped as the result.
		assertEquals("{result=3}", as3.call("divide", args(as3, "[7, 2]")).toString());
		final String error = as3.call("divide", args(as3, "[1, 0]")).toString();
		assertTrue(error, error.startsWith("{error={") && error.contains("ArithmeticException"));
		// The division by zero is also sent to AS3's onLogReceived, with severity=3.
		assertTrue(has(as3, "AS3 onLogReceived({") && as3.lines.toString().contains("severity=3"));
	}

	@Test
	public void ticketsRunOnTheActionScriptThreadAndFlashCallsReachAs3() throws Exception {
		final ActionScriptSide as3 = start(Legacy.class);
		as3.call("later", ActionScriptSide.string("hi"));
		// Finds the first TICKET status line; ActionScriptSide answers it with claimTicket. The
		// very next line must be the AS3 onEventReceived call, which shows the deferred call runs
		// when the ticket is claimed.
		final int ticket = as3.lines.indexOf(as3.lines.stream().filter(l -> l.startsWith("status TICKET")).findFirst().get());
		assertEquals("AS3 onEventReceived(\"hi\")", as3.lines.get(ticket + 1));

		// An AS3 function that upper-cases its first argument; ask receives it as a Closure, so
		// "why" comes back as "WHY".
		final FREObject upper = FREObject.newFunction((ctx, a) -> {
			try {
				return ActionScriptSide.string(a[0].getAsString().toUpperCase());
			} catch (Exception x) {
				throw new IllegalStateException(x);
			}
		});
		assertEquals("\"WHY\"", as3.call("ask", upper, ActionScriptSide.string("why")).toString());
	}

	@Test
	public void logsAndUncaughtExceptionsReachAs3() throws Exception {
		final ActionScriptSide as3 = start(Legacy.class);
		// warn formats printf-style, so "careful %d%%" with 5 becomes "careful 5%".
		Extension.warn("careful %d%%", 5);
		// Calls the installed default handler directly. The report sent to AS3 names the context
		// class as its source.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("boom"));
		// The log and the exception report reach AS3 through the main looper, so it is idled
		// before checking.
		as3.idle();
		assertTrue(as3.lines.toString(), has(as3, "AS3 onLogReceived({") && as3.lines.toString().contains("message=\"careful 5%\""));
		assertTrue(has(as3, "AS3 reportUncaughtException({") && as3.lines.toString().contains("source=\"" + Legacy.class.getName()));
	}

	@Test
	public void failingAs3LoggerIsNotLoggedAgain() throws Exception {
		final ActionScriptSide as3 = start(Modern.class);
		final int[] calls = { 0 };
		// A Function set on self answers onLogReceived in place of the recording, and this one
		// throws on each of its first four calls.
		as3.self.setProperty("onLogReceived", FREObject.newFunction((ctx, a) -> {
			if (++calls[0] < 5) {
				throw new IllegalStateException("AS3 logger broke");
			}
			return null;
		}));
		Extension.warn("once");
		as3.idle();
		// Exactly one call is expected, because the AS3 logger's own failure is not logged again
		// through that same logger.
		assertEquals(1, calls[0]);
	}

	@Test
	public void failuresAreReportedWithoutKillingTheCaller() throws Exception {
		// createContext returns null for an unknown class name instead of throwing.
		assertNull(new Extension().createContext("no.such.Context"));
		final ActionScriptSide as3 = start(Legacy.class);
		assertFalse(as3.context.getFunctions().containsKey("missing"));
		// "not a number" cannot fill the int parameter. The call returns null, and the failure
		// report names Legacy.echo.
		assertNull(as3.call("echo", args(as3, "[\"not a number\", 1, \"s\", true, [], {}, {\"ByteArray\": []}]")));
		assertTrue(as3.lines.toString(), as3.lines.toString().contains("Legacy.echo"));
	}
}
