package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The start-up of one network's adapter: the network's key (its id in the start-up details), a tag for
 * the logs (the network's loader name), and the descriptor whose adapter it readies.
 */
final class AdapterStatus {
    private final String id;
    private final String tag;
    private final NetworkInfo check;
    private volatile AdapterBase adapter;

    AdapterStatus(String id, String tag, NetworkInfo check) {
        this.id = id;
        this.tag = tag;
        this.check = check;
    }

    /** Takes the adapter from the network's descriptor: throws when the network SDK cannot be used. */
    final void prepare() {
        AdapterBase base = (AdapterBase) check.getAdapterConfig();
        if (!base.isEnabled()) {
            throw new IllegalStateException(tag);
        }
        adapter = base;
    }

    /** The adapter once it is ready, else null. */
    final AdapterBase getAdapter() {
        return adapter;
    }

    final String getTag() {
        return tag;
    }

    final String getId() {
        return id;
    }

    enum InitState implements Loader.Request {
        READY
    }

    enum Result implements Loader.Callback {
        FAILED
    }
}
