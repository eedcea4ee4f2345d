/*
 * Runs one ad load off the main thread. If the loader's app cache is not ready yet, the task
 * registers a LoadCompleteCallback and ends; that callback later calls executeLoad, which starts a
 * fresh task. Once the cache is ready, the provider's event is fetched and the outcome is posted
 * through TaskRunner, as a LoadedResultReportTask for a non-null event or a ResultReportTask for
 * null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class LoadTask extends AsyncTask<Object, Object, Object> {

    /**
     * These three fields are XORed into every character decodeString produces; cipherKeyInt and
     * cipherKeyChar are zero here, and only the low 16 bits of cipherKeyLong survive the char
     * cast.
     */
    private static long cipherKeyLong = 7186674854410713426L;

    private static int cipherKeyInt = 0;

    private static char cipherKeyChar = '\0';

    final AdUnitLoader adUnitLoader;

    LoadTask(final AdUnitLoader loader) {
        this.adUnitLoader = loader;
    }

    @Override
    protected final Object doInBackground(Object... parameters) {
        // Parameters must arrive as listener first, provider second; any other order makes the
        // casts throw ClassCastException.
        loadWithProvider((ReportListener) parameters[0], (AdUnitLoader.ResultProvider) parameters[1]);
        return null;
    }

    private void loadWithProvider(ReportListener loadReport, AdUnitLoader.ResultProvider resultProvider) {
        if (!this.adUnitLoader.getAppCache().isReady()) {
            registerAndLoad(loadReport, resultProvider);
        } else {
            try {
                // An exception from the provider or from serializing is caught below and reported
                // straight to the listener on this background thread, not posted through
                // TaskRunner.
                TrackingEvent eventResult = resultProvider.getResult();
                if (eventResult != null) {
                    String trackingEventStr = EventSerializer.serialize(eventResult);
                    Logger.debug(AdUnitLoader.TAG,
                            decodeString((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    "", "", Color.red(0), "").intern() + trackingEventStr);
                    TaskRunner.post(new LoadedResultReportTask(loadReport, eventResult));
                } else {
                    // A null event is still reported; ResultReportTask turns it into status -1.
                    TaskRunner.post(new ResultReportTask(eventResult, loadReport));
                }

            } catch (Exception e) {
                final Exception exception = e;
                final ReportListener loadReport4 = loadReport;
                loadReport4.report(null, (new StringBuilder(
                        decodeString((char) (53127 - KeyEvent.keyCodeFromString("")),
                                "", "", 1 + TextUtils.lastIndexOf("", '0', 0), "").intern()))
                        .append(exception.getLocalizedMessage()).toString());
            }
        }
    }

    private void registerAndLoad(ReportListener oid, AdUnitLoader.ResultProvider eLoadReport) {
        final ReportListener resultProvider = oid;
        final AdUnitLoader.ResultProvider loadReport = eLoadReport;
        // Nothing is reported now; the callback reruns executeLoad once the cache completes.
        this.adUnitLoader.getAppCache().register(new LoadCompleteCallback(this, resultProvider, loadReport));
    }

    // Decodes an obfuscated string literal with a keyed character stream.
    private static String decodeString(char seed, String encoded, String secondKey, int increment, String firstKey) {
        char[] firstKeyChars = firstKey != null ? firstKey.toCharArray() : null;
        char[] secondKeyChars = secondKey != null ? secondKey.toCharArray() : null;
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The lock guards the shared StreamCipherState index and next fields, which every
        // decodeString call overwrites.
        synchronized (StreamCipherState.lock) {
            char[] firstState = firstKeyChars.clone();
            char[] secondState = secondKeyChars.clone();
            firstState[0] ^= seed;
            secondState[2] += (char) increment;
            int length = encodedChars.length;
            char[] decoded = new char[length];
            StreamCipherState.index = 0;
            while (StreamCipherState.index < length) {
                // Both key arrays need at least four characters, since slots 0 to 3 are indexed;
                // for index 0 the source slot is 2 and the target is 3, for index 1 they are 3 and
                // 0.
                int sourceSlot = (StreamCipherState.index + 2) % 4;
                int targetSlot = (StreamCipherState.index + 3) % 4;
                StreamCipherState.next = (char) ((firstState[StreamCipherState.index % 4] * 32718 + secondState[sourceSlot]) % 65535);
                secondState[targetSlot] = (char) ((firstState[targetSlot] * 32718 + secondState[sourceSlot]) / 65535);
                firstState[targetSlot] = StreamCipherState.next;
                decoded[StreamCipherState.index] = (char) (encodedChars[StreamCipherState.index] ^ firstState[targetSlot]
                        ^ cipherKeyLong ^ cipherKeyInt ^ cipherKeyChar);
                StreamCipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

}
