/*
 * Declares the Room operations on the running_cadence table: writes one row or a batch with
 * replace-on-conflict, and reads back one row by a sports record's run id.
 */
package com.rallarex.sports.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallarex.sports.db.entity.CadenceTb;

import java.util.List;

@Dao
public interface CadenceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CadenceTb cadence);

    /**
     * For the batch form, each element that collides with an existing key replaces that stored
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<CadenceTb> cadences);

    /**
     * 根据运动记录id 查询步频对象
     *
     * @param runUUID 运动记录id
     * @return 步频对象
     */
    @Query("select * from running_cadence where run_uuid=:runUUID")
    CadenceTb selectRunCadenceByRunUuid(String runUUID);
}
