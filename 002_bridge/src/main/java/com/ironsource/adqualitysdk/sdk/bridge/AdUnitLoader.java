package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class AdUnitLoader {

    static final String TAG;

    private static char[] pairTable;

    private static char pairWidth;

    static {
        initPairTable();
        TAG = decodePairs(14 + Drawable.resolveOpacity(0, 0), (byte) -TextUtils.indexOf("", '0', 0, 0),
                "").intern();
    }

    AdController appCache;

    private boolean closed = false;

    public AdUnitLoader(Context context) {
        this.appCache = new AdController(context.getApplicationContext());
    }

    public final AdController getAppCache() {
        return this.appCache;
    }

    public final void release() {
        this.appCache.close();
        this.closed = true;
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public final void loadAd(String util, final JSONObject dataObj, ReportListener oid) {
        final String aString = util;
        if (!TextUtils.isEmpty(aString)) {
            executeLoad(oid, new AdUnitLoaderPostProvider(dataObj, aString));
        } else {
            Logger.warn(TAG,
                    decodePairs(77 + (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            (byte) (39 - Drawable.resolveOpacity(0, 0)),
                            "").intern());
        }
    }

    final void executeLoad(ReportListener loadReportListener, ResultProvider resultProvider) {
        if (closed) {
            Logger.error(TAG,
                    decodePairs(63 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (byte) (90 + KeyEvent.getDeadChar(0, 0)),
                            "").intern());
        } else {
            MiscUtils.executeTask(new LoadTask(this), loadReportListener, resultProvider);
        }
    }

    // Decodes an obfuscated string literal two characters at a time using the lookup table.
    private static String decodePairs(int length, byte shift, String encoded) {
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (PairCipherState.lock) {
            char[] table = pairTable;
            int count = length;
            char width = pairWidth;
            char[] decoded = new char[count];
            if (count % 2 != 0) {
                count--;
                decoded[count] = (char) (encodedChars[count] - shift);
            }
            if (count > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < count) {
                    PairCipherState.first = encodedChars[PairCipherState.index];
                    PairCipherState.second = encodedChars[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        decoded[PairCipherState.index] = (char) (PairCipherState.first - shift);
                        decoded[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / width;
                        PairCipherState.firstColumn = PairCipherState.first % width;
                        PairCipherState.secondRow = PairCipherState.second / width;
                        PairCipherState.secondColumn = PairCipherState.second % width;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + width - 1) % width;
                            PairCipherState.secondRow = (PairCipherState.secondRow + width - 1) % width;
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[firstIndex];
                            decoded[PairCipherState.index + 1] = table[secondIndex];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + width - 1) % width;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + width - 1) % width;
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[firstIndex];
                            decoded[PairCipherState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.secondColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.firstColumn;
                            decoded[PairCipherState.index] = table[firstIndex];
                            decoded[PairCipherState.index + 1] = table[secondIndex];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    static void initPairTable() {
        pairWidth = '\u0006';
        pairTable = new char[]{};
    }

    interface ResultProvider {

        TrackingEvent getResult();

    }

}
