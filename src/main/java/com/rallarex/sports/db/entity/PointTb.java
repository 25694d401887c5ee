package com.rallarex.sports.db.entity;

import androidx.room.Entity;

/**
 * One row per run: content holds the run's point series as JSON.
 */
@Entity(tableName = "running_point")
public class PointTb extends SeriesTb {
}
