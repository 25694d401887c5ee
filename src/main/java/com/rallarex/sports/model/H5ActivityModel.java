/*
 * Serializable class with no fields, so it carries no data.
 */
package com.rallarex.sports.model;

import java.io.Serializable;

public class H5ActivityModel implements Serializable {
}
