/*
 * Implements AltitudeDao on a RoomDatabase. One shared insertion adapter holds the INSERT OR
 * REPLACE statement and binds four string columns. Both insert overloads wrap that adapter in a
 * transaction. The lookup binds the run id, maps the first matching cursor row into a new
 * AltitudeTb, and always frees the cursor and the pooled query.
 */
package com.rallarex.sports.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.sports.db.entity.AltitudeTb;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AltitudeDao_Impl implements AltitudeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AltitudeTb> __insertionAdapterOfAltitudeTb;

  public AltitudeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAltitudeTb = new EntityInsertionAdapter<AltitudeTb>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: run_uuid 1, content 2, update_time
        // 3, create_time 4. Reordering one side alone stores values in the wrong columns.
        return "INSERT OR REPLACE INTO `running_altitude` (`run_uuid`,`content`,`update_time`,`create_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AltitudeTb value) {
        // A null field is bound as SQL NULL rather than passed to bindString; the same check
        // repeats for all four columns.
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
  public void insert(AltitudeTb altitude) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAltitudeTb.insert(altitude);
      // This line is reached only if the insert did not throw; without the mark, endTransaction
      // rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<AltitudeTb> altitudes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element goes into this one transaction. If the third of three rows fails, the first
      // two are rolled back too, and no rows remain.
      __insertionAdapterOfAltitudeTb.insert(altitudes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AltitudeTb selectRunAltitudeByRunUuid(String runUUID) {
    final String _sql = "select * from running_altitude where run_uuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and run_uuid = NULL is never true in SQL, so the method then returns
    // null.
    if (runUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, runUUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is resolved by name once per query, because select * fixes no order
      // in this code; a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfRunUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "run_uuid");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final AltitudeTb _result;
      // Only the first row is mapped, and any further rows with the same id are ignored. An empty
      // result yields null.
      if(_cursor.moveToFirst()) {
        _result = new AltitudeTb();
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
      // Runs even if mapping throws, so the cursor is closed and the query goes back to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are required, since every mapped column is a plain string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
