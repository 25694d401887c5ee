package com.rallarex.sports.db.entity;

import androidx.room.Entity;

/**
 * One row per run: content holds the run's km node series as JSON.
 */
@Entity(tableName = "running_km_node")
public class KmNodeTb extends SeriesTb {
}
