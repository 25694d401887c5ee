/*
 * Implements the Room DAO for the running_stride table: it writes StrideTb rows with INSERT OR
 * REPLACE and reads one row back by run_uuid. Both insert overloads share one insertion adapter,
 * whose bind method maps the four entity properties onto the four placeholders in column order.
 * Each write runs inside a transaction on the shared RoomDatabase. The lookup takes a pooled query
 * object, reads at most one row, and then closes the cursor and returns the query to the pool.
 */
package com.rallarex.sports.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.sports.db.entity.StrideTb;

import java.util.Collections;
import java.util.List;

public final class StrideDao_Impl implements StrideDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StrideTb> __insertionAdapterOfStrideTb;

  public StrideDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStrideTb = new EntityInsertionAdapter<StrideTb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key or unique constraint overwrite
        // the stored row instead of failing, so re-inserting the same data is allowed.
        return "INSERT OR REPLACE INTO `running_stride` (`run_uuid`,`content`,`update_time`,`create_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StrideTb value) {
        // Placeholder indexes are 1-based and follow the column list above (run_uuid=1, content=2,
        // update_time=3, create_time=4). Each null property is bound as SQL NULL rather than
        // passed to bindString.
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
  public void insert(StrideTb stride) {
    // Room's guard against running this blocking write while a suspending transaction is active,
    // checked before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStrideTb.insert(stride);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction always closes; if the insert threw, nothing is
      // committed.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<StrideTb> strides) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so a failure on any element rolls back every row
      // of the list.
      __insertionAdapterOfStrideTb.insert(strides);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public StrideTb selectRunStrideByRunUuid(String uuid) {
    final String _sql = "select * from running_stride where run_uuid=?";
    // The query is taken from a pool with one argument slot and must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, and "run_uuid = NULL" is never true in SQL, so the method then
    // returns null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order of columns in "select *" does not matter; a
      // missing column throws.
      final int _cursorIndexOfRunUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "run_uuid");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final StrideTb _result;
      // Only the first matching row is read; with no match the result is null.
      if (_cursor.moveToFirst()) {
        _result = new StrideTb();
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
      // The cursor is closed before the statement goes back to the pool, whether mapping succeeded
      // or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to a String and needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
