/*
 * Declares the data access contract for running records. It covers single and bulk inserts, a
 * lookup by uuid, an update of the path image, a count, and two range queries whose int or String
 * bounds select different result types.
 */
package com.rallarex.sports.db.dao;

import com.rallarex.sports.db.entity.RunningTb;
import com.rallarex.sports.model.DataNumModel;
import com.rallarex.sports.model.running.DayRuningModel;

import java.util.List;

public interface RunDao {
    void insert(RunningTb runningTb);

    void insert(List<RunningTb> list);

    RunningTb selectRunDataByRunUuid(String runUuid);

    List<RunningTb> selectRunDataByBetween(int startTime, int endTime);

    List<DayRuningModel> selectRunDataByBetween(String startTime, String endTime);

    List<RunningTb> selectAllRunData();

    /**
     * Argument order is run uuid first, then image path.
     */
    void updateRunPathImg(String runUuid, String pathImg);

    DataNumModel selectRunDataNum();
}
