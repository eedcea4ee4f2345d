/*
 * Builds interpreter expression and statement trees by hand and resolves them against one root
 * Scope and EvalState, then checks the values, the scope contents and the exceptions thrown. The
 * helpers wrap constants, variable reads and Java lambdas as script nodes and functions, so a test
 * can put together a small program without parsing any source. The tests cover declaration and
 * update of variables, numeric and string coercion, control flow, the JSON and list built-ins,
 * field search and filter rules, dispatch of native events to script functions, and error paths.
 * JUnit makes a new instance for each test, so each test starts with an empty root scope and
 * state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InterpreterTest {
    /**
     * Every node carries this one position; no test checks positions.
     */
    private static final SourcePosition AT = SourcePosition.create("unit", 0);
    /**
     * The root has a null parent, so a name missing here has nowhere else to be found and the
     * lookup throws, as the check on y shows.
     */
    private final Scope root = new Scope(null);
    /**
     * The function map starts empty, so no script function is registered; getVars() holds the
     * globals that VariableRef reads, which are kept apart from the scopes.
     */
    private final EvalState state = new EvalState("unit", new java.util.HashMap<String, BridgeFunction>(), root);

    /**
     * Wraps any Java value as a node that resolves to that value unchanged; c(int.class), for
     * example, supplies a Class as an argument type.
     */
    private static Expression c(Object v) {
        return new ConstantExpression<>(v, AT);
    }

    private static VariableExpression v(String name) {
        return new VariableExpression(name, AT);
    }

    /**
     * Resolving against root means top-level nodes read and write root; getValue unwraps the
     * ObjectValue result.
     */
    private Object eval(Expression e) {
        return e.resolve(root, state).getValue();
    }

    /** A script function whose body is Java: scripts' functions have no body that the project builds. */
    private static BridgeFunction fn(final java.util.function.Function<List<Object>, Object> body) {
        // The empty JSON definition gives the function no script body; invoke ignores scope and
        // state and wraps the lambda's result, so built-ins that expect a script function run Java
        // logic instead.
        return new BridgeFunction("unit", "f", new JSONObject()) {
            @Override
            public ObjectValue invoke(Scope scope, EvalState evalState, List<Object> args) {
                return new ObjectValue(body.apply(args));
            }
        };
    }

    /**
     * count is the only int field, so an int type matcher finds exactly one field here, while a
     * search over an instance lists all three fields.
     */
    public static class Holder {
        private String label = "ad";
        private int count = 3;
        public String kind = "banner";
    }

    @Test
    public void variablesScopesIncrementDecrement() {
        // var x = 5; { x++; var y = x; }  (the block's own scope keeps y; x++ writes where x is declared)
        new VarStatement(Collections.<Expression>singletonList(new Assignment(v("x"), c(5), AT))).evaluate(root, state);
        // Trace: x++ turns 5 into 6 in root; z is declared without a value and y takes 6 in the
        // block's own scope; the last statement's value, 6, becomes the block's result.
        ObjectValue last = new BlockStatement(Arrays.<Statement>asList(
                new ExpressionStatement(new PostIncrementNode(v("x"), AT)),
                new VarStatement(Arrays.<Expression>asList(v("z"), new Assignment(v("y"), v("x"), AT))),
                new ExpressionStatement(v("y")))).evaluate(root, state);
        assertEquals(6, last.getValue());
        assertEquals(6, eval(v("x")));
        assertThrows(IllegalArgumentException.class, () -> root.lookup("y"));
        // The decrement returns the old value, 6, and leaves 5 in x.
        assertEquals(6, eval(new DecrementOperator(v("x"), AT)));
        assertEquals(5, root.lookup("x"));
        // A fractional or long variable keeps its type: 1.5++ gives 2.5, and (2^40)-- stays a long.
        new VarStatement(Arrays.<Expression>asList(new Assignment(v("d"), c(1.5), AT), new Assignment(v("l"), c(1L << 40), AT))).evaluate(root, state);
        // Both updates keep the number's type: the double goes from 1.5 to 2.5, and the long 2^40
        // goes down by one without being narrowed to an int.
        eval(new PostIncrementNode(v("d"), AT));
        eval(new DecrementOperator(v("l"), AT));
        assertEquals(2.5, root.lookup("d"));
        assertEquals((1L << 40) - 1, root.lookup("l"));
        assertEquals("s", eval(c("s")));
        // A global put into the state's variable map is read by VariableRef, not by a scope
        // lookup.
        state.getVars().put("g", 7);
        assertEquals(7, eval(new VariableRef("g", AT)));
    }

    @Test
    public void arithmeticComparisonsAndLogic() {
        assertEquals(3, eval(new AddExpression(c(1), c(2), AT)));
        // A string operand turns addition into concatenation: "a" plus 1 gives "a1".
        assertEquals("a1", eval(new AddExpression(c("a"), c(1), AT)));
        assertEquals(-2, eval(new SubtractOperator(c(5), c(7), AT)));
        // int times long widens to long, giving 12L and not the int 12.
        assertEquals(12L, eval(new MultiplyOperator(c(3), c(4L), AT)));
        // int by int truncates, so 7/2 gives 3; with a double operand the numeric string "2" is
        // parsed, giving 3.5.
        assertEquals(3, eval(new DivideOperator(c(7), c(2), AT)));
        assertEquals(3.5, eval(new DivideOperator(c(7.0), c("2"), AT)));
        assertEquals(1, eval(new ModuloOperator(c(7), c(3), AT)));
        assertEquals(true, eval(new LessThanOperator(c(1), c(2), AT)));
        assertEquals(true, eval(new LessOrEqualOperator(c(2), c(2), AT)));
        assertEquals(false, eval(new GreaterThanOperator(c(2), c(2), AT)));
        // The string "2.0" is compared as a number, so it counts as equal to 2.
        assertEquals(true, eval(new GreaterOrEqualOperator(c("2.0"), c(2), AT)));
        assertEquals(true, eval(new EqualityOperator(c("a"), c("a"), AT)));
        assertEquals(true, eval(new InequalityOperator(c(1), c(2), AT)));
        // 0 is falsy, so true AND 0 gives false; OR returns its truthy operand "x", and when both
        // operands are "" the result is "".
        assertEquals(false, eval(new AndExpression(c(true), c(0), AT)));
        assertEquals("x", eval(new LogicalOrOperator(c(0), c("x"), AT)));
        assertEquals("", eval(new LogicalOrOperator(c(""), c(""), AT)));
    }

    @Test
    public void statementsBlockIfForTryContinueReturn() {
        // The loop has no init part, so i and n are set in root beforehand.
        root.set("i", 0);
        root.set("n", 0);
        // for (; i < 4; i++) { if (i == 1) continue; else n++; if (i == 2) return; }
        Statement body = new BlockStatement(Arrays.<Statement>asList(
                new IfStatement(new EqualityOperator(v("i"), c(1), AT), new ContinueStatement(),
                        new ExpressionStatement(new PostIncrementNode(v("n"), AT))),
                new IfStatement(new EqualityOperator(v("i"), c(2), AT), new ReturnStatement(), null)));
        // Trace: i=0 gives n=1; at i=1 continue skips n++ and goes on to i++; at i=2 n becomes 2
        // and return stops the loop before i++, so i stays 2 and the result is marked as a return.
        ObjectValue r = new ForStatement(null, new LessThanOperator(v("i"), c(4), AT),
                new PostIncrementNode(v("i"), AT), body).evaluate(root, state);
        assertTrue(r.isReturn());
        assertEquals(2, root.lookup("i"));
        assertEquals(2, root.lookup("n"));
        // try { 1 / 0 } catch (e) { e }
        Object caught = new TryCatchStatement(
                new BlockStatement(Collections.<Statement>singletonList(new ExpressionStatement(new DivideOperator(c(1), c(0), AT)))),
                new BlockStatement(Collections.<Statement>singletonList(new ExpressionStatement(v("e")))),
                v("e")).evaluate(root, state).getValue();
        // The catch binds the ArithmeticException from 1/0 to e, and the catch block's value is
        // that exception.
        assertTrue(caught instanceof ArithmeticException);
    }

    @Test
    public void jsonLiteralAndBuiltIns() throws Exception {
        // A LinkedHashMap keeps field order; the values are expressions, evaluated when the
        // literal resolves, so "a" becomes 2.
        Map<String, Expression> fields = new LinkedHashMap<>();
        fields.put("a", new AddExpression(c(1), c(1), AT));
        JSONObject json = (JSONObject) eval(new JsonObjectExpression(fields, AT));
        assertEquals(2, json.get("a"));
        // Built-ins take their arguments as one list; the copy is a separate object, so the merge
        // writes 3 into the copy's "a" while the original keeps 2.
        JSONObject copy = JsonFunctions.copyJson(new ArrayList<Object>(Collections.singletonList(json)));
        JsonFunctions.mergeJson(Arrays.<Object>asList(copy, new JSONObject("{\"b\":null,\"a\":3}"), false));
        assertEquals(3, copy.get("a"));
        assertEquals(2, json.get("a"));
        // setJson stores the copy as the state's payload, and getPayload gives back that same
        // object.
        JsonFunctions.setJson(state, Collections.<Object>singletonList(copy));
        assertEquals(copy, JsonFunctions.getPayload(state));

        List<Object> list = Arrays.<Object>asList(1, 2, 3);
        ListFunctions lists = new ListFunctions();
        // mapValues calls fn once for each element: 1, 2, 3 become 2, 4, 6; filterValues keeps
        // only the elements whose predicate returns true, here 1 and 3.
        assertEquals(Arrays.asList(2, 4, 6), lists.mapValues(state,
                Arrays.<Object>asList(list, fn(a -> (Integer) a.get(0) * 2))));
        assertEquals(Arrays.asList(1, 3), lists.filterValues(state,
                Arrays.<Object>asList(list, fn(a -> (Integer) a.get(0) % 2 == 1))));
    }

    @Test
    public void reflectionMethodFieldFilterAndMatcher() throws Exception {
        // With null argument types the method is chosen by name and arguments, so substring(1) on
        // "hello" gives "ello".
        assertEquals("ello", eval(new MethodCallExpression(c("hello"), "substring", null,
                Collections.singletonList(c(1)), AT)));
        // Two calls with equal typed arguments are equal nodes.
        assertEquals(new MethodCallExpression(c("h"), "m", Collections.singletonList(c(int.class)), Collections.singletonList(c(1)), AT),
                new MethodCallExpression(c("h"), "m", Collections.singletonList(c(int.class)), Collections.singletonList(c(1)), AT));
        Holder holder = new Holder();
        // The returned Field reads a private field, so it comes back already accessible.
        Field label = ReflectFieldFunctions.findFieldByName(Arrays.<Object>asList(Holder.class, "label"));
        assertEquals("ad", label.get(holder));
        // The matcher accepts fields of type int: findField returns the first match, count, and
        // findFields finds only that one.
        ClassMatcher ints = new ClassMatcher.Builder().withType(int.class).build();
        Field count = ReflectFieldFunctions.findField(Arrays.<Object>asList(Holder.class, ints));
        assertEquals("count", count.getName());
        assertEquals(1, ReflectFieldFunctions.findFields(Arrays.<Object>asList(Holder.class, ints)).size());
        // A public field is declared too: it is listed once.
        assertEquals(3, ReflectFieldFunctions.findFields(Arrays.<Object>asList(holder)).size());

        // A value matches only if it passes the instance check and the predicate, which receives
        // the Deferred itself: "other" fails the predicate, and the int count field fails the
        // String check; the exact-type rule accepts count.
        FilterRule strings = new FilterRule.RuleBuilder().ofInstance(String.class)
                .withPredicate(fn(a -> ((Deferred<?>) a.get(0)).getValue().equals("ad"))).build();
        assertTrue(strings.matches(new Deferred<Object>(label, "ad"), root, state, new ArrayList<Object>()));
        assertFalse(strings.matches(new Deferred<Object>(label, "other"), root, state, new ArrayList<Object>()));
        assertFalse(strings.matches(new Deferred<Object>(count, 3), root, state, new ArrayList<Object>()));
        assertTrue(new FilterRule.RuleBuilder().ofExactType(int.class).build()
                .matches(new Deferred<Object>(count, 3), root, state, new ArrayList<Object>()));
    }

    @Test
    public void nativeEventsAndViewPredicateReachScriptFunctions() throws Exception {
        // A thread-safe list records each call's argument list.
        final List<List<Object>> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
        Map<String, BridgeFunction> functions = new java.util.HashMap<>();
        functions.put("onShown", fn(a -> calls.add(a)));
        functions.put("isBanner", fn(a -> a.get(0) instanceof android.widget.TextView));
        EvalState unit = new EvalState("unit", functions, root);
        // The interpreter dispatches by name to the function registered as onShown, passing the
        // argument list unchanged.
        unit.getInterpreter().invoke("onShown", Collections.<Object>singletonList("ad-1"));
        assertEquals(Collections.<Object>singletonList("ad-1"), calls.get(0));
        // Its background and deferred reports run no function: one event, one run.
        java.util.concurrent.FutureTask<Void> background = new java.util.concurrent.FutureTask<>(() -> null);
        // An empty background task is awaited and the main looper drained, so any background or
        // posted work has run before the calls are counted.
        TaskRunner.submit(background);
        background.get();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, calls.size());
        // The predicate hands each view to isBanner: a TextView passes and a plain View does not.
        ViewPredicate banner = new EvalStateFunctionPredicate(unit, unit.findFunction("isBanner"));
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        assertTrue(banner.test(new android.widget.TextView(context)));
        assertFalse(banner.test(new android.view.View(context)));
    }

    /**
     * The timeout makes the test fail instead of hanging if an error path loops.
     */
    @Test(timeout = 10000)
    public void errorPaths() {
        // Integer modulo by zero throws, while double division by an int zero gives infinity.
        assertThrows(ArithmeticException.class, () -> eval(new ModuloOperator(c(1), c(0), AT)));
        assertEquals(Double.POSITIVE_INFINITY, eval(new DivideOperator(c(1.0), c(0), AT)));
        // Strings have no order; an unknown variable and a wrong argument type stop at hidden message strings.
        assertThrows(RuntimeException.class, () -> eval(new LessThanOperator(c("abc"), c("abd"), AT)));
        assertThrows(RuntimeException.class, () -> eval(v("missing")));
        assertThrows(RuntimeException.class, () -> JsonFunctions.copyJson(Collections.<Object>singletonList("text")));
        // Every free function call stops at its hidden special-name check, before any lookup.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> eval(new FunctionCall("f", Collections.<Expression>emptyList(), AT)));
        // An unknown method goes to the fallback handler, which refuses it.
        assertThrows(RuntimeException.class, () -> eval(new MethodCallExpression(c("s"), "noSuchMethod", null,
                Collections.<Expression>emptyList(), AT)));
        // Builders answer an unknown option name with null (no endless loop).
        assertNull(new FieldSearch.Builder().invoke("unknown", new ArrayList<Object>(), null));
        assertNull(new ClassMatcher.Builder().invoke("unknown", new ArrayList<Object>(), null));
        assertNull(new FilterChain.ChainHandler(null, 0).invoke("unknown", new ArrayList<Object>(), null));
    }
}
