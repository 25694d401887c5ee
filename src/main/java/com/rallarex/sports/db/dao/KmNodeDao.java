/*
 * Declares the Room operations on the running_km_node table: stores one row or a list with
 * replace-on-conflict, and loads one row by a sports record's run id.
 */
package com.rallarex.sports.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallarex.sports.db.entity.KmNodeTb;

import java.util.List;

@Dao
public interface KmNodeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(KmNodeTb kmNode);

    /**
     * All list elements use the same replace rule as the single insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<KmNodeTb> kmNodes);

    /**
     * 根据运动记录id 查询公里每段用时对象
     *
     * @param runUUID 运动记录id
     * @return 公里每段用时对象
     */
    @Query("select * from running_km_node where run_uuid=:runUUID")
    KmNodeTb selectRunKmNoteByRunUuid(String runUUID);
}
