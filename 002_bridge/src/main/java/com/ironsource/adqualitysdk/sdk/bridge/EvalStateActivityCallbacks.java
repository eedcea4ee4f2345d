/*
 * Turns activity start and stop callbacks into events of a script unit. For an activity that
 * passes EvalState.canAccess with the target names, dispatchMessage joins a decoded prefix to a
 * decoded start or stop suffix and reports that name with the activity as the only argument, first
 * at once and then through an EvalStateActivityReportTask on the background thread. The names come
 * from decodeString, a 16-round Feistel block decoder that uses DecodeKeys' static scratch under
 * DecodeKeys.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;

import java.util.Collections;
import java.util.List;

final class EvalStateActivityCallbacks implements ActivityCallbacks {
    /**
     * Unit that receives the events; package-visible so EvalStateActivityReportTask can reach it.
     */
    final EvalState owner;
    /**
     * Activity class names the events are limited to; null or empty lets every activity through.
     */
    private List targets;
    /**
     * Round keys of decodeString; each call reverses a copy, never this table.
     */
    private static int[] keyTable;
    private static int flowA;
    private static int flowB;

    
    static {
        EvalStateActivityCallbacks.flowA = 0;
        EvalStateActivityCallbacks.flowB = 1;
        keyTable = new int[]{};
    }
    
    EvalStateActivityCallbacks(final EvalState owner, final List list) {
        this.owner = owner;
        this.targets = list;
    }
    
    @Override
    public final void onActivityStarted(final Activity activity) {
        final int flowB = EvalStateActivityCallbacks.flowB + 39;
        EvalStateActivityCallbacks.flowA = flowB % 128;
        switch (flowB % 2 != 0 ? 1 : 0) {
            case 1: {
                this.dispatchMessage(decodeString(new int[]{}, 76 << Color.red(0)).intern(), activity, this.targets);
                break;
            }
            default: {
                this.dispatchMessage(decodeString(new int[]{}, 11 + Color.red(0)).intern(), activity, this.targets);
                break;
            }
        }
        final int flowA = EvalStateActivityCallbacks.flowA + 27;
        EvalStateActivityCallbacks.flowB = flowA % 128;
        if (flowA % 2 != 0) {
        }
    }
    
    @Override
    public final void onActivityStopped(final Activity activity) {
        final int flowA = EvalStateActivityCallbacks.flowA + 59;
        EvalStateActivityCallbacks.flowB = flowA % 128;
        switch (flowA % 2 == 0 ? 85 : 91) {
            case 85: {
                this.dispatchMessage(decodeString(new int[]{}, 93 * TextUtils.indexOf("", "", 1)).intern(), activity, this.targets);
                break;
            }
            default: {
                this.dispatchMessage(decodeString(new int[]{}, 15 - TextUtils.indexOf("", "", 0)).intern(), activity, this.targets);
                break;
            }
        }
    }
    
    private void dispatchMessage(final String s, final Activity activity, final List<String> list) {
        final int flowA = EvalStateActivityCallbacks.flowA + 45;
        EvalStateActivityCallbacks.flowB = flowA % 128;
        if (flowA % 2 != 0) {}
        // Activities outside the target list report nothing, neither the immediate nor the queued
        // event.
        if (EvalState.canAccess(activity, list)) {
            final String string = decodeString(new int[]{}, 17 + KeyEvent.normalizeMetaState(0)).intern() + s;
            // The sync report runs the unit's function of this name now, on the callback's thread.
            EvalState.reportEvent(this.owner, string, true, false, Collections.singletonList(activity));
            // The queued report reaches reportEvent with sync false, where EvalState looks up no
            // function.
            TaskRunner.submit(new EvalStateActivityReportTask(this, string, activity));
            final int flowB = EvalStateActivityCallbacks.flowB + 3;
            EvalStateActivityCallbacks.flowA = flowB % 128;
            switch (flowB % 2 != 0 ? 1 : 0) {
                case 0: {
                    break;
                }
                default: {
                    final int n2 = 2 + 3;
                    break;
                }
            }
        }
    }
    
    // Block-decodes an encoded string with the round keys in keyTable and returns its first n chars.
    private static String decodeString(final int[] array, final int n) {
        // DecodeKeys holds keyA, keyB and index as statics, so two decodes at once would overwrite
        // each other without this lock.
        synchronized (DecodeKeys.lock) {
            final char[] array2 = new char[4];
            // Every input int yields two chars, so the output has twice as many chars as the input
            // has ints.
            final char[] array3 = new char[array.length << 1];
            // Cloned because reverse works in place and the shared table must keep its order for
            // the next call.
            final int[] newKey = keyTable.clone();
            DecodeKeys.index = 0;
            // Each pass takes two ints as one 64-bit block, so the input length must be even.
            while (DecodeKeys.index < array.length) {
                array2[0] = (char)(array[DecodeKeys.index] >> 16);
                array2[1] = (char)array[DecodeKeys.index];
                array2[2] = (char)(array[DecodeKeys.index + 1] >> 16);
                array2[3] = (char)array[DecodeKeys.index + 1];
                DecodeKeys.keyA = (array2[0] << 16) + array2[1];
                DecodeKeys.keyB = (array2[2] << 16) + array2[3];
                // Reversing the keys runs the rounds with them in reverse order; the second
                // reverse after the block restores the copy for the next block.
                DecodeKeys.reverse(newKey);
                for (int i = 0; i < 16; ++i) {
                    DecodeKeys.keyB = DecodeKeys.lookupMix(DecodeKeys.keyA ^= newKey[i]) ^ DecodeKeys.keyB;
                    final int keyA = DecodeKeys.keyA;
                    DecodeKeys.keyA = DecodeKeys.keyB;
                    DecodeKeys.keyB = keyA;
                }
                // Undoes the swap of the last round, then XORs the halves with keys 16 and 17.
                final int keyA2 = DecodeKeys.keyA;
                DecodeKeys.keyA = DecodeKeys.keyB;
                DecodeKeys.keyB = keyA2;
                DecodeKeys.keyB = keyA2 ^ newKey[16];
                DecodeKeys.keyA ^= newKey[17];
                final int[] array4 = { DecodeKeys.keyA, DecodeKeys.keyB };
                array2[0] = (char)(DecodeKeys.keyA >>> 16);
                array2[1] = (char)DecodeKeys.keyA;
                array2[2] = (char)(DecodeKeys.keyB >>> 16);
                array2[3] = (char)DecodeKeys.keyB;
                DecodeKeys.reverse(newKey);
                array3[DecodeKeys.index << 1] = array2[0];
                array3[(DecodeKeys.index << 1) + 1] = array2[1];
                array3[(DecodeKeys.index << 1) + 2] = array2[2];
                array3[(DecodeKeys.index << 1) + 3] = array2[3];
                DecodeKeys.index += 2;
            }
            // Only the first n chars are kept, dropping the padding of the last block.
            return new String(array3, 0, n);
        }
    }
    
}
