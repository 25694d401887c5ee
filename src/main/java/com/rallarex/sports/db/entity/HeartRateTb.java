package com.rallarex.sports.db.entity;

import androidx.room.Entity;

/**
 * One row per run: content holds the run's heart rate series as JSON.
 */
@Entity(tableName = "running_heart_rate")
public class HeartRateTb extends SeriesTb {
}
