package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The four lookup rows that DecodeKeys.lookupMix reads. Their data is not part of the project, so the rows stay empty.
 */
public final class LookupTables {
    public static LookupTables instance = new LookupTables();
    public final int[][] tables = new int[4][0];
}
