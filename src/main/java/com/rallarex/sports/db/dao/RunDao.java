package com.rallarex.sports.db.dao;

import com.rallarex.sports.db.entity.RunningTb;
import com.rallarex.sports.model.DataNumModel;
import com.rallarex.sports.model.running.DayRuningModel;

import java.util.List;

public abstract interface RunDao
{
  public abstract void insert(RunningTb runningTb);

  public abstract void insert(List<RunningTb> list);

  public abstract RunningTb selectRunDataByRunUuid(String runUuid);

  /**
   * Overloads differ by int or String bounds and return different row types.
   */
  public abstract List<RunningTb> selectRunDataByBetween(int startTime, int endTime);

  public abstract List<DayRuningModel> selectRunDataByBetween(String startTime, String endTime);

  public abstract List<RunningTb> selectAllRunData();

  /**
   * Argument order is run uuid first, then image path.
   */
  public abstract void updateRunPathImg(String runUuid, String pathImg);

  public abstract DataNumModel selectRunDataNum();
}
