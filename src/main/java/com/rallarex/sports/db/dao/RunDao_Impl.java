/*
 * Stores and reads running-session records in a Room database, turning each RunningTb into one row
 * of the runnings table and back. Writes use two reusable statements set up in the constructor: an
 * insert-or-replace adapter and a track-image update. Each write runs inside a transaction that
 * rolls back if the statement throws. Reads take a pooled query, bind its arguments, open a cursor
 * and look up the column indexes once, then copy each row into a new object. The cursor is closed
 * and the query released in a finally block. Every method blocks the calling thread and shares
 * only the database handle and the two statements.
 */
package com.rallarex.sports.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.sports.db.entity.RunningTb;
import com.rallarex.sports.model.DataNumModel;
import com.rallarex.sports.model.running.DayRuningModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RunDao_Impl implements RunDao {
  // Database handle used by every query and transaction in this class.
  private final RoomDatabase __db;

  // Holds the insert SQL and its binder so that both insert overloads reuse one compiled statement
  // instead of compiling the SQL again on each call.
  private final EntityInsertionAdapter<RunningTb> __insertionAdapterOfRunningTb;

  // Reusable statement behind updateRunPathImg. Each acquire must be paired with a release, or
  // later callers cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRunPathImg;

  // Only supplies the SQL and the binding logic for the two statements; they are compiled by
  // SharedSQLiteStatement when first acquired, not here.
  public RunDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter whose insert calls bind for each entity and then execute the shared statement.
    this.__insertionAdapterOfRunningTb = new EntityInsertionAdapter<RunningTb>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that collides with an existing row on a primary-key or
        // unique constraint deletes that row and takes its place, so saving the same run again
        // overwrites it rather than failing. The 23 placeholders follow the column list in order.
        return "INSERT OR REPLACE INTO `runnings` (`run_uuid`,`begin_timestamp`,`end_timestamp`,`total_time`,`distance`,`calories`,`avg_pace`,`min_pace`,`max_pace`,`avg_heart_rate`,`min_heart_rate`,`max_heart_rate`,`avg_cadence`,`avg_stride`,`weather`,`type`,`steps`,`total_climb`,`track_image`,`belong_time`,`create_time`,`update_time`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RunningTb value) {
        // The six String fields are checked because bindString rejects null; a null field is
        // stored as SQL NULL instead.
        if (value.getRun_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRun_uuid());
        }
        // Numeric fields are bound with no null check, so each getter's value is written as it is.
        stmt.bindLong(2, value.getBegin_timestamp());
        stmt.bindLong(3, value.getEnd_timestamp());
        stmt.bindLong(4, value.getTotal_time());
        stmt.bindLong(5, value.getDistance());
        stmt.bindLong(6, value.getCalories());
        stmt.bindLong(7, value.getAvg_pace());
        stmt.bindLong(8, value.getMin_pace());
        stmt.bindLong(9, value.getMax_pace());
        stmt.bindLong(10, value.getAvg_heart_rate());
        stmt.bindLong(11, value.getMin_heart_rate());
        stmt.bindLong(12, value.getMax_heart_rate());
        stmt.bindLong(13, value.getAvg_cadence());
        stmt.bindDouble(14, value.getAvg_stride());
        if (value.getWeather() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWeather());
        }
        stmt.bindLong(16, value.getType());
        stmt.bindLong(17, value.getSteps());
        stmt.bindDouble(18, value.getTotal_climb());
        if (value.getTrack_image() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTrack_image());
        }
        if (value.getBelong_time() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBelong_time());
        }
        if (value.getCreate_time() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUpdate_time());
        }
        stmt.bindLong(23, value.getStatus());
      }
    };
    // The update statement needs no custom binding code; updateRunPathImg binds its two arguments
    // each time it acquires the statement.
    this.__preparedStmtOfUpdateRunPathImg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new track_image goes in the first placeholder and the matching run_uuid in the
        // second.
        final String _query = "update  runnings set track_image=? where run_uuid=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(RunningTb runningTb) {
    // Fails fast if the caller is inside a suspending Room transaction, because this method opens
    // its own blocking transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if setTransactionSuccessful is reached. If the insert throws,
    // endTransaction in the finally block rolls it back and the exception still propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRunningTb.insert(runningTb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<RunningTb> runningTb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRunningTb.insert(runningTb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRunPathImg(String run_uuid, String track_image) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts. The statement is released in the finally
    // block so that it returns to the shared slot even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRunPathImg.acquire();
    int _argIndex = 1;
    if (track_image == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, track_image);
    }
    _argIndex = 2;
    if (run_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, run_uuid);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows that executeUpdateDelete returns is not passed back to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is not handed out again while this
      // transaction is still open.
      __preparedStmtOfUpdateRunPathImg.release(_stmt);
    }
  }

  @Override
  public List<RunningTb> selectAllRunData() {
    final String _sql = "select * from runnings order by belong_time desc";
    // Takes a pooled query with zero bind arguments. It must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copied cursor and null passes no cancellation signal, so rows are read
    // straight from the database until the cursor is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop, so reading each row uses plain ints.
      // getColumnIndexOrThrow throws if the result set lacks a named column.
      final int _cursorIndexOfRunUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "run_uuid");
      final int _cursorIndexOfBeginTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_timestamp");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_pace");
      final int _cursorIndexOfMinPace = CursorUtil.getColumnIndexOrThrow(_cursor, "min_pace");
      final int _cursorIndexOfMaxPace = CursorUtil.getColumnIndexOrThrow(_cursor, "max_pace");
      final int _cursorIndexOfAvgHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_heart_rate");
      final int _cursorIndexOfMinHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "min_heart_rate");
      final int _cursorIndexOfMaxHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "max_heart_rate");
      final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_cadence");
      final int _cursorIndexOfAvgStride = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_stride");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfTotalClimb = CursorUtil.getColumnIndexOrThrow(_cursor, "total_climb");
      final int _cursorIndexOfTrackImage = CursorUtil.getColumnIndexOrThrow(_cursor, "track_image");
      final int _cursorIndexOfBelongTime = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Sizing the list to the row count avoids regrowth while rows are added.
      final List<RunningTb> _result = new ArrayList<RunningTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RunningTb _item;
        _item = new RunningTb();
        final String _tmpRun_uuid;
        // String columns are checked with isNull so that SQL NULL maps to null explicitly.
        if (_cursor.isNull(_cursorIndexOfRunUuid)) {
          _tmpRun_uuid = null;
        } else {
          _tmpRun_uuid = _cursor.getString(_cursorIndexOfRunUuid);
        }
        _item.setRun_uuid(_tmpRun_uuid);
        final int _tmpBegin_timestamp;
        // Numeric columns are read with no null check and passed straight to the matching setters.
        _tmpBegin_timestamp = _cursor.getInt(_cursorIndexOfBeginTimestamp);
        _item.setBegin_timestamp(_tmpBegin_timestamp);
        final int _tmpEnd_timestamp;
        _tmpEnd_timestamp = _cursor.getInt(_cursorIndexOfEndTimestamp);
        _item.setEnd_timestamp(_tmpEnd_timestamp);
        final int _tmpTotal_time;
        _tmpTotal_time = _cursor.getInt(_cursorIndexOfTotalTime);
        _item.setTotal_time(_tmpTotal_time);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final int _tmpCalories;
        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        _item.setCalories(_tmpCalories);
        final int _tmpAvg_pace;
        _tmpAvg_pace = _cursor.getInt(_cursorIndexOfAvgPace);
        _item.setAvg_pace(_tmpAvg_pace);
        final int _tmpMin_pace;
        _tmpMin_pace = _cursor.getInt(_cursorIndexOfMinPace);
        _item.setMin_pace(_tmpMin_pace);
        final int _tmpMax_pace;
        _tmpMax_pace = _cursor.getInt(_cursorIndexOfMaxPace);
        _item.setMax_pace(_tmpMax_pace);
        final int _tmpAvg_heart_rate;
        _tmpAvg_heart_rate = _cursor.getInt(_cursorIndexOfAvgHeartRate);
        _item.setAvg_heart_rate(_tmpAvg_heart_rate);
        final int _tmpMin_heart_rate;
        _tmpMin_heart_rate = _cursor.getInt(_cursorIndexOfMinHeartRate);
        _item.setMin_heart_rate(_tmpMin_heart_rate);
        final int _tmpMax_heart_rate;
        _tmpMax_heart_rate = _cursor.getInt(_cursorIndexOfMaxHeartRate);
        _item.setMax_heart_rate(_tmpMax_heart_rate);
        final int _tmpAvg_cadence;
        _tmpAvg_cadence = _cursor.getInt(_cursorIndexOfAvgCadence);
        _item.setAvg_cadence(_tmpAvg_cadence);
        final double _tmpAvg_stride;
        // avg_stride is read as a double, matching bindDouble at index 14 in insert; total_climb
        // is handled the same way below.
        _tmpAvg_stride = _cursor.getDouble(_cursorIndexOfAvgStride);
        _item.setAvg_stride(_tmpAvg_stride);
        final String _tmpWeather;
        if (_cursor.isNull(_cursorIndexOfWeather)) {
          _tmpWeather = null;
        } else {
          _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
        }
        _item.setWeather(_tmpWeather);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpSteps;
        _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
        _item.setSteps(_tmpSteps);
        final double _tmpTotal_climb;
        _tmpTotal_climb = _cursor.getDouble(_cursorIndexOfTotalClimb);
        _item.setTotal_climb(_tmpTotal_climb);
        final String _tmpTrack_image;
        if (_cursor.isNull(_cursorIndexOfTrackImage)) {
          _tmpTrack_image = null;
        } else {
          _tmpTrack_image = _cursor.getString(_cursorIndexOfTrackImage);
        }
        _item.setTrack_image(_tmpTrack_image);
        final String _tmpBelong_time;
        if (_cursor.isNull(_cursorIndexOfBelongTime)) {
          _tmpBelong_time = null;
        } else {
          _tmpBelong_time = _cursor.getString(_cursorIndexOfBelongTime);
        }
        _item.setBelong_time(_tmpBelong_time);
        final String _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdate_time(_tmpUpdate_time);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and then returns the query to its pool, even if mapping a row threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataNumModel selectRunDataNum() {
    final String _sql = "select count(*) as num from runnings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column can be found only because the SQL names it num.
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final DataNumModel _result;
      if(_cursor.moveToFirst()) {
        _result = new DataNumModel();
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _result.setNum(_tmpNum);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RunningTb selectRunDataByRunUuid(String run_uuid) {
    final String _sql = "select * from runnings where run_uuid=?";
    // The second argument is the number of placeholders, here one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (run_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, run_uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRunUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "run_uuid");
      final int _cursorIndexOfBeginTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_timestamp");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_pace");
      final int _cursorIndexOfMinPace = CursorUtil.getColumnIndexOrThrow(_cursor, "min_pace");
      final int _cursorIndexOfMaxPace = CursorUtil.getColumnIndexOrThrow(_cursor, "max_pace");
      final int _cursorIndexOfAvgHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_heart_rate");
      final int _cursorIndexOfMinHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "min_heart_rate");
      final int _cursorIndexOfMaxHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "max_heart_rate");
      final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_cadence");
      final int _cursorIndexOfAvgStride = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_stride");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfTotalClimb = CursorUtil.getColumnIndexOrThrow(_cursor, "total_climb");
      final int _cursorIndexOfTrackImage = CursorUtil.getColumnIndexOrThrow(_cursor, "track_image");
      final int _cursorIndexOfBelongTime = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final RunningTb _result;
      // Only the first row is mapped; if several rows shared the uuid, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new RunningTb();
        final String _tmpRun_uuid;
        if (_cursor.isNull(_cursorIndexOfRunUuid)) {
          _tmpRun_uuid = null;
        } else {
          _tmpRun_uuid = _cursor.getString(_cursorIndexOfRunUuid);
        }
        _result.setRun_uuid(_tmpRun_uuid);
        final int _tmpBegin_timestamp;
        _tmpBegin_timestamp = _cursor.getInt(_cursorIndexOfBeginTimestamp);
        _result.setBegin_timestamp(_tmpBegin_timestamp);
        final int _tmpEnd_timestamp;
        _tmpEnd_timestamp = _cursor.getInt(_cursorIndexOfEndTimestamp);
        _result.setEnd_timestamp(_tmpEnd_timestamp);
        final int _tmpTotal_time;
        _tmpTotal_time = _cursor.getInt(_cursorIndexOfTotalTime);
        _result.setTotal_time(_tmpTotal_time);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _result.setDistance(_tmpDistance);
        final int _tmpCalories;
        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        _result.setCalories(_tmpCalories);
        final int _tmpAvg_pace;
        _tmpAvg_pace = _cursor.getInt(_cursorIndexOfAvgPace);
        _result.setAvg_pace(_tmpAvg_pace);
        final int _tmpMin_pace;
        _tmpMin_pace = _cursor.getInt(_cursorIndexOfMinPace);
        _result.setMin_pace(_tmpMin_pace);
        final int _tmpMax_pace;
        _tmpMax_pace = _cursor.getInt(_cursorIndexOfMaxPace);
        _result.setMax_pace(_tmpMax_pace);
        final int _tmpAvg_heart_rate;
        _tmpAvg_heart_rate = _cursor.getInt(_cursorIndexOfAvgHeartRate);
        _result.setAvg_heart_rate(_tmpAvg_heart_rate);
        final int _tmpMin_heart_rate;
        _tmpMin_heart_rate = _cursor.getInt(_cursorIndexOfMinHeartRate);
        _result.setMin_heart_rate(_tmpMin_heart_rate);
        final int _tmpMax_heart_rate;
        _tmpMax_heart_rate = _cursor.getInt(_cursorIndexOfMaxHeartRate);
        _result.setMax_heart_rate(_tmpMax_heart_rate);
        final int _tmpAvg_cadence;
        _tmpAvg_cadence = _cursor.getInt(_cursorIndexOfAvgCadence);
        _result.setAvg_cadence(_tmpAvg_cadence);
        final double _tmpAvg_stride;
        _tmpAvg_stride = _cursor.getDouble(_cursorIndexOfAvgStride);
        _result.setAvg_stride(_tmpAvg_stride);
        final String _tmpWeather;
        if (_cursor.isNull(_cursorIndexOfWeather)) {
          _tmpWeather = null;
        } else {
          _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
        }
        _result.setWeather(_tmpWeather);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpSteps;
        _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
        _result.setSteps(_tmpSteps);
        final double _tmpTotal_climb;
        _tmpTotal_climb = _cursor.getDouble(_cursorIndexOfTotalClimb);
        _result.setTotal_climb(_tmpTotal_climb);
        final String _tmpTrack_image;
        if (_cursor.isNull(_cursorIndexOfTrackImage)) {
          _tmpTrack_image = null;
        } else {
          _tmpTrack_image = _cursor.getString(_cursorIndexOfTrackImage);
        }
        _result.setTrack_image(_tmpTrack_image);
        final String _tmpBelong_time;
        if (_cursor.isNull(_cursorIndexOfBelongTime)) {
          _tmpBelong_time = null;
        } else {
          _tmpBelong_time = _cursor.getString(_cursorIndexOfBelongTime);
        }
        _result.setBelong_time(_tmpBelong_time);
        final String _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdate_time(_tmpUpdate_time);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
      } else {
        // No matching row gives null rather than an empty object.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RunningTb> selectRunDataByBetween(int stime, int etime) {
    final String _sql = "select * from runnings where begin_timestamp>=? and begin_timestamp<=? order by begin_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int bounds are bound as longs, the type bindLong takes.
    _statement.bindLong(_argIndex, stime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, etime);
    __db.assertNotSuspendingTransaction();
    // Every row is mapped column by column in the same way as in selectAllRunData.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRunUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "run_uuid");
      final int _cursorIndexOfBeginTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_timestamp");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_pace");
      final int _cursorIndexOfMinPace = CursorUtil.getColumnIndexOrThrow(_cursor, "min_pace");
      final int _cursorIndexOfMaxPace = CursorUtil.getColumnIndexOrThrow(_cursor, "max_pace");
      final int _cursorIndexOfAvgHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_heart_rate");
      final int _cursorIndexOfMinHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "min_heart_rate");
      final int _cursorIndexOfMaxHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "max_heart_rate");
      final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_cadence");
      final int _cursorIndexOfAvgStride = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_stride");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfTotalClimb = CursorUtil.getColumnIndexOrThrow(_cursor, "total_climb");
      final int _cursorIndexOfTrackImage = CursorUtil.getColumnIndexOrThrow(_cursor, "track_image");
      final int _cursorIndexOfBelongTime = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<RunningTb> _result = new ArrayList<RunningTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RunningTb _item;
        _item = new RunningTb();
        final String _tmpRun_uuid;
        if (_cursor.isNull(_cursorIndexOfRunUuid)) {
          _tmpRun_uuid = null;
        } else {
          _tmpRun_uuid = _cursor.getString(_cursorIndexOfRunUuid);
        }
        _item.setRun_uuid(_tmpRun_uuid);
        final int _tmpBegin_timestamp;
        _tmpBegin_timestamp = _cursor.getInt(_cursorIndexOfBeginTimestamp);
        _item.setBegin_timestamp(_tmpBegin_timestamp);
        final int _tmpEnd_timestamp;
        _tmpEnd_timestamp = _cursor.getInt(_cursorIndexOfEndTimestamp);
        _item.setEnd_timestamp(_tmpEnd_timestamp);
        final int _tmpTotal_time;
        _tmpTotal_time = _cursor.getInt(_cursorIndexOfTotalTime);
        _item.setTotal_time(_tmpTotal_time);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final int _tmpCalories;
        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        _item.setCalories(_tmpCalories);
        final int _tmpAvg_pace;
        _tmpAvg_pace = _cursor.getInt(_cursorIndexOfAvgPace);
        _item.setAvg_pace(_tmpAvg_pace);
        final int _tmpMin_pace;
        _tmpMin_pace = _cursor.getInt(_cursorIndexOfMinPace);
        _item.setMin_pace(_tmpMin_pace);
        final int _tmpMax_pace;
        _tmpMax_pace = _cursor.getInt(_cursorIndexOfMaxPace);
        _item.setMax_pace(_tmpMax_pace);
        final int _tmpAvg_heart_rate;
        _tmpAvg_heart_rate = _cursor.getInt(_cursorIndexOfAvgHeartRate);
        _item.setAvg_heart_rate(_tmpAvg_heart_rate);
        final int _tmpMin_heart_rate;
        _tmpMin_heart_rate = _cursor.getInt(_cursorIndexOfMinHeartRate);
        _item.setMin_heart_rate(_tmpMin_heart_rate);
        final int _tmpMax_heart_rate;
        _tmpMax_heart_rate = _cursor.getInt(_cursorIndexOfMaxHeartRate);
        _item.setMax_heart_rate(_tmpMax_heart_rate);
        final int _tmpAvg_cadence;
        _tmpAvg_cadence = _cursor.getInt(_cursorIndexOfAvgCadence);
        _item.setAvg_cadence(_tmpAvg_cadence);
        final double _tmpAvg_stride;
        _tmpAvg_stride = _cursor.getDouble(_cursorIndexOfAvgStride);
        _item.setAvg_stride(_tmpAvg_stride);
        final String _tmpWeather;
        if (_cursor.isNull(_cursorIndexOfWeather)) {
          _tmpWeather = null;
        } else {
          _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
        }
        _item.setWeather(_tmpWeather);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpSteps;
        _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
        _item.setSteps(_tmpSteps);
        final double _tmpTotal_climb;
        _tmpTotal_climb = _cursor.getDouble(_cursorIndexOfTotalClimb);
        _item.setTotal_climb(_tmpTotal_climb);
        final String _tmpTrack_image;
        if (_cursor.isNull(_cursorIndexOfTrackImage)) {
          _tmpTrack_image = null;
        } else {
          _tmpTrack_image = _cursor.getString(_cursorIndexOfTrackImage);
        }
        _item.setTrack_image(_tmpTrack_image);
        final String _tmpBelong_time;
        if (_cursor.isNull(_cursorIndexOfBelongTime)) {
          _tmpBelong_time = null;
        } else {
          _tmpBelong_time = _cursor.getString(_cursorIndexOfBelongTime);
        }
        _item.setBelong_time(_tmpBelong_time);
        final String _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdate_time(_tmpUpdate_time);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DayRuningModel> selectRunDataByBetween(String stime, String etime) {
    // WHERE filters on the alias day, which SQLite accepts. Rows sharing a day are summed into one
    // result row, and days with no runs produce no row at all.
    final String _sql = "select sum(distance) as distance, substr(belong_time, 0, 11) as day from runnings where day >= ? and day <= ? group by day";
    // Two placeholders, for the lower and the upper day bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound binds NULL, and any comparison with NULL is not true, so no row would pass the
    // filter.
    if (stime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stime);
    }
    _argIndex = 2;
    if (etime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, etime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The result holds only the two aliased columns, distance and day.
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      // One list entry per grouped day. An empty range gives an empty list.
      final List<DayRuningModel> _result = new ArrayList<DayRuningModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DayRuningModel _item;
        _item = new DayRuningModel();
        final int _tmpDistance;
        // Each group's summed distance is read as an int.
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        _item.setDay(_tmpDay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no type converters are needed, since every field is read and written as a number
  // or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
