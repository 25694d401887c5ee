/*
 * Keeps every field whose name contains "isSelect" out of Gson output, so the serialized entry and
 * package omit their selection flags.
 */
package com.rallarex.sports.ui.activity;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

class SelectFieldExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getName().contains("isSelect");
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
