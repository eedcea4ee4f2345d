package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

final class AppInfoPrepareAdapterTask extends SafeRunnable {

    /**
     * Owns the outer class
     */
    private AppInfoStartAdapterTask owner;

    /**
     * Character source of the string decoder
     */
    private static char[] charTable;

    // Control-flow counters
    private static int flowState = 0;
    private static int flowSeed = 1;

    static {
        charTable = new char[]{};
    }

    /**
     * Constructor
     */
    AppInfoPrepareAdapterTask(AppInfoStartAdapterTask o) {
        owner = o;
    }

    /*
     * (non-Javadoc)
     * @see com.ironsource.adqualitysdk.sdk.bridge.SafeRunnable#execute()
     */
    @Override
    public final void execute() {
        owner.target.prepare();
        TaskRunner.run(new RequestTask(AppInfo.getRegistry(owner.owner), owner.adapterName, AdapterStatus.InitState.READY));
        Logger.log(dec("", false, new int[]{}).intern(), owner.target.getTag() + dec("", true, new int[]{}).intern());
        int next = flowSeed + 51;
        flowState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ironsource.adqualitysdk.sdk.bridge.SafeRunnable#logError(java.lang.Throwable)
     */
    @Override
    public final void logError(Throwable e) {
        int seed = flowSeed + 7;
        flowState = seed % 128;
        try {
            if (seed % 2 != 0) {
                ((JSONObject) AppInfo.getDetails(owner.owner).get(owner.target.getId())).put(dec("\u0001\u0001\u0001\u0001", false, new int[]{}).intern(), true);
            } else {
                ((JSONObject) AppInfo.getDetails(owner.owner).get(owner.target.getId())).put(dec("\u0001\u0001\u0001\u0001", true, new int[]{}).intern(), false);
            }
        } catch(JSONException e2) {
            Logger.logError(dec("", false, new int[]{}).intern(), dec("", true, new int[]{}).intern(), e2);
        }

        TaskRunner.run(new CallbackTask(AppInfo.getRegistry(owner.owner), owner.adapterName, AdapterStatus.Result.FAILED));
        ErrorReporter.report(dec("", false, new int[]{}).intern(),
                dec("", false, new int[]{}).intern() + owner.target.getTag() + dec("", false, new int[]{}).intern(), e, true, true, true);

        Logger.logWarning(dec("", false, new int[]{}).intern(), dec("", false, new int[]{}).intern() + owner.target.getTag() + dec("", true, new int[]{}).intern());
        int next = flowState + 21;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string from the char table; params hold offset, length, shift and rotation
    private static String dec(String str, boolean reverse, int[] params) {
        try {
            byte[] bits = str != null ? str.getBytes("") : null;
            String result;
            synchronized (ShiftDecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(charTable, offset, chars, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    char previous = '\0';
                    ShiftDecodeState.index = 0;
                    while (ShiftDecodeState.index < length) {
                        if (bits[ShiftDecodeState.index] == 1) {
                            unpacked[ShiftDecodeState.index] = (char) ((chars[ShiftDecodeState.index] << 1) + 1 - previous);
                        } else {
                            unpacked[ShiftDecodeState.index] = (char) ((chars[ShiftDecodeState.index] << 1) - previous);
                        }
                        previous = unpacked[ShiftDecodeState.index];
                        ShiftDecodeState.index++;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecodeState.index = 0;
                    while (ShiftDecodeState.index < length) {
                        reversed[ShiftDecodeState.index] = chars[length - ShiftDecodeState.index - 1];
                        ShiftDecodeState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ShiftDecodeState.index = 0;
                    while (ShiftDecodeState.index < length) {
                        chars[ShiftDecodeState.index] = (char) (chars[ShiftDecodeState.index] - shift);
                        ShiftDecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
