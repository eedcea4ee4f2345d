/*
 * Wraps a SecureStorage with synchronous reads and writes, plus asynchronous variants that queue
 * the same work onto one lazily created handler thread shared by every instance. Each queued task
 * runs the write or read there and then hands its callback to TaskRunner.post. The background
 * thread processes tasks in the order they were posted, so a completion posted after a write is
 * delivered only once that write is done. A timestamped put also writes a companion key holding
 * the current time in milliseconds.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.view.ViewConfiguration;

import java.util.HashMap;

// Wraps a SecureStorage; the asynchronous operations run on a shared background thread
public class BackgroundStore {

	// Receives a value loaded in the background
    public interface StringCallback {
        void onResult(String value);
    }

	// Notified once a background write has finished
    public interface CompletionCallback {
        void onComplete();
    }

    /**
     * Static, so all stores share one queue and one thread; nothing in this class quits it once
     * created.
     */
    private static Handler backgroundHandler;

    private SecureStorage store;
    private Context context;
    private EventReceiver eventReceiver;

    public BackgroundStore(Context context, String storeName, String encryptionKey) {
        this.store = new SecureStorage(context, storeName, encryptionKey);
        // Only the application context is kept, so no activity passed in is held; the storage
        // itself received the original context.
        this.context = context.getApplicationContext();
    }

    // With no user id from the app, the device's id stands for the user.
    public final String getUserId() {
        return DeviceIdHelper.getDeviceId(context);
    }

    public final void setEventReceiver(EventReceiver receiver) {
        this.eventReceiver = receiver;
    }

    public final EventReceiver getEventReceiver() {
        return eventReceiver;
    }

    // Told once the store's background thread is running.
    public final void setCompletionCallback(final CompletionCallback callback) {
        // The notify task queues behind every earlier background operation, so the callback means
        // that all work posted before it has run.
        getHandler().post(new SafeRunnable() {
            @Override
            public final void execute() {
                notifyCompletion(callback);
            }
        });
    }

    /**
     * These synchronous accessors run on the caller's thread and do not wait for writes still
     * queued on the background thread.
     */
    public final String getString(String key) {
        return store.getString(key);
    }

    public final int getIntValue(String key) {
        return store.getInt(key);
    }

    public final void put(String key, String value) {
        store.putString(key, value);
    }

    public final void remove(String key) {
        store.remove(key);
    }

    /**
     * The read runs on the background thread, after any writes queued before it; callback has no
     * null check here and must be non-null.
     */
    public final void loadAsync(final String key, final StringCallback callback) {
        getHandler().post(new SafeRunnable() {
            @Override
            public final void execute() {
                final String result = getString(key);
                TaskRunner.post(new SafeRunnable() {
                    @Override
                    public final void execute() {
                        callback.onResult(result);
                    }
                });
            }
        });
    }

    /**
     * callback may be null, in which case notifyCompletion skips the notification.
     */
    public final void putAsync(final String key, final String value, final CompletionCallback callback) {
        getHandler().post(new SafeRunnable() {
            @Override
            public final void execute() {
                put(key, value);
                notifyCompletion(callback);
            }
        });
    }

    /**
     * Two separate writes, value first: a read between them sees the new value beside the previous
     * timestamp.
     */
    public final void putWithTimestamp(String key, String value) {
        put(key, value);
        put(timestampKey(key), Long.toString(MiscUtils.currentTimeMillis()));
    }

    public final void putWithTimestampAsync(final String key, final String value, final CompletionCallback callback) {
        getHandler().post(new SafeRunnable() {
            @Override
            public final void execute() {
                putWithTimestamp(key, value);
                notifyCompletion(callback);
            }
        });
    }

    /**
     * filterKey and mode are passed unchanged; their meaning is defined by
     * SecureStorage.getAllValues.
     */
    public final HashMap<String, String> getParams(String filterKey, int mode) {
        return store.getAllValues(filterKey, mode);
    }

	// Lazily creates the shared background handler
	public static Handler getHandler() {
        // The class lock keeps two first calls from each starting a thread.
        synchronized (BackgroundStore.class) {
            if (backgroundHandler == null) {
                HandlerThread handlerThread = new HandlerThread(decryptString(127 + (ViewConfiguration.getEdgeSlop() >> 16), (String) null, (int[]) null, "").intern());
                // The thread must be started before getLooper, which returns null for a thread
                // that is not alive.
                handlerThread.start();
                backgroundHandler = new Handler(handlerThread.getLooper());
            }
            return backgroundHandler;
        }
	}

	/**
	 * A null callback is ignored; otherwise onComplete runs through TaskRunner rather than on the
	 * background thread.
	 */
	private void notifyCompletion(final CompletionCallback callback) {
        if (callback != null) {
            TaskRunner.post(new SafeRunnable() {
                @Override
                public final void execute() {
                    callback.onComplete();
                }
            });
        }
	}

	// Key under which the write time of the given key is stored
	private static String timestampKey(String key) {
        // The suffix is appended to the value's key, so each timestamp is stored beside its value
        // in the same store.
        return key + decryptString(127 + (Process.myPid() >> 22), (String) null, (int[]) null, "").intern();
	}

    private static char[] keyChars;

    private static int keyOffset;

    private static boolean decodeFromChars;

    private static boolean decodeFromBytes;

    static {
        // These flags are set only here, so decryptString always takes the byte-array branch;
        // keyOffset is subtracted from every decoded char.
        decodeFromChars = true;
        decodeFromBytes = true;
        keyOffset = 100;
        keyChars = new char[]{};
    }

    // Decodes an obfuscated string constant
    private static String decryptString(int offset, String keyA, int[] keyC, String keyB) {
		try {
			byte[] bytesA;
			if (keyB == null) {
				bytesA = null;
			} else {
				bytesA = keyB.getBytes("");
			}
			char[] charsA;
			if (keyA == null) {
				charsA = null;
			} else {
				charsA = keyA.toCharArray();
			}
            // The decoders use OffsetCipherState.length and index as loop counters, so this shared
            // lock keeps concurrent calls from overwriting each other's progress.
            synchronized (OffsetCipherState.lock) {
                char[] chars = keyChars;
                int myOffset = keyOffset;
				if (decodeFromBytes) {
					return getStringB(offset, bytesA, chars, myOffset);
				} else if (decodeFromChars) {
					return getStringA(charsA, offset, chars, myOffset);
				} else {
					return getStringC(keyC, offset, chars, myOffset);
				}
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows any throwable as it is, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave decryptString undeclared; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

	private static String getStringC(int[] values, int offset, char[] chars, int myOffset) {
        // Reads the input back to front: for values {5, 7} and offset 2, result[0] is chars[5] -
        // myOffset and result[1] is chars[3] - myOffset.
        char[] result = new char[OffsetCipherState.length = values.length];
        for (OffsetCipherState.index = 0; OffsetCipherState.index < OffsetCipherState.length; OffsetCipherState.index++) {
            result[OffsetCipherState.index] = (char) (chars[values[(OffsetCipherState.length - 1) - OffsetCipherState.index] - offset] - myOffset);
        }
        return new String(result);
	}

	private static String getStringA(char[] charsA, int offset, char[] chars, int myOffset) {
        char[] result = new char[OffsetCipherState.length = charsA.length];
        for (OffsetCipherState.index = 0; OffsetCipherState.index < OffsetCipherState.length; OffsetCipherState.index++) {
            result[OffsetCipherState.index] = (char) (chars[charsA[(OffsetCipherState.length - 1) - OffsetCipherState.index] - offset] - myOffset);
        }
        return new String(result);
	}

	private static String getStringB(int offset, byte[] bytesA, char[] chars, int myOffset) {
        char[] result = new char[OffsetCipherState.length = bytesA.length];
        for (OffsetCipherState.index = 0; OffsetCipherState.index < OffsetCipherState.length; OffsetCipherState.index++) {
            // Unlike the other two decoders, the offset is added to each byte before it indexes
            // chars.
            result[OffsetCipherState.index] = (char) (chars[bytesA[(OffsetCipherState.length - 1) - OffsetCipherState.index] + offset] - myOffset);
        }
        return new String(result);
	}

}
