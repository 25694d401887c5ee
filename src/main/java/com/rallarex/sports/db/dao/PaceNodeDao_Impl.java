/*
 * Implements PaceNodeDao on a RoomDatabase. A single insertion adapter, built in the constructor,
 * binds PaceNodeTb fields into an INSERT OR REPLACE statement, and both insert methods call it
 * within a transaction. The lookup fetches rows by run id, builds a PaceNodeTb from the first, and
 * always closes the cursor and releases the pooled statement.
 */
package com.rallarex.sports.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.sports.db.entity.PaceNodeTb;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PaceNodeDao_Impl implements PaceNodeDao {
  private final RoomDatabase __db;

  /**
   * Shared by both insert overloads, so the insert SQL and its binding live only here.
   */
  private final EntityInsertionAdapter<PaceNodeTb> __insertionAdapterOfPaceNodeTb;

  public PaceNodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaceNodeTb = new EntityInsertionAdapter<PaceNodeTb>(__db) {
      @Override
      public String createQuery() {
        // Value positions 1 to 4 correspond to run_uuid, content, update_time and create_time,
        // matching bind below.
        return "INSERT OR REPLACE INTO `running_pace_node` (`run_uuid`,`content`,`update_time`,`create_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaceNodeTb value) {
        // Null fields are bound with bindNull, so each column keeps SQL NULL rather than a string.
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
  public void insert(PaceNodeTb paceNode) {
    // Rejects the call if a suspending transaction is active, before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaceNodeTb.insert(paceNode);
      // Marking success only after insert returns means a thrown exception leads endTransaction to
      // roll back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<PaceNodeTb> paceNodes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows in the list commit together. If one of ten fails, none of the ten is kept.
      __insertionAdapterOfPaceNodeTb.insert(paceNodes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PaceNodeTb selectRunPaceNodeByRunUuid(String runUUID) {
    final String _sql = "select * from running_pace_node where run_uuid=?";
    // Gets a pooled query with one argument for the run id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null run id binds NULL, which matches no row, so the method then returns null.
    if (runUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, runUUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column index by name once, and throws if a column is absent.
      final int _cursorIndexOfRunUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "run_uuid");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final PaceNodeTb _result;
      // moveToFirst decides the outcome: false gives null, true maps that one row and ignores any
      // rows after it.
      if(_cursor.moveToFirst()) {
        _result = new PaceNodeTb();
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
      // Frees the cursor and the pooled statement on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: no converters are required for these string columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
