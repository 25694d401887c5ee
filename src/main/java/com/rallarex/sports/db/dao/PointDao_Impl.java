/*
 * Stores and reads rows of the running_point table through Room. Both insert methods pass PointTb
 * values through one shared insertion adapter that binds four string columns, and each call runs
 * in its own transaction. The lookup binds one run uuid, copies the first matching row into a new
 * PointTb, and returns null when nothing matches. Every method works on the single RoomDatabase
 * given to the constructor.
 */
package com.rallarex.sports.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.sports.db.entity.PointTb;

import java.util.Collections;
import java.util.List;

public final class PointDao_Impl implements PointDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PointTb> __insertionAdapterOfPointTb;

  public PointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once and reused by both insert methods, so the SQL and binding logic
    // live in one place.
    this.__insertionAdapterOfPointTb = new EntityInsertionAdapter<PointTb>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing key or unique constraint replaces
        // the old row instead of failing the insert.
        return "INSERT OR REPLACE INTO `running_point` (`run_uuid`,`content`,`update_time`,`create_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PointTb value) {
        // Placeholders are numbered from 1 in the order of the column list above. A null field is
        // bound as SQL NULL rather than passed to bindString.
        if (value.getRun_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRun_uuid());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdate_time());
        }
        if (value.getCreate_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreate_time());
        }
      }
    };
  }

  @Override
  public void insert(PointTb point) {
    // Fails fast if this is called while a suspending transaction holds the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointTb.insert(point);
      // If this line is never reached, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<PointTb> points) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction. If any row throws, none of the list is kept.
      __insertionAdapterOfPointTb.insert(points);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PointTb selectPointByRunUuid(String run_uuid) {
    final String _sql = "select * from running_point where run_uuid=? ";
    // Borrows a pooled query sized for one argument. It must be released in the finally block
    // below, or the pool entry is lost.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (run_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, run_uuid);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly rather than copied, and null means there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if a column is absent from the result, so a schema mismatch surfaces here.
      final int _cursorIndexOfRunUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "run_uuid");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final PointTb _result;
      // Only the first row is read, so any further rows with the same uuid are ignored.
      if (_cursor.moveToFirst()) {
        _result = new PointTb();
        final String _tmpRun_uuid;
        if (_cursor.isNull(_cursorIndexOfRunUuid)) {
          _tmpRun_uuid = null;
        } else {
          _tmpRun_uuid = _cursor.getString(_cursorIndexOfRunUuid);
        }
        _result.setRun_uuid(_tmpRun_uuid);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdate_time(_tmpUpdate_time);
        final String _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreate_time(_tmpCreate_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column maps to a String, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
