package com.rallarex.sports.db.entity;

import androidx.room.Entity;

/**
 * One row per run: content holds the run's pace node series as JSON.
 */
@Entity(tableName = "running_pace_node")
public class PaceNodeTb extends SeriesTb {
}
