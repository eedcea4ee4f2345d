/*
 * Wraps an object in a dynamic proxy that reports each call to a listener and then forwards it to
 * the wrapped object. newProxy pairs the proxy with a ProxyInvocationHandler holding both, and
 * isProxy recognizes these proxies by the extra MediaPlayerHolder interface each one carries. One
 * method name is answered by the handler itself with the wrapped object. Failures in the listener
 * or in that local answer go to ErrorReporter, with message text built by decodeString under
 * SharedState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

public final class ProxyFactory {

    /**
     * cls must be an interface, as Proxy.newProxyInstance requires, and the calling thread's
     * context class loader must see both interfaces; the MediaPlayerHolder entry is what isProxy
     * later tests for.
     */
    public static Object newProxy(Class<?> cls, Object obj, InvocationListener invocationListener) {
        return Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(), new Class[]{cls, MediaPlayerHolder.class} , new ProxyInvocationHandler(obj, invocationListener));
    }

    /**
     * Gives false for null, for ordinary objects, and for dynamic proxies that lack the
     * MediaPlayerHolder marker.
     */
    public static boolean isProxy(Object obj) {
        return obj != null && Proxy.isProxyClass(obj.getClass()) && obj instanceof MediaPlayerHolder;
    }

    /**
     * Called before each forwarded call with the proxy, the method and its raw arguments; an
     * exception it throws is reported and forwarding still happens.
     */
    public interface InvocationListener {
        void onInvoke(Object proxy, Method method, Object[] args);
    }

    /**
     * target may be null, in which case only methods declared by Object are carried out, against
     * the handler itself.
     */
    static final class ProxyInvocationHandler implements InvocationHandler {
        private Object target;
        private InvocationListener listener;

        ProxyInvocationHandler(Object _target, InvocationListener _listener) {
            target = _target;
            listener = _listener;
        }

        private Object getTarget() {
            return target;
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // The locally handled method never reaches the listener or the target; an error while
            // resolving it is reported and the caller gets null.
            if (isLocallyHandled(method)) {
                try {
                    return resolveSpecialResult(method);
                } catch (Throwable throwable) {
                    ErrorReporter.report(decodeString((char) Color.green(0), 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16), TextUtils.getTrimmedLength("")).intern(), new StringBuilder().append(decodeString((char) (48 - AndroidCharacter.getMirror('0')), 30 - (ViewConfiguration.getFadingEdgeLength() >> 16), 10 + (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()).append(method.getName()).toString(), throwable, true);
                    return null;
                }
            } else {
                try {
                    // The listener runs first, so it sees the call even when the target then
                    // throws.
                    listener.onInvoke(proxy, method, args);
                } catch (Throwable throwable2) {
                    long elapsedCpuTime = Process.getElapsedCpuTime();
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    String tag = decodeString((char) (-1 + (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), 10 + ExpandableListView.getPackedPositionGroup(0), 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern();
                    StringBuilder builder = new StringBuilder().append(decodeString((char) (15004 + (Process.myPid() >> 22)), 24 + TextUtils.indexOf("", '0', 0), 40 - ExpandableListView.getPackedPositionGroup(0)).intern());
                    String targetText;
                    if (target != null) {
                        targetText = target.toString();
                    } else {
                        float minVolume = AudioTrack.getMinVolume();
                        targetText = decodeString((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 4 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 63 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
                    }
                    ErrorReporter.report(tag, builder.append(targetText).append(decodeString((char) (38031 + Color.argb(0, 0, 0, 0)), 8 + TextUtils.getOffsetBefore("", 0), 67 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern()).append(method.getName()).toString(), throwable2, true);
                }
                try {
                    // With a target, the call is forwarded unchanged. Without one, Object methods
                    // such as equals and hashCode run on the handler, with proxy arguments swapped
                    // for their handlers, so equals on two target-less proxies compares their
                    // handlers; any other method gives null.
                    return target != null ? method.invoke(target, args) : (!Object.class.equals(method.getDeclaringClass()) ? null : method.invoke(this, unwrapProxyArgs(args)));
                } catch (InvocationTargetException e) {
                    // Rethrowing the cause makes the caller see the target's own exception instead
                    // of the reflection wrapper.
                    throw e.getCause();
                }
            }
        }

        // The hash is checked first so the encoded name is only decoded for a likely match.
        private static boolean isLocallyHandled(Method method) {
            String name = method.getName();
            return name.hashCode() == 1622498214 && name.equals(decodeString((char) (-1 - TextUtils.indexOf("", '0', 0)), 20 - TextUtils.getCapsMode("", 0, 0), 104 + (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
        }

        /**
         * Gives the wrapped target, which is null when none was supplied, for the locally handled
         * name, and null for a null method or any other name.
         */
        private Object resolveSpecialResult(Method method) {
            if (method != null) {
                String name = method.getName();
                if (name.hashCode() == 1622498214 && name.equals(decodeString((char) TextUtils.getTrimmedLength(""), 20 - (Process.getThreadPriority(0) + 20 >> 6), 104 - (Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    return getTarget();
                }
            }
            return null;
        }

        // Replaces proxy arguments with their invocation handlers.
        private static Object[] unwrapProxyArgs(Object[] objArr) {
            // A null array, as passed for no-argument methods, is returned as is; for example
            // [proxyA, "x"] becomes [handler of proxyA, "x"].
            if (objArr != null) {
                ArrayList list = new ArrayList();
                try {
                    int length = objArr.length;
                    int i = 0;
                    while (i < length) {
                        Object obj = objArr[i];
                        // A null element makes getClass throw; the catch reports it and the
                        // original array is returned unchanged.
                        if (!Proxy.isProxyClass(obj.getClass())) {
                            list.add(obj);
                        } else {
                            list.add(Proxy.getInvocationHandler(obj));
                        }
                        i++;
                    }
                    return list.toArray();
                } catch (Throwable th) {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    ErrorReporter.report(decodeString((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), decodeString((char) (KeyEvent.normalizeMetaState(0) + 49332), 29 + TextUtils.indexOf("", ""), 75 + (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), th, true);
                }
            }
            return objArr;
        }

        private static char[] keyChars = new char[]{};

        private static long keySeed = -1921243107635675879L;

        // Decodes an obfuscated string from the key table.
        private static String decodeString(char c, int i, int i2) {
            // SharedState.index is a shared static loop counter, so the lock stops concurrent
            // decodes from advancing each other's index.
            synchronized (SharedState.lock) {
                char[] cArr = new char[i];
                SharedState.index = 0;

                while (SharedState.index < i) {
                    // Each output char is table entry i2+index XOR (index * keySeed) XOR c, cut to
                    // its low 16 bits by the char cast, so every position gets a different mask.
                    cArr[SharedState.index] = (char) (int) (keyChars[i2 + SharedState.index] ^ SharedState.index * keySeed ^ c);
                    SharedState.index++;
                }

                return new String(cArr);
            }
        }
    }
}
