/*
 * Declares the Room operations on the running_point table: inserts one row or a list with
 * replace-on-conflict, and fetches one row by a sports record's run id.
 */
package com.rallarex.sports.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallarex.sports.db.entity.PointTb;

import java.util.List;

@Dao
public interface PointDao {
    /**
     * A row that collides with a stored key replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PointTb point);

    /**
     * Batch form of the insert, with the same replace rule for each element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<PointTb> points);

    /**
     * 根据运动记录id 查询轨迹对象
     *
     * @param runUUID 运动记录id
     * @return 轨迹对象
     */
    @Query("select * from running_point where run_uuid=:runUUID")
    PointTb selectPointByRunUuid(String runUUID);
}
