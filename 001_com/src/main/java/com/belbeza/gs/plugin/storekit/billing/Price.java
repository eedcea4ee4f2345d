/*
 * Splits a store price string into three parts: a display form with commas turned into dots, a
 * numeric part and a currency-symbol part. All three are derived once in the constructor and
 * returned by the getters.
 */
package com.belbeza.gs.plugin.storekit.billing;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class Price {
    private static final String SYMBOL_DOT = ".";
    private static final String SYMBOL_COMMA = ",";
    private static final String REGEX_SYMBOL = "[\\d,.]+";
    private static final String REGEX_VALUE = "[^\\d,.]+";

    /**
     * Null or empty input gives an empty string rather than failing.
     */
    public static String replaceComma(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        return price.replace(SYMBOL_COMMA, SYMBOL_DOT);
    }

    private static String regexReplace(String price, String pattern) {
        return TextUtils.isEmpty(price) ? "" : price.replaceAll(pattern, "").trim();
    }

    private final String priceString, value, symbol;

    public Price(String price) {
        priceString = replaceComma(price);
        // Both parts come from the original input, not priceString, so value keeps any comma. For
        // example, "$1,99" gives value "1,99", symbol "$" and toString "$1.99".
        value = regexReplace(price, REGEX_VALUE);
        symbol = regexReplace(price, REGEX_SYMBOL);
    }

    public String getValue() {
        return value;
    }

    public String getSymbol() {
        return symbol;
    }

    @NonNull
    @Override
    public String toString() {
        return priceString;
    }
}
