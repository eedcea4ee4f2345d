/*
 * Runs storage work for event records on the BackgroundStore handler thread. Public calls return
 * at once and do their work later: loading items, reading a stored count, storing a record's JSON
 * and removing a record. Each record is stored under this bridge's prefix plus the record id. A
 * record is written only while a stored integer stays at or under a fixed limit, and every write
 * is logged under a header built around the channel.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsBridge {
    /**
     * Seed passed to CharPermuter.permute and mixed into every output character in xor.
     */
    private static long key = 4123541699750076595L;
    /**
     * Static counters that most methods advance modulo 128; for example callIndexB 1 plus 25 gives
     * 26, which becomes callIndexA.
     */
    static int callIndexA = 0;
    static int callIndexB = 1;
    private final String channel;
    private final String prefix;
    /**
     * Set to 10000 by the constructor and used in sendReport as the upper bound for a stored
     * integer.
     */
    private final int timeoutMs;
    /**
     * Both the key/value store that records are put into and removed from, and the source of the
     * handler all background work runs on.
     */
    final BackgroundStore dispatcher;

    public interface ResultCallback {
        void onResult(int i);
    }

    public interface ListCallback {
        void onItems(List<EventRecord> list);
    }

    public JsBridge(String channel, String prefix, BackgroundStore storage) {
        this(channel, prefix, storage, (byte) 0);
    }

    /**
     * The unused byte only gives this constructor a signature distinct from the public one.
     */
    private JsBridge(String channel, String prefix, BackgroundStore storage, byte unused) {
        this.prefix = prefix;
        this.timeoutMs = 10000;
        this.channel = channel;
        this.dispatcher = storage;
    }

    /**
     * Wraps the JSON in a new EventRecord.
     */
    public static EventRecord fromJson(JSONObject json) {
        EventRecord record = new EventRecord(json);
        int turn = callIndexB + 25;
        callIndexA = turn % 128;
        if (turn % 2 != 0) {}
        return record;
    }

    /**
     * Posts a JsBridgeLoadItemsTask carrying the limit and callback, then returns at once; the
     * callback is invoked later, not during this call.
     */
    public final void loadItems(int limit, ListCallback callback) {
        BackgroundStore.getHandler().post(new JsBridgeLoadItemsTask(this, limit, callback));
        int turn = callIndexB + 57;
        callIndexA = turn % 128;
        switch (turn % 2 != 0 ? 1 : 0) {
            case 0:
                return;
            default:
                try {
                    int fault = 68 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Posts a JsBridgeFetchCountTask, which reads an integer stored under a prefixed key and hands
     * it to JsBridgeCountResultTask through TaskRunner.
     */
    public final void fetchCount(ResultCallback callback) {
        BackgroundStore.getHandler().post(new JsBridgeFetchCountTask(this, callback));
        int turn = callIndexA + 7;
        callIndexB = turn % 128;
        if (turn % 2 == 0) {}
    }

    /**
     * Posts one task that may store the record and then runs the success callback. Both steps
     * happen later on the background handler thread, in that order.
     */
    public final void sendReport(final EventRecord record, final SafeRunnable success) {
        BackgroundStore.getHandler().post(new SafeRunnable() {
            private static int offset;
            private static int innerIndexA = 0;
            private static int innerIndexB = 1;

            static {
                offset = 93;
            }

            // A stored integer is read first and compared with timeoutMs. If it is at or under the
            // limit (10000 stores, 10001 does not), the record is written; otherwise the write is
            // skipped.
            @Override
            public final void execute() {
                int turn = innerIndexA + 27;
                innerIndexB = turn % 128;
                if (turn % 2 == 0) {}
                // Only store the record while the stored count is within the limit
                switch (JsBridge.this.dispatcher.getIntValue(JsBridge.this.withPrefix(
                        decodeShifted(1 + (android.os.Process.getThreadPriority(0) + 20 >> 6), "", false,
                                1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                135 - View.combineMeasuredStates(0, 0)).intern())) <= JsBridge.this.timeoutMs ? 15 : 39) {
                    // Over the limit: nothing is written, but execution still falls through to the
                    // success callback below.
                    case 39:
                        break;
                    default:
                        {
                            String url;
                            // The key is prefix plus record id; if it comes back empty, an error
                            // is logged and the task returns without running success.
                            if (TextUtils.isEmpty(url = JsBridge.this.buildUrl(record))) {
                                Logger.logError(JsBridge.this.buildHeader(),
                                        decodeShifted(12 + (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                                "", true,
                                                7 + View.MeasureSpec.makeMeasureSpec(0, 0),
                                                192 + (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(),
                                        decodeShifted(16777261 + Color.rgb(0, 0, 0),
                                                "", true, 25 - Color.blue(0), 183 + (byte) KeyEvent.getModifierMetaStateMask())
                                                .intern(), true);
                                return;
                            }
                            String value;
                            // If the record cannot be serialized, the task returns quietly, which
                            // also skips the success callback.
                            try {
                                value = record.toJson().toString();
                            } catch (JSONException e) {
                                return;
                            }
                            int turn2 = innerIndexB + 75;
                            innerIndexA = turn2 % 128;
                            if (turn2 % 2 != 0) {}
                            // Logs the JSON under the channel header before the write, so the log
                            // shows every value that is about to be stored.
                            String header = JsBridge.this.buildHeader();
                            float length = PointF.length(0.0F, 0.0F);
                            String tag = decodeShifted(12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    "", true,
                                    6 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    192 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
                            int size = 15 - KeyEvent.getDeadChar(0, 0);
                            int shift = 2 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Logger.logEvent(header, tag,
                                    decodeShifted(size, "", true, shift,
                                            185 + (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(),
                                    value, true);
                            // Stores the JSON string under the record's key; a second report for
                            // the same id replaces the earlier value.
                            JsBridge.this.dispatcher.put(url, value);
                            break;
                        }
                }
                // Success runs whenever it is non-null and neither early return was taken,
                // including when the limit check skipped the write.
                switch (success != null ? 40 : 58) {
                    case 58:
                        break;
                    default:
                        {
                            int turn2 = innerIndexB + 7;
                            innerIndexA = turn2 % 128;
                            if (turn2 % 2 != 0) {}
                            TaskRunner.run(success);
                            break;
                        }
                }
            }

            // Builds each output character as base plus the source character minus offset. The
            // result is then optionally rotated left by rotation places and optionally reversed;
            // with four characters a,b,c,d and rotation 1 this gives b,c,d,a, and reversing that
            // gives a,d,c,b.
            private static String decodeShifted(int length, String source, boolean reverse, int rotation, int base) {
                char[] chars = source != null ? source.toCharArray() : null;
                String result;
                // ShiftCipher keeps index, current and rotation in static fields, so the lock
                // stops concurrent calls from overwriting each other.
                synchronized (ShiftCipher.lock) {
                    char[] out = new char[length];
                    ShiftCipher.index = 0;
                    while (ShiftCipher.index < length) {
                        ShiftCipher.current = chars[ShiftCipher.index];
                        out[ShiftCipher.index] = (char) (base + ShiftCipher.current);
                        out[ShiftCipher.index] -= offset;
                        ShiftCipher.index++;
                    }
                    if (rotation > 0) {
                        ShiftCipher.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(out, 0, copy, 0, length);
                        // The first rotation characters go to the end of the array, and the next
                        // line shifts the rest to the front.
                        System.arraycopy(copy, 0, out, length - ShiftCipher.rotation, ShiftCipher.rotation);
                        System.arraycopy(copy, ShiftCipher.rotation, out, 0, length - ShiftCipher.rotation);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        ShiftCipher.index = 0;
                        while (ShiftCipher.index < length) {
                            reversed[ShiftCipher.index] = out[length - ShiftCipher.index - 1];
                            ShiftCipher.index++;
                        }
                        out = reversed;
                    }
                    result = new String(out);
                }
                return result;
            }
        });
        int turn = callIndexB + 13;
        callIndexA = turn % 128;
        if (turn % 2 != 0) {}
    }

    /**
     * Posts removal of the record's value, keyed by prefix plus id; nothing reports back when it
     * is done.
     */
    public final void sendItem(final EventRecord record) {
        BackgroundStore.getHandler().post(new SafeRunnable() {
            @Override
            public final void execute() {
                JsBridge.this.dispatcher.remove(JsBridge.this.buildUrl(record));
            }
        });
        int turn = callIndexA + 67;
        callIndexB = turn % 128;
        switch (turn % 2 == 0 ? 95 : 22) {
            case 22:
                return;
            default:
                try {
                    ((JsBridge) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Both branches produce the same key, the prefix followed by the event id.
     */
    private String buildUrl(EventRecord ev) {
        int turn = callIndexB + 19;
        callIndexA = turn % 128;
        String url;
        switch (turn % 2 != 0 ? 1 : 0) {
            case 1:
                url = withPrefix(ev.getId());
                try {
                    ((JsBridge) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                url = withPrefix(ev.getId());
                break;
        }
        return url;
    }

    /**
     * Plain concatenation: prefix "ev_" with id "42" gives "ev_42"; a null prefix or id appears as
     * the text "null".
     */
    final String withPrefix(String id) {
        String prefixed = new StringBuilder().append(this.prefix).append(id).toString();
        int turn = callIndexB + 87;
        callIndexA = turn % 128;
        switch (turn % 2 != 0 ? 68 : 12) {
            case 12:
                return prefixed;
            default:
                try {
                    int fault = 34 / 0;
                    return prefixed;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Surrounds the channel with two strings generated by xor; the result is used as the header
     * for Logger calls.
     */
    final String buildHeader() {
        String header = new StringBuilder()
                .append(xor("", -ExpandableListView.getPackedPositionChild(0L)).intern())
                .append(this.channel)
                .append(xor("", 1 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())
                .toString();
        int turn = callIndexB + 5;
        callIndexA = turn % 128;
        if (turn % 2 != 0) {}
        return header;
    }

    /**
     * The input is first permuted with key. From index 4 on, each character is XORed with one of
     * the first four characters (position mod 4) and with (position minus 4) times key, cast to
     * char. Position 5, for example, uses a[1] and 1 times key. The first four characters are then
     * dropped.
     */
    private static String xor(String source, int count) {
        char[] chars = source != null ? source.toCharArray() : null;
        String result;
        // CharPermuter's position and step are static, so they are shared across calls and need
        // the lock.
        synchronized (CharPermuter.LOCK) {
            char[] a = CharPermuter.permute(key, chars, count);
            CharPermuter.position = 4;
            while (CharPermuter.position < a.length) {
                CharPermuter.step = CharPermuter.position - 4;
                a[CharPermuter.position] = (char) (int) (a[CharPermuter.position] ^ a[CharPermuter.position % 4] ^ CharPermuter.step * key);
                CharPermuter.position++;
            }
            result = new String(a, 4, a.length - 4);
        }
        return result;
    }

    /**
     * Returns Object's identity-based hash code for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
