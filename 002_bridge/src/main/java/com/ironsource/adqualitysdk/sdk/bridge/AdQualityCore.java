/*
 * Holds the SDK's single shared state: settings, config, the components built at start-up, and the
 * app's init and ad listeners. start hands the work to AdQualityCoreStartUpTask on TaskRunner, and
 * that task fills the fields through the static helpers, each of which takes the core as its first
 * argument. Init results reach the app's listener on the main thread through mainHandler. Starting
 * the AppInfo is tied to AdQualityConfig: adapterStart does nothing while appInfo is null, and it
 * is run either by the configuration's scheduled tasks or directly by startInit.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * The SDK's state: its settings and the parts that AdQualityCoreStartUpTask builds at start-up, with the steps of that
 * start-up and the listeners of the app.
 */
public final class AdQualityCore {
    /**
     * Time the configuration load may take before it fails with a timeout; getTimeout returns it
     * for every core.
     */
    static final long CONFIG_TIMEOUT_MS = 15000L;
    private static final AdQualityCore INSTANCE = new AdQualityCore();

    private final Settings settings = new Settings();
    private final SdkConfig config = new SdkConfig();
    /**
     * Bound to the main looper, so init success and failure reach the app's listener on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Reads appInfo once into a local so that a concurrent change between the null check and start
     * has no effect; while appInfo is null the run does nothing.
     */
    private final Runnable adapterStart = new SafeRunnable() {
        @Override
        public final void execute() {
            AppInfo current = appInfo;
            if (current != null) {
                current.start(context);
            }
        }
    };
    private ISAdQualityLogLevel logLevel;
    private boolean testMode;
    /**
     * Volatile because AdQualityCoreAccessDeniedListener can clear it from another thread, while
     * the start-up task reads it.
     */
    private volatile boolean enabled = true;
    private Context context;
    private AdUnitLoader adUnitLoader;
    private BackgroundStore backgroundStore;
    private AdContentLoader contentLoader;
    private ActivityTracker activityTracker;
    private AdEventDispatcher adRegistry;
    private AdEventForwarder adEventForwarder;
    private SegmentReporter segmentReporter;
    /**
     * Written by startInit and read by adapterStart, which may run on the thread that finishes the
     * configuration load.
     */
    private volatile AppInfo appInfo;
    private ISAdQualityInitListener initListener;
    private ISAdQualityAdListener adListener;

    public static AdQualityCore getInstance() {
        return INSTANCE;
    }

    public final boolean isSdkEnabled() {
        return enabled;
    }

    final void disable() {
        enabled = false;
    }

    public final Settings getSettings() {
        return settings;
    }

    public final SdkConfig getSdkConfig() {
        return config;
    }

    public final AppInfo getAppInfo() {
        return appInfo;
    }

    public final ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public final boolean isTestMode() {
        return testMode;
    }

    public final SegmentReporter getSegmentReporter() {
        return segmentReporter;
    }

    public final void setListeners(ISAdQualityInitListener initListener, ISAdQualityAdListener adListener) {
        this.initListener = initListener;
        this.adListener = adListener;
    }

    /** Starts the SDK off the main thread, as AdQualityCoreStartUpTask does it. */
    public final void start(com.ironsource.adqualitysdk.sdk.ISAdQualityConfig startConfig, String appKey, Application application,
                            android.app.Activity activity) {
        TaskRunner.submit(new AdQualityCoreStartUpTask(this, startConfig, appKey, application, activity));
    }

    static void setLogLevel(AdQualityCore core, ISAdQualityLogLevel level) {
        core.logLevel = level;
    }

    static void setTestMode(AdQualityCore core, boolean testMode) {
        core.testMode = testMode;
    }

    static Settings getSettings(AdQualityCore core) {
        return core.settings;
    }

    static void initDeviceInfo(AdQualityCore core, Context context) {
        new ServiceLocator(context);
    }

    static void setAdUnitLoader(AdQualityCore core, AdUnitLoader loader) {
        core.adUnitLoader = loader;
    }

    static AdUnitLoader getAdUnitLoader(AdQualityCore core) {
        return core.adUnitLoader;
    }

    static SdkConfig getConfig(AdQualityCore core) {
        return core.config;
    }

