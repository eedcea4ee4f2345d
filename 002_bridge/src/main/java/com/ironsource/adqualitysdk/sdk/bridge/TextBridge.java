/*
 * Thin script-facing text helpers. Comparison and pattern matching delegate to StringUtil, and
 * entry collection delegates to the reflection helper. Where a pattern is expected at index 1, a
 * String selects the single-pattern call, and anything else is read as a List and wrapped in a
 * JSONArray for the multi-pattern call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;

public final class TextBridge extends AbstractFunction {
    public static int compareTexts(List<Object> args) {
        return StringUtil.compare(getArgument(args, 0, String.class), getArgument(args, 1, String.class));
    }

    public static List<String> createEntries(List<Object> args) {
        Object source = getArgument(args, 0, Object.class);
        List columns = getArgument(args, 1, List.class);
        // The count must be an Integer at index 2; intValue() unboxes it before it reaches the
        // helper.
        int count = getArgument(args, 2, Integer.class).intValue();
        return ReflectionHolder.getInstance().getHelper().collectEntries(source, columns, count);
    }

    public static List<String> findMatches(List<Object> args) {
        String text = getArgument(args, 0, String.class);
        if (args.get(1) instanceof String) {
            return StringUtil.findMatches(text, getArgument(args, 1, String.class));
        }
        return StringUtil.findMatchesAny(text, new JSONArray(getArgument(args, 1, List.class)));
    }

    public static String findMatch(List<Object> args) {
        String haystack = getArgument(args, 0, String.class);
        // Whitespace stripping defaults to true and can be turned off only by an explicit Boolean
        // at index 2.
        boolean stripWhitespace = true;
        if (args.size() > 2) {
            stripWhitespace = getArgument(args, 2, Boolean.class);
        }
        if (args.get(1) instanceof String) {
            return StringUtil.findMatch(haystack, getArgument(args, 1, String.class), stripWhitespace);
        }
        return StringUtil.findMatchAny(haystack, new JSONArray(getArgument(args, 1, List.class)), stripWhitespace);
    }
}
