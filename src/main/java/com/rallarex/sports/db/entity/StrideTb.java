package com.rallarex.sports.db.entity;

import androidx.room.Entity;

/**
 * One row per run: content holds the run's stride series as JSON.
 */
@Entity(tableName = "running_stride")
public class StrideTb extends SeriesTb {
}
