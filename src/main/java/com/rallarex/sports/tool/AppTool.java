/*
 * Hashes text to an MD5 hex string.
 */
package com.rallarex.sports.tool;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppTool {

    /**
     * 32 位小写 md5
     */
    public static String md5InSecret(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the digest positive and %032x pads leading zeros, so a digest whose
            // first byte is zero still gives 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // MD5 support is required of every Java platform, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
