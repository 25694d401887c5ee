package com.rallarex.sports.db;

/**
 * Type converters of SportsDataBase: every column is a primitive or a String, so none is needed.
 */
public class MyTypeConverter {
}