    static long getTimeout(AdQualityCore core) {
        return CONFIG_TIMEOUT_MS;
    }

    static void setBackgroundStore(AdQualityCore core, BackgroundStore store) {
        core.backgroundStore = store;
    }

    static BackgroundStore getBackgroundStore(AdQualityCore core) {
        return core.backgroundStore;
    }

    static void setContentLoader(AdQualityCore core, AdContentLoader loader) {
        core.contentLoader = loader;
    }

    /**
     * Returns the runnable that starts the current AppInfo, not the AppInfo itself; the start-up
     * task schedules it on AdQualityConfig.
     */
    static Runnable getAppInfo(AdQualityCore core) {
        return core.adapterStart;
    }

    /**
     * This and attachContext both store the context; the start-up task passes the application
     * context to each.
     */
    static void initSdkRuntime(AdQualityCore core, Context context) {
        core.context = context;
    }

    static void setActivityTracker(AdQualityCore core, ActivityTracker tracker) {
        core.activityTracker = tracker;
    }

    static ActivityTracker getActivityTracker(AdQualityCore core) {
        return core.activityTracker;
    }

    static Context getContext(AdQualityCore core) {
        return core.context;
    }

    /** The store is ready: the events the tracker records reach the store's receiver. */
    static void onStoreReady(AdQualityCore core) {
        // Connects the tracker to the store's receiver only when both exist, so a store with no
        // receiver leaves the tracker unchanged.
        EventReceiver receiver = core.backgroundStore.getEventReceiver();
        if (receiver != null && core.activityTracker != null) {
            core.activityTracker.setEventReceiver(receiver);
        }
    }

    /**
     * appInfo is set before the ready check, so a queued adapterStart that runs after this point
     * finds it. If the configuration was already ready, the earlier scheduled run found appInfo
     * null and did nothing, and this call starts it instead.
     */
    static void startInit(AdQualityCore core, AppInfo appInfo) {
        core.appInfo = appInfo;
        if (AdQualityConfig.getInstance().isReady()) {
            core.adapterStart.run();
        }
    }

    static void onInitSuccess(AdQualityCore core) {
        // The listener is captured now, so a later setListeners does not change this delivery;
        // null is checked on the main thread.
        final ISAdQualityInitListener listener = core.initListener;
        core.mainHandler.post(new SafeRunnable() {
            @Override
            public final void execute() {
                if (listener != null) {
                    listener.adQualitySdkInitSuccess();
                }
            }
        });
    }

    static void reportInitFailure(AdQualityCore core, ISAdQualityInitError error, String message) {
        core.mainHandler.post(new AdQualityCoreInitFailedTask(core.initListener, error, message));
    }

    /**
     * Created on the first call under the core's lock and kept afterwards, so it holds whatever
     * activityTracker was set at that moment.
     */
    static AdEventDispatcher getAdRegistry(AdQualityCore core) {
        synchronized (core) {
            if (core.adRegistry == null) {
                core.adRegistry = new AdEventDispatcher(core.mainHandler, core.activityTracker);
            }
            return core.adRegistry;
        }
    }

    static ISAdQualityAdListener getAdListener(AdQualityCore core) {
        return core.adListener;
    }

    static void setAdEventForwarder(AdQualityCore core, AdEventForwarder forwarder) {
        core.adEventForwarder = forwarder;
    }

    static void setSegmentReporter(AdQualityCore core, SegmentReporter reporter) {
        core.segmentReporter = reporter;
    }

    /**
     * Stores the user id, then collects device extras again with the given context.
     */
    static void finishInit(AdQualityCore core, Context context, String userId) {
        core.settings.setUserId(userId);
        DeviceExtras.collect(context);
    }

    static void attachContext(AdQualityCore core, Context context) {
        core.context = context;
    }

    static void startSession(AdQualityCore core) {
        core.activityTracker.flush();
    }

    static void startServices(AdQualityCore core) {
        // The cast requires that the stored context's application context be an Application.
        ActivityLifecycleRegistry.getInstance().attach((Application) core.context.getApplicationContext());
        FrameScheduler.getInstance().watchLifecycle();
        TouchTracker.getInstance().attach();
    }
}
