/*
 * Hashes a string with MD5 and returns the 16 digest bytes as hex text. The single method keeps no
 * state.
 */
package com.pelnemex.common.safe;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    /**
     * MD5 of the UTF-8 bytes of src as 32 lower-case hex digits.
     */
    public static String getMD5(String src) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(src.getBytes(StandardCharsets.UTF_8))) {
                // %02x treats each byte as unsigned and pads it to two digits, so 10 gives "0a"
                // and -1 gives "ff". Sixteen bytes therefore always give 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, which keeps getMD5 free of a throws
            // clause.
            throw new IllegalStateException(e);
        }
    }
}
