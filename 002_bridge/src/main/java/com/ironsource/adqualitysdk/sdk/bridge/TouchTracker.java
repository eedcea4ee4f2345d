/*
 * Keeps one process-wide record of the last touch in the app's windows. attach registers a
 * ViewTracker listener; for each added ViewGroup it picks a layout near the activity's content
 * view, and attachLayoutListener, depending on ActivityPolicy, either adds an invisible
 * TouchInterceptLayout overlay or installs touch callbacks on every descendant. Both routes end in
 * dispatchTouch, which copies the event and posts a RawTouchTask that calls setLastTouch. View
 * changes are posted to the main looper, and layout-change listeners repeat the attachment on each
 * relayout. detach removes overlays and the listener, and runs by itself once the SDK reports
 * disabled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLayoutChangeListener;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public final class TouchTracker {
    /**
     * Built lazily; getInstance is synchronized so only one instance is ever created.
     */
    private static TouchTracker instance;
    /**
     * Non-null exactly while attached, which makes repeated attach and detach calls no-ops.
     */
    private ViewListener listener;
    /**
     * Overlays created by addTouchOverlay so detach can remove them; weak keys let overlays that
     * are otherwise unreferenced drop out, and the values are placeholders.
     */
    private Map<RelativeLayout, Object> overlays = new WeakHashMap<>();
    /**
     * The -1 sentinels mean no touch recorded yet; getLastTouch returns this until the first
     * accepted point.
     */
    private TouchPoint lastTouch = new TouchPoint(-1, -1,
            -1L, -1L);
    /**
     * Cloned on each decryptString call, so DecodeKeys.reverse only reorders a private copy.
     */
    private static int[] decodeKeys;

    static {
        decodeKeys = new int[]{};
    }

    private TouchTracker() {
    }

    public static synchronized TouchTracker getInstance() {
        if (instance == null) {
            instance = new TouchTracker();
        }
        return instance;
    }

    public final synchronized void attach() {
        if (listener == null) {
            listener = new ViewListener() {
                @Override
                public final void onViewAdded(View view) {
                    // Enabled state is checked per added view, and a disabled SDK tears the whole
                    // setup down on the next added view.
                    if (AdQualityCore.getInstance().isSdkEnabled()) {
                        if (!(view instanceof ViewGroup)) {
                            return;
                        }

                        ViewGroup viewGroup = (ViewGroup) view;
                        ViewGroup parentLayout = viewGroup;
                        // Only views whose context is an Activity are narrowed against the content
                        // view; any other ViewGroup is used as it was added.
                        if (viewGroup.getContext() instanceof Activity) {
                            Activity activity = (Activity) viewGroup.getContext();
                            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
                            parentLayout = TouchTracker.findCommonAncestor(parentLayout, contentView);
                        }
                        // One layout listener per chosen layout; attachLayoutListener also
                        // registers it so later relayouts redo the attachment.
                        TouchTracker.this.attachLayoutListener(parentLayout, TouchTracker.this.createLayoutListener(parentLayout));
                        return;
                    }
                    TouchTracker.this.detach();
                }

                @Override
                public final void onViewRemoved(View view) {
                }
            };
            ViewTracker.getInstance().addListener(this.listener);
        }
    }

    public final synchronized void detach() {
        if (this.listener != null) {
            // Only overlays still in the map are removed; an overlay whose parent is not a
            // ViewGroup is just dropped from the map.
            for (RelativeLayout relativeLayout : this.overlays.keySet()) {
                ViewParent parent = relativeLayout.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(relativeLayout);
                }
            }

            this.overlays.clear();
            ViewTracker.getInstance().removeListener(this.listener);
            this.listener = null;

        }
    }

    /**
     * Synchronized with setLastTouch because reads come from callers while writes come from
     * RawTouchTask on another thread.
     */
    public final synchronized TouchPoint getLastTouch() {
        return this.lastTouch;
    }

    final synchronized void setLastTouch(TouchPoint touchPoint) {
        this.lastTouch = touchPoint;
    }

    /**
     * Walks up from baseLayout until it meets a node whose parent is parentLayout. If baseLayout's
     * own parent is parentLayout it returns baseLayout; otherwise it returns the node visited just
     * before that one. With content → A → decor and parentLayout decor, A matches on the second
     * step and content is returned. If the chain ends at a non-ViewGroup parent, the topmost
     * ViewGroup reached comes back; a null baseLayout returns parentLayout.
     */
    private static ViewGroup findCommonAncestor(ViewGroup parentLayout, ViewGroup baseLayout) {
        if (baseLayout == null) {
            return parentLayout;
        }

        ViewGroup ancestor = baseLayout;
        while (baseLayout != null) {
            ViewParent parent = baseLayout.getParent();
            if (parent == parentLayout) {
                if (ancestor == baseLayout) {
                    return baseLayout;
                }
                return (ViewGroup) ancestor;
            }

            ancestor = baseLayout;
            if (parent instanceof ViewGroup) {
                ViewGroup nextParent = (ViewGroup) parent;
                baseLayout = nextParent;
                continue;
            } else {
                break;
            }

        }

        return baseLayout;
    }

    /**
     * The returned listener re-runs attachLayoutListener on the captured layout, not on the view
     * that changed, so children added since the last pass also get handled.
     */
    private OnLayoutChangeListener createLayoutListener(ViewGroup layout) {
        return new OnLayoutChangeListener() {
            private static char[] table;
            private static int shift;
            private static boolean fromChars;
            private static boolean fromBytes;

            static {
                // fromBytes is checked first in decodeText, so with both flags true only the byte
                // branch runs.
                fromChars = true;
                fromBytes = true;
                shift = 290;
                table = new char[]{};
            }

            @Override
            public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!AdQualityCore.getInstance().isSdkEnabled()) {
                    return;
                }

                try {
                    TouchTracker.this.attachLayoutListener(layout, this);
                } catch (Throwable exception) {
                    // Failures while reattaching are reported and swallowed so the layout pass
                    // itself is not interrupted.
                    ErrorReporter.report(decodeText(127 - (ViewConfiguration.getPressedStateDuration() >> 16), null, null, "").intern(), decodeText(127 + Color.alpha(0), null, null, "").intern(), exception, false);
                }
            }

            // Decodes an obfuscated string by reading the character table backwards.
            private static String decodeText(int offset, String charData, int[] codes, String byteData) {
                try {
                    byte[] bytes = null;
                    if (byteData != null) {
                        bytes = byteData.getBytes("");
                    }
                    char[] chars = null;
                    if (charData != null) {
                        chars = charData.toCharArray();
                    }
                    // Output char i comes from input element length-1-i, shifted by offset (added
                    // for bytes, subtracted for chars and codes), used as an index into table and
                    // reduced by shift; a three-element input fills output[0] from input[2].
                    synchronized (DecodeState.lock) {
                        char[] source = table;
                        int delta = shift;
                        if (fromBytes) {
                            char[] output = new char[DecodeState.length = bytes.length];
                            DecodeState.index = 0;
                            while (DecodeState.index < DecodeState.length) {
                                output[DecodeState.index] = (char) (source[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - delta);
                                DecodeState.index++;
                            }
                            return new String(output);
                        }
                        if (fromChars) {
                            char[] output = new char[DecodeState.length = chars.length];
                            DecodeState.index = 0;
                            while (DecodeState.index < DecodeState.length) {
                                output[DecodeState.index] = (char) (source[chars[DecodeState.length - 1 - DecodeState.index] - offset] - delta);
                                DecodeState.index++;
                            }
                            return new String(output);
                        }
                        char[] output = new char[DecodeState.length = codes.length];
                        DecodeState.index = 0;
                        while (DecodeState.index < DecodeState.length) {
                            output[DecodeState.index] = (char) (source[codes[DecodeState.length - 1 - DecodeState.index] - offset] - delta);
                            DecodeState.index++;
                        }
                        return new String(output);
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
    }

    private void attachLayoutListener(ViewGroup layout, OnLayoutChangeListener listener) {
        // Null layouts and layouts holding only TextViews are skipped; an activity that
        // ActivityPolicy neither blocks nor allows gets nothing at all.
        if (layout == null || allChildrenAreText(layout)) {
            return;
        }

        Activity activity = ViewTreeSearch.getActivity(layout);
        if (ActivityPolicy.getInstance().isBlocked(activity)) {
            // The fixed id is the one addTouchOverlay sets, so finding it anywhere under layout
            // means an overlay exists and a second one is not added.
            if (layout.findViewById(160766228) == null) {
                this.addTouchOverlay(layout, listener);
            }

        } else if (ActivityPolicy.getInstance().isAllowed(activity)) {
            this.attachTouchHandlers(layout, listener);
        }

    }

    private void addTouchOverlay(ViewGroup layout, OnLayoutChangeListener listener) {
        TouchInterceptLayout overlay = new TouchInterceptLayout(this, layout.getContext());
        // Alpha 0 hides the overlay visually while it still receives touch dispatch, so
        // onInterceptTouchEvent sees each event.
        overlay.setAlpha(0.0F);
        // Map writes take the tracker lock because detach iterates the same map under it.
        synchronized (this) {
            this.overlays.put(overlay, new Object());
        }

        overlay.setId(160766228);
        (new Handler(Looper.getMainLooper())).post(new OverlayAttachTask(layout, overlay, listener));
    }

    private void attachTouchHandlers(ViewGroup layout, OnLayoutChangeListener listener) {
        // One callback is shared by every view in this layout; each invocation forwards the event
        // to dispatchTouch.
        TouchListenerWrapper.TouchCallback callback = new TouchListenerWrapper.TouchCallback() {
            @Override
            public final boolean invoke(TouchListenerWrapper wrapper, View view, MotionEvent event) {
                TouchTracker.this.dispatchTouch(event);
                return true;
            }
        };
        (new Handler(Looper.getMainLooper())).post(new SafeRunnable() {

            @Override
            public final void execute() {
                // Runs on the main looper; the layout gets the callback too, then each child
                // ViewGroup recurses and posts its own task while leaf views get the callback
                // directly.
                TouchTracker.setTouchListener(layout, (TouchListenerWrapper.TouchCallback) callback);

                for (int i = 0; i < layout.getChildCount(); ++i) {
                    View child = layout.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        TouchTracker.this.attachTouchHandlers((ViewGroup) child, listener);
                    } else {
                        TouchTracker.setTouchListener(child, callback);
                    }
                }

                // Removing before adding keeps at most one registration of this listener per
                // layout across repeated passes.
                layout.removeOnLayoutChangeListener(listener);
                layout.addOnLayoutChangeListener(listener);
            }
        });
    }

    private static void setTouchListener(View view, TouchListenerWrapper.TouchCallback callback) {
        ViewFinder.setTouchListener(view, callback);
    }

    final void dispatchTouch(MotionEvent event) {
        try {
            // The framework may recycle the original event after dispatch returns, and
            // RawTouchTask reads it later on another thread, so a copy is posted.
            event = MotionEvent.obtain(event);
            TaskRunner.post(new RawTouchTask(this, event));
        } catch (Throwable exception) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(decryptString(new int[]{}, 27 + TextUtils.lastIndexOf("", '0')).intern(), decryptString(new int[]{}, 31 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern(), exception, false);
        }
    }

    private static boolean allChildrenAreText(ViewGroup layout) {
        try {
            // An empty layout counts as not all text, so empty containers still get handlers; true
            // only when every child is a TextView.
            if (layout.getChildCount() == 0) {
                return false;
            }

            for (int i = 0; i < layout.getChildCount(); ++i) {
                if (!(layout.getChildAt(i) instanceof TextView)) {
                    return false;
                }
            }

            return true;
        } catch (Throwable exception) {
            long uptimeMillis = SystemClock.uptimeMillis();
            // Errors while reading children are logged and treated as false, which lets the layout
            // be processed.
            Logger.error(decryptString(new int[]{}, 26 + (ViewConfiguration.getScrollBarSize() >> 8)).intern(), decryptString(new int[]{}, 52 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), exception);
            return false;
        }
    }

    // Decodes an obfuscated string from pairs of packed ints.
    private static String decryptString(int[] encodedArray, int length) {
        // Each pair of ints is split into four 16-bit chars and rejoined as two 32-bit halves,
        // which go through 16 rounds of XOR with a key entry, mixing through DecodeKeys.lookupMix
        // and a swap, then a final swap and XOR with entries 16 and 17. The pair yields four
        // output chars, so an eight-int input gives sixteen chars, trimmed to length.
        synchronized (DecodeKeys.lock) {
            char[] chars = new char[4];
            char[] output = new char[encodedArray.length << 1];
            int[] keyCopy = decodeKeys.clone();
            DecodeKeys.index = 0;
            while (DecodeKeys.index < encodedArray.length) {
                chars[0] = (char) (encodedArray[DecodeKeys.index] >> 16);
                chars[1] = (char) encodedArray[DecodeKeys.index];
                chars[2] = (char) (encodedArray[DecodeKeys.index + 1] >> 16);
                chars[3] = (char) encodedArray[DecodeKeys.index + 1];
                DecodeKeys.seedB = (chars[0] << 16) + chars[1];
                DecodeKeys.seedC = (chars[2] << 16) + chars[3];
                DecodeKeys.reverse(keyCopy);
                for (int round = 0; round < 16; ++round) {
                    DecodeKeys.seedB ^= keyCopy[round];
                    DecodeKeys.seedC = DecodeKeys.lookupMix(DecodeKeys.seedB) ^ DecodeKeys.seedC;
                    int temp = DecodeKeys.seedB;
                    DecodeKeys.seedB = DecodeKeys.seedC;
                    DecodeKeys.seedC = temp;
                }

                int tempSwap = DecodeKeys.seedB;
                DecodeKeys.seedB = DecodeKeys.seedC;
                DecodeKeys.seedC = tempSwap;
                DecodeKeys.seedC ^= keyCopy[16];
                DecodeKeys.seedB ^= keyCopy[17];
                chars[0] = (char) (DecodeKeys.seedB >>> 16);
                chars[1] = (char) DecodeKeys.seedB;
                chars[2] = (char) (DecodeKeys.seedC >>> 16);
                chars[3] = (char) DecodeKeys.seedC;
                // The second reverse undoes the first, so every pair starts from the same key
                // order.
                DecodeKeys.reverse(keyCopy);
                output[DecodeKeys.index << 1] = chars[0];
                output[(DecodeKeys.index << 1) + 1] = chars[1];
                output[(DecodeKeys.index << 1) + 2] = chars[2];
                output[(DecodeKeys.index << 1) + 3] = chars[3];
                // Steps by two because each pass consumes two ints; the output offset index << 1
                // then advances by four chars.
                DecodeKeys.index += 2;
            }

            return new String(output, 0, length);
        }
    }

}
