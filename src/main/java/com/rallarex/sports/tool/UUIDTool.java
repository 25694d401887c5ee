/*
 * Makes a random UUID string with its dashes removed: 32 hex characters.
 */
package com.rallarex.sports.tool;

import java.util.UUID;

public class UUIDTool {

    public static String createUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
