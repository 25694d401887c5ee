/*
 * Implements HeartRateDao on a RoomDatabase. A shared insertion adapter turns HeartRateTb fields
 * into bound INSERT OR REPLACE statements, and each insert method runs it inside a transaction on
 * the shared database. The lookup reads the first row for a run id into a new HeartRateTb and
 * returns null when none matches.
 */
package com.rallarex.sports.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.sports.db.entity.HeartRateTb;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class HeartRateDao_Impl implements HeartRateDao {
  /**
   * Every statement and transaction in this class runs against this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HeartRateTb> __insertionAdapterOfHeartRateTb;

  public HeartRateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeartRateTb = new EntityInsertionAdapter<HeartRateTb>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 4 map in order to run_uuid, content, update_time and create_time; bind
        // must keep that order.
        return "INSERT OR REPLACE INTO `running_heart_rate` (`run_uuid`,`content`,`update_time`,`create_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartRateTb value) {
        // Each of the four fields is bound as SQL NULL when its getter returns null, and as a
        // string otherwise.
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
  public void insert(HeartRateTb heartRate) {
    // Checks that no suspending transaction is active before this blocking call starts one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHeartRateTb.insert(heartRate);
      // Without this mark, endTransaction rolls back; it is skipped when the insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<HeartRateTb> heartRates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the list. For example, with five rows and a failure on the fourth,
      // zero rows remain afterwards.
      __insertionAdapterOfHeartRateTb.insert(heartRates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public HeartRateTb selectRunHeartRateByRunUuid(String runUUID) {
    final String _sql = "select * from running_heart_rate where run_uuid=?";
    // Acquires a pooled query sized for the single run id argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the where clause match nothing, so a null run id yields a null result.
    if (runUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, runUUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes come from the cursor by name and throw if the table lacks one of the four
      // expected columns.
      final int _cursorIndexOfRunUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "run_uuid");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final HeartRateTb _result;
      // Reads only the first matching row; if no row exists, the result stays null.
      if(_cursor.moveToFirst()) {
        _result = new HeartRateTb();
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
      // The finally block always closes the cursor and returns the query to its pool, whether
      // mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: heart-rate rows hold only string columns and need no converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
