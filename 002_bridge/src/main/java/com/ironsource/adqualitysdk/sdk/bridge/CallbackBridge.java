/*
 * Wraps a script function call, or an existing SafeRunnable, in a SafeRunnable and hands it to
 * TaskRunner. The runnable can run at once, be posted, run in the background, or be delayed on
 * either the posting or background path. Every entry point builds the runnable with createScript
 * and returns null to the script.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;

import java.util.List;

public final class CallbackBridge extends AbstractFunction {
    public final SafeRunnable createScript(final EvalState state, final List<Object> args, final Scope env) {
        try {
            // A ready-made SafeRunnable at index 0 is passed through unchanged, and any other
            // arguments are ignored.
            if (isArgumentOfType(args, 0, SafeRunnable.class)) {
                return getArgument(args, 0, SafeRunnable.class);
            }
            final BridgeFunction function = getArgument(args, 0, BridgeFunction.class);
            List fnArgs;
            // With more than two arguments, index 1 is read as the delay and the call arguments
            // start at 2. For [fn, 500, a] the call gets [a]. With exactly two, index 1 is also a
            // call argument, so the delayed forms given [fn, 500] wait 500 ms and pass [500].
            if (args.size() > 2) {
                fnArgs = getArgumentsFrom(args, 2);
            } else {
                fnArgs = getArgumentsFrom(args, 1);
            }
            final List scriptArgs = fnArgs;
            return (SafeRunnable) new SafeRunnable() {
                @Override
                public void execute() {
                    function.invoke(env, state, scriptArgs);
                }
            };
        } catch (final Exception e) {
            // On any failure the error is logged under the state's name and null is returned. The
            // message text comes from decryptString.
            Logger.error(state.getName(), decryptString((char) (5581 + Long.signum(SystemClock.uptimeMillis())), (29 - TextUtils.lastIndexOf("", '0', 0)), KeyEvent.normalizeMetaState(0)).intern(), e);
            return null;
        }
    }

    public final Object runNow(final EvalState state, final List<Object> args, final Scope env) {
        TaskRunner.runNow(this.createScript(state, args, env));
        return null;
    }

    public final Object runNowInBackground(final EvalState state, final List<Object> args, final Scope env) {
        TaskRunner.runNowInBackground(this.createScript(state, args, env));
        return null;
    }

    public final Object invokeWithArgs(final EvalState state, final List<Object> args, final Scope env) {
        TaskRunner.postDelayed(this.createScript(state, args, env), readLongArg(args));
        return null;
    }

    public final Object post(final EvalState state, final List<Object> args, final Scope env) {
        TaskRunner.post(this.createScript(state, args, env));
        return null;
    }

    /**
     * Returns index 1 when it is an Integer. Otherwise it reads index 2 as an Integer if present:
     * [fn, "x", 300] gives 300, and [fn] gives 0.
     */
    private static long readLongArg(final List<Object> args) {
        long arg = 0L;
        if (args.size() > 1) {
            if (isArgumentOfType(args, 1, Integer.class)) {
                return getArgument(args, 1, Integer.class).intValue();
            }
        }
        if (args.size() > 2) {
            arg = getArgument(args, 2, Integer.class);
        }
        return arg;
    }

    public final Object postInBackground(final EvalState state, final List<Object> args, final Scope env) {
        TaskRunner.postInBackground(this.createScript(state, args, env));
        return null;
    }

    public final Object invokeWithArgsAlt(final EvalState state, final List<Object> args, final Scope env) {
        TaskRunner.postInBackgroundDelayed(this.createScript(state, args, env), readLongArg(args));
        return null;
    }

    private static char[] keyChars;
    private static long keySeed;

    private static String decryptString(char key, int len, int offset) {
        // The loop counter is the shared static DecodeState.index, so decoding holds
        // DecodeState.lock to keep concurrent callers from advancing each other's counter.
        synchronized (DecodeState.lock) {
            char[] chars = new char[len];

            for(DecodeState.index = 0; DecodeState.index < len; ++DecodeState.index) {
                // Each output char is a stored char XORed with its index times keySeed, then XORed
                // with key.
                chars[DecodeState.index] = (char)((keyChars[offset + DecodeState.index] ^ DecodeState.index * keySeed) ^ key);
            }

            return new String(chars);
        }
    }

    static {
        CallbackBridge.keyChars = new char[0];
        CallbackBridge.keySeed = -8392541106076263367L;
    }
}
