/*
 * Answers an intercepted call with the SuperAwesome SDK version read by SuperAwesomeBridge,
 * without reading the arguments or the invocation.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class SuperAwesomeSdkVersionHandler implements AdapterBase.CallHandler {
    private SuperAwesomeBridge bridge;

    SuperAwesomeSdkVersionHandler(SuperAwesomeBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return SuperAwesomeBridge.readSdkVersion();
    }
}
