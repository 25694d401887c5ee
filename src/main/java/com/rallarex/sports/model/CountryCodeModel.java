/*
 * Declares no fields or methods, so it carries no data.
 */
package com.rallarex.sports.model;

public class CountryCodeModel {
}
