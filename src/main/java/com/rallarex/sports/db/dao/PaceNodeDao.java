/*
 * Declares the Room operations on the running_pace_node table: inserts one row or a batch with
 * replace-on-conflict, and retrieves one row by a sports record's run id.
 */
package com.rallarex.sports.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallarex.sports.db.entity.PaceNodeTb;

import java.util.List;

@Dao
public interface PaceNodeDao {
    /**
     * A conflicting row is replaced by the one passed in rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PaceNodeTb paceNode);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<PaceNodeTb> paceNodes);

    /**
     * 根据运动记录id 查询用时节点对象
     *
     * @param runUUID 运动记录id
     * @return 用时节点
     */
    @Query("select * from running_pace_node where run_uuid=:runUUID")
    PaceNodeTb selectRunPaceNodeByRunUuid(String runUUID);
}
