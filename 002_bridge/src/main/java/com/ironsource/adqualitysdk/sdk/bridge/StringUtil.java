package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Null-safe string helpers.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String join(String a, String b) {
        return (a == null ? "" : a) + (b == null ? "" : b);
    }

    /** Orders null before any string. */
    public static int compare(String a, String b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    /** Each match of the pattern in the text (its first group when it has groups). */
    public static List<String> findMatches(String text, String pattern) {
        List<String> matches = new ArrayList<>();
        Matcher m = Pattern.compile(pattern).matcher(text);
        while (m.find()) {
            matches.add(m.groupCount() > 0 ? m.group(1) : m.group());
        }
        return matches;
    }

    /** The matches of each pattern in turn. */
    public static List<String> findMatchesAny(String text, JSONArray patterns) {
        List<String> matches = new ArrayList<>();
        for (int i = 0; i < patterns.length(); i++) {
            matches.addAll(findMatches(text, patterns.optString(i)));
        }
        return matches;
    }

    /** The first match of the pattern, in the text without its whitespace when asked; null if none. */
    public static String findMatch(String text, String pattern, boolean stripWhitespace) {
        List<String> matches = findMatches(stripWhitespace ? text.replaceAll("\\s+", "") : text, pattern);
        return matches.isEmpty() ? null : matches.get(0);
    }

    /** The first match of the first pattern that matches; null if none. */
    public static String findMatchAny(String text, JSONArray patterns, boolean stripWhitespace) {
        for (int i = 0; i < patterns.length(); i++) {
            String match = findMatch(text, patterns.optString(i), stripWhitespace);
            if (match != null) {
                return match;
            }
        }
        return null;
    }
}
