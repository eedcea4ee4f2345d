package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * How StringCipher derives its key; DEFAULT hashes the package name, device id and namespace together.
 */
public enum CipherMode {
    DEFAULT
}
