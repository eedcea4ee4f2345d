package examples;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts an AIR extension as the AIR runtime does, with Robolectric as the Android host:
 * -Dextension (default com.mivofen.ane.Extension), -Dcontext (the context type), -Dcalls (a JSON array of
 * [function, args...]; see ActionScriptSide.fromJson for ByteArray, Date and Function arguments) and
 * -Dwait (ms to wait for late events, default 500), -Dpause (ms to wait after each call, default 0); Stores
 * takes the app's meta-data and the store stand-ins' catalogue. Prints each call's result, each status event and
 * each call that reaches AS3. After each call {@link Android} does Android's part, with the device and the user
 * that its options set.
 */
@RunWith(RobolectricTestRunner.class)
public class AirExample {
	@Test
	public void run() throws Exception {
		Stores.setUp();
		final ActionScriptSide as3 = ActionScriptSide.start(System.getProperty("extension", "com.mivofen.ane.Extension"),
				System.getProperty("context", "com.belbeza.androidsupport.AndroidSupport"), System.out);
		final Android android = new Android(as3.context.getActivity());
		final JSONArray calls = new JSONArray(System.getProperty("calls", "[]"));
		for (int i = 0; i < calls.length(); i++) {
			final JSONArray call = calls.getJSONArray(i);
			final com.adobe.fre.FREObject[] args = new com.adobe.fre.FREObject[call.length() - 1];
			for (int j = 0; j < args.length; j++) {
				args[j] = as3.fromJson(call.get(j + 1));
			}
			as3.call(call.getString(0), args);
			for (long end = System.currentTimeMillis() + Long.getLong("pause", 0L); System.currentTimeMillis() < end; Thread.sleep(50)) {
				as3.idle();
			}
			android.run(0);
		}
		final long end = System.currentTimeMillis() + Long.getLong("wait", 500L);
		while (System.currentTimeMillis() < end) {
			Thread.sleep(50);
			as3.idle();
		}
	}
}
