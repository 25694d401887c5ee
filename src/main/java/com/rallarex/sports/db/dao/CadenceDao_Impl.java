/*
 * Implements CadenceDao on a RoomDatabase. The database reference and one insertion adapter are
 * set at construction and reused by every call. The inserts bind CadenceTb fields into an INSERT
 * OR REPLACE statement inside a transaction. The query binds the run id and copies the first
 * result row's four string columns into a new CadenceTb.
 */
package com.rallarex.sports.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.sports.db.entity.CadenceTb;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CadenceDao_Impl implements CadenceDao {
  private final RoomDatabase __db;

  /**
   * Prepares the insert SQL once and binds each CadenceTb into it; both insert overloads share
   * this adapter.
   */
  private final EntityInsertionAdapter<CadenceTb> __insertionAdapterOfCadenceTb;

  public CadenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCadenceTb = new EntityInsertionAdapter<CadenceTb>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order must match the bind indexes in bind: run_uuid 1, content 2,
        // update_time 3, create_time 4.
        return "INSERT OR REPLACE INTO `running_cadence` (`run_uuid`,`content`,`update_time`,`create_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CadenceTb value) {
        // Null getters become SQL NULL, so a CadenceTb whose content is null is stored with a NULL
        // content column.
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
  public void insert(CadenceTb cadence) {
    // Fails fast when called while a suspending transaction is active, before this blocking write
    // opens its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCadenceTb.insert(cadence);
      // Commits only when the insert returned normally; an exception skips this line, and
      // endTransaction then discards the row.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<CadenceTb> cadences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the whole list atomically. A failure on any element leaves none of the list
      // written.
      __insertionAdapterOfCadenceTb.insert(cadences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CadenceTb selectRunCadenceByRunUuid(String runUUID) {
    final String _sql = "select * from running_cadence where run_uuid=?";
    // Takes a pooled query with one argument slot for the run id; release in the finally block
    // returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (runUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, runUUID);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRunUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "run_uuid");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final CadenceTb _result;
      // The first row, if any, becomes the result; a run id with no stored cadence returns null
      // rather than an empty object.
      if(_cursor.moveToFirst()) {
        _result = new CadenceTb();
        final String _tmpRun_uuid;
        // A NULL column is read back as a null field instead of calling getString on it.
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
      // The cursor is closed before the statement is released, and both happen even when reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, since no columns need type conversion.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
