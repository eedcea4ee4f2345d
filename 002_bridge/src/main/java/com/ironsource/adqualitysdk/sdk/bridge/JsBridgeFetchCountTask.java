package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

final class JsBridgeFetchCountTask extends SafeRunnable {
    final JsBridge.ResultCallback callback;
    private JsBridge bridge;
    private static char[] table;
    private static char width;
    private static int turnA = 0;
    private static int turnB = 1;

    static {
        width = '\u0001';
        table = new char[]{'*'};
    }

    JsBridgeFetchCountTask(JsBridge bridge, JsBridge.ResultCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        int count = bridge.dispatcher
                .getIntValue(bridge.withPrefix(
                        decodePairs(1 + (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (byte) (102 + (android.os.Process.myTid() >> 22)), "").intern()));
        TaskRunner.run(new JsBridgeCountResultTask(this, count));
        int turn = turnB + 125;
        turnA = turn % 128;
        if (turn % 2 != 0) {}
    }

    private static String decodePairs(int length, byte shift, String source) {
        char[] chars = source != null ? source.toCharArray() : null;
        String result;
        synchronized (CharPermuter.lock) {
            int count = length;
            char size = width;
            char[] out = new char[count];
            if (count % 2 != 0) {
                count--;
                out[count] = (char) (chars[count] - shift);
            }
            if (count > 1) {
                CharPermuter.index = 0;
                while (CharPermuter.index < count) {
                    CharPermuter.first = chars[CharPermuter.index];
                    CharPermuter.second = chars[CharPermuter.index + 1];
                    if (CharPermuter.first == CharPermuter.second) {
                        out[CharPermuter.index] = (char) (CharPermuter.first - shift);
                        out[CharPermuter.index + 1] = (char) (CharPermuter.second - shift);
                    } else {
                        CharPermuter.row1 = CharPermuter.first / size;
                        CharPermuter.col1 = CharPermuter.first % size;
                        CharPermuter.row2 = CharPermuter.second / size;
                        CharPermuter.col2 = CharPermuter.second % size;
                        if (CharPermuter.col1 == CharPermuter.col2) {
                            CharPermuter.row1 = (CharPermuter.row1 + size - 1) % size;
                            CharPermuter.row2 = (CharPermuter.row2 + size - 1) % size;
                            int pos1 = CharPermuter.row1 * size + CharPermuter.col1;
                            int pos2 = CharPermuter.row2 * size + CharPermuter.col2;
                            out[CharPermuter.index] = table[pos1];
                            out[CharPermuter.index + 1] = table[pos2];
                        } else if (CharPermuter.row1 == CharPermuter.row2) {
                            CharPermuter.col1 = (CharPermuter.col1 + size - 1) % size;
                            CharPermuter.col2 = (CharPermuter.col2 + size - 1) % size;
                            int pos1 = CharPermuter.row1 * size + CharPermuter.col1;
                            int pos2 = CharPermuter.row2 * size + CharPermuter.col2;
                            out[CharPermuter.index] = table[pos1];
                            out[CharPermuter.index + 1] = table[pos2];
                        } else {
                            int pos1 = CharPermuter.row1 * size + CharPermuter.col2;
                            int pos2 = CharPermuter.row2 * size + CharPermuter.col1;
                            out[CharPermuter.index] = table[pos1];
                            out[CharPermuter.index + 1] = table[pos2];
                        }
                    }
                    CharPermuter.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }
}
