/*
 * Implements KmNodeDao on a RoomDatabase. The insert paths send KmNodeTb values through one shared
 * adapter inside a transaction, so a batch either fully lands or is fully undone. The
 * selectRunKmNoteByRunUuid lookup queries by run id, maps the first row's four string columns into
 * a new KmNodeTb, and closes its resources in every case.
 */
package com.rallarex.sports.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.sports.db.entity.KmNodeTb;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class KmNodeDao_Impl implements KmNodeDao {
  private final RoomDatabase __db;

  /**
   * Created once in the constructor; holds the insert statement and the field-to-index binding for
   * KmNodeTb.
   */
  private final EntityInsertionAdapter<KmNodeTb> __insertionAdapterOfKmNodeTb;

  public KmNodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKmNodeTb = new EntityInsertionAdapter<KmNodeTb>(__db) {
      @Override
      public String createQuery() {
        // Column order in this statement sets the indexes used in bind; both must change together.
        return "INSERT OR REPLACE INTO `running_km_node` (`run_uuid`,`content`,`update_time`,`create_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KmNodeTb value) {
        // A null run_uuid is stored as NULL, and a later lookup by any id cannot find that row,
        // because equality with NULL is never true.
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
  public void insert(KmNodeTb kmNode) {
    // Asserts that no suspending transaction is in progress before the transaction below begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKmNodeTb.insert(kmNode);
      // The transaction commits only if insert returned; otherwise endTransaction rolls the row
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<KmNodeTb> kmNodes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes the list in one transaction: an error partway through leaves no row from this call.
      __insertionAdapterOfKmNodeTb.insert(kmNodes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public KmNodeTb selectRunKmNoteByRunUuid(String runUUID) {
    final String _sql = "select * from running_km_node where run_uuid=?";
    // A pooled query with one argument slot; it is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (runUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, runUUID);
    }
    __db.assertNotSuspendingTransaction();
    // Executes the bound query on this database with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRunUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "run_uuid");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final KmNodeTb _result;
      // An empty cursor leads to a null result; otherwise only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new KmNodeTb();
        final String _tmpRun_uuid;
        // Checks for NULL first so that a NULL column becomes a null field.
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
      // Closing the cursor and releasing the statement in finally frees both even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
