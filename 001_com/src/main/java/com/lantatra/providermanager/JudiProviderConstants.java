package com.lantatra.providermanager;

/**
 * Lowercase parts of package names whose judi providers JudiContentResolver skips. None is known.
 */
public class JudiProviderConstants {

	public static final String[] BLACKLISTED_PACKAGES_PREFIX = {};
}
