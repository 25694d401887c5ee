/*
 * Declares the Room operations on the running_altitude table: writes one row or a batch with
 * replace-on-conflict, and reads back one row by a sports record's run id.
 */
package com.rallarex.sports.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallarex.sports.db.entity.AltitudeTb;

import java.util.List;

@Dao
public interface AltitudeDao {
    /**
     * On a key or unique conflict, the new row overwrites the stored one instead of failing the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AltitudeTb altitude);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<AltitudeTb> altitudes);

    /**
     * 根据运动记录id 查询海拔对象
     *
     * @param runUUID 运动记录id
     * @return 海拔对象
     */
    @Query("select * from running_altitude where run_uuid=:runUUID")
    AltitudeTb selectRunAltitudeByRunUuid(String runUUID);
}
