/*
 * Computes SHA-1 and MD5 digests of strings and renders them as lowercase hex, two characters per
 * byte.
 */
package com.belbeza.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Encrypt {

	private static String convertToHex(byte[] data) {
		StringBuilder buf = new StringBuilder();
		for (byte b : data) {
			int halfbyte = b >>> 4 & 0xF;
			int two_halfs = 0;
			do {
				// The loop runs twice per byte, high nibble then low: 0xA3 gives 'a' (97+0) then
				// '3' (48+3).
				buf.append((char) (halfbyte >= 0 && halfbyte <= 9 ? 48 + halfbyte : 97 + (halfbyte - 10)));

				halfbyte = b & 0xF;
			} while (two_halfs++ < 1);
		}
		return buf.toString();
	}

	public static String SHA1(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		MessageDigest md = MessageDigest.getInstance("SHA-1");
		// ISO-8859-1 encodes one byte per char, so text.length() matches the byte count.
		md.update(text.getBytes("iso-8859-1"), 0, text.length());
		byte[] sha1hash = md.digest();
		return convertToHex(sha1hash);
	}

	public static final String MD5(String s) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			StringBuilder hexString = new StringBuilder();
			for (int i = 0; i < messageDigest.length; i++) {
				byte aMessageDigest = messageDigest[i];
				String h = Integer.toHexString(aMessageDigest & 0xFF);
				while (h.length() < 2) {
					// Pads single-digit bytes, so 0x05 becomes "05" instead of "5".
					h = "0" + h;
				}
				hexString.append(h);
			}
			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Returns an empty string only if MD5 is unavailable.
		return "";
	}
}
