/*
 * Diagnostic helpers that write Google Play Games setup details to the log when sign-in fails
 * because of configuration. printMisconfiguredDebugInfo prints a fixed checklist and, when a
 * Context is given, adds the package name, the SHA-1 signing-certificate fingerprint and the
 * app_id string resource. Each lookup catches its own errors and returns a readable placeholder,
 * so building the report never throws out of the shown catch blocks.
 */
package com.lantatra.googleservices;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LogTools {
    
    private static final String TAG = "LogTools";
    
    /**
     * Prints more detailed information about the current configuration of the app.
     * This is useful to debug problems such as a missing application ID or an
     * incorrect cert fingerprint.
     */
    static void printMisconfiguredDebugInfo(Context ctx) {
        Log.w(TAG, "****");
        Log.w(TAG, "****");
        Log.w(TAG, "**** APP NOT CORRECTLY CONFIGURED TO USE GOOGLE PLAY GAME SERVICES");
        Log.w(TAG, "**** This is usually caused by one of these reasons:");
        Log.w(TAG, "**** (1) Your package name and certificate fingerprint do not match");
        Log.w(TAG, "****     the client ID you registered in Developer Console.");
        Log.w(TAG, "**** (2) Your App ID was incorrectly entered.");
        Log.w(TAG, "**** (3) Your game settings have not been published and you are ");
        Log.w(TAG, "****     trying to log in with an account that is not listed as");
        Log.w(TAG, "****     a test account.");
        Log.w(TAG, "****");
        // Without a Context none of the package, signature or resource lookups below can run, so
        // the report stops after the generic checklist.
        if (ctx == null) {
            Log.w(TAG, "*** (no Context, so can't print more debug info)");
            return;
        }

        Log.w(TAG, "**** To help you debug, here is the information about this app");
        Log.w(TAG, "**** Package name         : " + ctx.getPackageName());
        Log.w(TAG, "**** Cert SHA1 fingerprint: " + getSHA1CertFingerprint(ctx));
        Log.w(TAG, "**** App ID from          : " + getAppIdFromResource(ctx));
        Log.w(TAG, "****");
        Log.w(TAG, "**** Check that the above information matches your setup in ");
        Log.w(TAG, "**** Developer Console. Also, check that you're logging in with the");
        Log.w(TAG, "**** right account (it should be listed in the Testers section if");
        Log.w(TAG, "**** your project is not yet published).");
        Log.w(TAG, "****");
        Log.w(TAG, "**** For more information, refer to the troubleshooting guide:");
        Log.w(TAG, "****   http://developers.google.com/games/services/android/troubleshooting");
    }
    
    /**
     * Looks up the string resource named "app_id" by name in the app's own package at run time.
     * When it is absent, getIdentifier returns 0, getString then throws, and the catch returns the
     * placeholder text instead.
     */
    static String getAppIdFromResource(Context ctx) {
        try {
            Resources res = ctx.getResources();
            int appIdResourceId = res.getIdentifier("app_id", "string", ctx.getPackageName());
            return res.getString(appIdResourceId);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "??? (failed to retrieve APP ID)";
        }
    }
    
    /**
     * Gets the cert fingerprint of the app, for debugging / error-reporting purposes.
     */
    static String getSHA1CertFingerprint(Context ctx) {
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // A single fingerprint can only be reported for exactly one signer, so zero or several
            // signatures give an error string instead.
            if (info.signatures.length == 0) {
                return "ERROR: NO SIGNATURE.";
            } else if (info.signatures.length > 1) {
                return "ERROR: MULTIPLE SIGNATURES";
            }

            // Hashes the raw certificate bytes with SHA-1, giving 20 bytes that are written as
            // colon-separated hex pairs, e.g. "3F:0A:...:C2" (59 characters in all).
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < publicKey.length; i++) {
                if (i > 0) {
                    hexString.append(":");
                }
                byteToString(hexString, publicKey[i]);
            }
            return hexString.toString();
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
            return "(ERROR: package not found)";
        } catch (NoSuchAlgorithmException ex2) {
            ex2.printStackTrace();
            return "(ERROR: SHA1 algorithm not found)";
        }
    }

    /**
     * Appends one byte as exactly two uppercase hex digits. The byte is first mapped to 0..255: b
     * = -1 becomes 255, so hi = 15 and lo = 15, giving "FF"; b = 10 gives hi = 0 and lo = 10,
     * giving "0A".
     */
    static void byteToString(StringBuilder sb, byte b) {
        int unsigned_byte = b < 0 ? b + 256 : b;
        int hi = unsigned_byte / 16;
        int lo = unsigned_byte % 16;
        String hex = "0123456789ABCDEF".substring(hi, hi + 1)
                + "0123456789ABCDEF".substring(lo, lo + 1);
        sb.append(hex);
    }

}
