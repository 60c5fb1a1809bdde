/*
 * Turns a string into its MD5 digest written as lowercase hex, two digits per byte. If no MD5
 * provider exists, it returns an empty string instead of throwing.
 */
package com.melvevia.rechargeprimenew.entity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public enum MD5Convertor {
    INSTANCE;

    public static final String md5Convertor(String input) {
        try {

            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(input.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuilder md5Hex = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF maps a negative byte into the range 0 to 255, so -1 gives
                // "ff". A small byte such as 10 gives "a", and the loop below pads it to "0a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                md5Hex.append(h);
            }
            return md5Hex.toString();
        } catch (NoSuchAlgorithmException e) {

            e.printStackTrace();
            return "";
        }
    }
}
