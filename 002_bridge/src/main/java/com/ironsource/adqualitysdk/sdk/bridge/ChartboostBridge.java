package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.InPlay.CBInPlay;

import java.util.Map;

/**
 * The adapter of the Chartboost SDK (ChartboostAdapter hands it on): its handlers
 * (ChartboostBridgeHandlerN) read the SDK's state and an in-play ad, set the SDK's delegate, and wrap
 * a delegate so that each of its callbacks also reaches the script.
 */
public final class ChartboostBridge extends AdapterBase {
    // The handler keys and class names; their text is hidden, so looking one up throws.
    private static final String[] KEYS = {};
    private static final Class[] CLASSES = {Chartboost.class, ChartboostDelegate.class, CBInPlay.class};
    // The delegate this adapter last wrapped.
    private ChartboostDelegate delegate;

    public ChartboostBridge(String codeName) {
        super(codeName);
    }

    @Override
    public final String getSdkVersion() {
        return Chartboost.getSDKVersion();
    }

    @Override
    final Class resolveClass(String name) {
        return keyedClass(name, KEYS, 9, CLASSES);
    }

    @Override
    final Map<String, CallHandler> getHandlers() {
        CallHandler[] handlers = {new ChartboostSetDelegateHandler(this), new ChartboostSdkVersionHandler(this), new ChartboostWrapDelegateHandler(this),
                new ChartboostDelegateHandler(this), new ChartboostWrapCurrentDelegateHandler(this), new ChartboostLocationHandler(this),
                new ChartboostAppNameHandler(this), new ChartboostIsSdkStartedHandler(this), new ChartboostLastWrapperHandler(this)};
        return keyed(KEYS, handlers);
    }

    // A delegate that reports each callback to the script, by the callback's name, then hands it on.
    private ChartboostDelegate wrap(ChartboostDelegate original, final Invocation invocation) {
        delegate = (ChartboostDelegate) ProxyFactory.newProxy(ChartboostDelegate.class, original, toScript(invocation));
        return delegate;
    }

    // Wraps the SDK's current delegate and sets the wrapper in its place.
    static void wrapCurrentDelegate(ChartboostBridge bridge, Invocation invocation) {
        Chartboost.setDelegate(bridge.wrap(Chartboost.getDelegate(), invocation));
    }

    static Object readSdkVersion() {
        return Chartboost.getSDKVersion();
    }

    static Object getDelegate() {
        return Chartboost.getDelegate();
    }

    static Object wrapDelegate(ChartboostBridge bridge, ChartboostDelegate original, Invocation invocation) {
        return bridge.wrap(original, invocation);
    }

    static void setDelegate(ChartboostDelegate chartboostDelegate) {
        Chartboost.setDelegate(chartboostDelegate);
    }

    static Object isSdkStarted() {
        return Chartboost.isSdkStarted();
    }

    static Object getLocation(CBInPlay inPlay) {
        return inPlay.getLocation();
    }

    static Object getAppName(CBInPlay inPlay) {
        return inPlay.getAppName();
    }

    static Object getLastWrapper(ChartboostBridge bridge) {
        return bridge.delegate;
    }
}
