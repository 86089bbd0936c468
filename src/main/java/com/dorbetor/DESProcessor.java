/*
 * Encrypts a string's UTF-8 bytes with DES under a fixed key, and turns the ciphertext into
 * lowercase hex for the body posted to the payment page.
 */
package com.dorbetor;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Encrypts the request that is posted to the payment page, as the page's protocol expects.
 */
public class DESProcessor {

	private static final byte[] KEY = "dorbetor".getBytes(StandardCharsets.US_ASCII);

	public byte[] encrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY)));
		// PKCS5 padding fills up to a whole 8-byte block, so 5 input bytes become 8 and 8 become
		// 16.
		return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
	}

	public static String bytesToHex(byte[] bytes) {
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes) {
			// A negative byte such as -1 prints as ff, so each byte adds exactly two digits.
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
