/*
 * Hook for changing the ApiConfig builder after SDKConfig's own flags are set and before the
 * config is built.
 */
package com.belbeza.helpshift.lib.configs;

import com.helpshift.support.ApiConfig;

public interface SDKConfigEditHandler {
    void edit(ApiConfig.Builder builder);
}
