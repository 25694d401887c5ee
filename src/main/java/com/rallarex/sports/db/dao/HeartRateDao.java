/*
 * Declares the Room operations on the running_heart_rate table: inserts one row or a list with
 * replace-on-conflict, and fetches one row by a sports record's run id.
 */
package com.rallarex.sports.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallarex.sports.db.entity.HeartRateTb;

import java.util.List;

@Dao
public interface HeartRateDao {
    /**
     * Inserting a row whose key already exists replaces the stored row instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HeartRateTb heartRate);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<HeartRateTb> heartRates);

    /**
     * 根据运动记录id 查询心率对象
     *
     * @param runUUID 运动记录id
     * @return 心率对象
     */
    @Query("select * from running_heart_rate where run_uuid=:runUUID")
    HeartRateTb selectRunHeartRateByRunUuid(String runUUID);
}
