package com.rallarex.sports.db.entity;

import androidx.room.Entity;

/**
 * One row per run: content holds the run's altitude series as JSON.
 */
@Entity(tableName = "running_altitude")
public class AltitudeTb extends SeriesTb {
}
