package com.rallarex.sports.db.entity;

import androidx.room.Entity;

/**
 * One row per run: content holds the run's cadence series as JSON.
 */
@Entity(tableName = "running_cadence")
public class CadenceTb extends SeriesTb {
}
