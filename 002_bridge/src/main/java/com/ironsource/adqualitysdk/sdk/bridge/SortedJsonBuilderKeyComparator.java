/*
 * Orders the config-unit keys of SortedJsonBuilder's TreeMap through StringUtil.compare, so a null
 * key sorts first.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Comparator;

final class SortedJsonBuilderKeyComparator implements Comparator {
    @Override
    public final int compare(final Object o1, final Object o2) {
        return StringUtil.compare((String)o1, (String)o2);
    }
}
