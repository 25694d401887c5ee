/*
 * Defines the Room database for recorded runs: one `runnings` summary table and seven detail
 * tables, all keyed by `run_uuid`, plus lazily built DAOs that share this instance.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates the eight
 * tables and stores its two hash strings in `room_master_table`. When the helper opens a file, the
 * delegate's onOpen stores the connection and starts the invalidation tracker, which
 * createInvalidationTracker has set to watch the same eight table names. clearAllTables empties
 * every table in one transaction, and each DAO accessor builds its DAO at most once under a lock
 * on this object.
 */
package com.rallarex.sports.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.rallarex.sports.db.dao.AltitudeDao;
import com.rallarex.sports.db.dao.AltitudeDao_Impl;
import com.rallarex.sports.db.dao.CadenceDao;
import com.rallarex.sports.db.dao.CadenceDao_Impl;
import com.rallarex.sports.db.dao.HeartRateDao;
import com.rallarex.sports.db.dao.HeartRateDao_Impl;
import com.rallarex.sports.db.dao.KmNodeDao;
import com.rallarex.sports.db.dao.KmNodeDao_Impl;
import com.rallarex.sports.db.dao.PaceNodeDao;
import com.rallarex.sports.db.dao.PaceNodeDao_Impl;
import com.rallarex.sports.db.dao.PointDao;
import com.rallarex.sports.db.dao.PointDao_Impl;
import com.rallarex.sports.db.dao.RunDao;
import com.rallarex.sports.db.dao.RunDao_Impl;
import com.rallarex.sports.db.dao.StrideDao;
import com.rallarex.sports.db.dao.StrideDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of SportsDataBase; the Room base class calls these overrides to get the open
 * helper, the invalidation tracker, the converter map and each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SportsDataBase_Impl extends SportsDataBase {
  // Each DAO field stays null until its accessor first runs. Volatile lets the unlocked first read
  // in the accessor see an instance that another thread wrote inside the synchronized block.
  private volatile RunDao _runDao;

  private volatile AltitudeDao _altitudeDao;

  private volatile CadenceDao _cadenceDao;

  private volatile HeartRateDao _heartRateDao;

  private volatile KmNodeDao _kmNodeDao;

  private volatile PaceNodeDao _paceNodeDao;

  private volatile PointDao _pointDao;

  private volatile StrideDao _strideDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate argument 1 is the schema version. The two strings passed after the delegate are
    // the hashes RoomOpenHelper compares with the value kept in room_master_table, to tell whether
    // a stored database matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Summary row per run, 23 columns with run_uuid TEXT as primary key. Only weather,
        // track_image, belong_time, create_time and update_time may be NULL, and status defaults
        // to 0. Any change here must be mirrored column for column in onValidateSchema, or opening
        // an existing file fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `runnings` (`run_uuid` TEXT NOT NULL, `begin_timestamp` INTEGER NOT NULL, `end_timestamp` INTEGER NOT NULL, `total_time` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `avg_pace` INTEGER NOT NULL, `min_pace` INTEGER NOT NULL, `max_pace` INTEGER NOT NULL, `avg_heart_rate` INTEGER NOT NULL, `min_heart_rate` INTEGER NOT NULL, `max_heart_rate` INTEGER NOT NULL, `avg_cadence` INTEGER NOT NULL, `avg_stride` REAL NOT NULL, `weather` TEXT, `type` INTEGER NOT NULL, `steps` INTEGER NOT NULL, `total_climb` REAL NOT NULL, `track_image` TEXT, `belong_time` TEXT, `create_time` TEXT, `update_time` TEXT, `status` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`run_uuid`))");
        // This table and the six after it share one shape. run_uuid is the primary key, so a run
        // has at most one row per detail table and its whole series must fit in the single
        // nullable TEXT `content` value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `running_altitude` (`run_uuid` TEXT NOT NULL, `content` TEXT, `update_time` TEXT, `create_time` TEXT, PRIMARY KEY(`run_uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `running_cadence` (`run_uuid` TEXT NOT NULL, `content` TEXT, `update_time` TEXT, `create_time` TEXT, PRIMARY KEY(`run_uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `running_heart_rate` (`run_uuid` TEXT NOT NULL, `content` TEXT, `update_time` TEXT, `create_time` TEXT, PRIMARY KEY(`run_uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `running_km_node` (`run_uuid` TEXT NOT NULL, `content` TEXT, `update_time` TEXT, `create_time` TEXT, PRIMARY KEY(`run_uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `running_pace_node` (`run_uuid` TEXT NOT NULL, `content` TEXT, `update_time` TEXT, `create_time` TEXT, PRIMARY KEY(`run_uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `running_point` (`run_uuid` TEXT NOT NULL, `content` TEXT, `update_time` TEXT, `create_time` TEXT, PRIMARY KEY(`run_uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `running_stride` (`run_uuid` TEXT NOT NULL, `content` TEXT, `update_time` TEXT, `create_time` TEXT, PRIMARY KEY(`run_uuid`))");
        // Bookkeeping table read by RoomOpenHelper. It is created with IF NOT EXISTS and is left
        // out of dropAllTables, so it survives a destructive rebuild.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so re-running table creation
        // overwrites the stored hash instead of adding rows. The literal is the same first hash
        // passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '54b9045f5e1623179c28f9f66011c1c1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the eight data tables only. A later createAllTables recreates them and rewrites
        // the room_master_table row.
        _db.execSQL("DROP TABLE IF EXISTS `runnings`");
        _db.execSQL("DROP TABLE IF EXISTS `running_altitude`");
        _db.execSQL("DROP TABLE IF EXISTS `running_cadence`");
        _db.execSQL("DROP TABLE IF EXISTS `running_heart_rate`");
        _db.execSQL("DROP TABLE IF EXISTS `running_km_node`");
        _db.execSQL("DROP TABLE IF EXISTS `running_pace_node`");
        _db.execSQL("DROP TABLE IF EXISTS `running_point`");
        _db.execSQL("DROP TABLE IF EXISTS `running_stride`");
        // Registered callbacks hear about the destructive migration after the tables are already
        // gone, in list order. A null list means no callbacks were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored in the base class before tracker setup and before the
        // callbacks, so both see the database through this same connection.
        mDatabase = _db;
        // Sets up change tracking on this connection for the table names listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 23 equals the column count in the CREATE statement. Column arguments are name,
        // SQL type, NOT NULL flag, primary-key position (1 for run_uuid, 0 for all others) and
        // default value.
        final HashMap<String, TableInfo.Column> _columnsRunnings = new HashMap<String, TableInfo.Column>(23);
        _columnsRunnings.put("run_uuid", new TableInfo.Column("run_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("begin_timestamp", new TableInfo.Column("begin_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("end_timestamp", new TableInfo.Column("end_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("total_time", new TableInfo.Column("total_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("avg_pace", new TableInfo.Column("avg_pace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("min_pace", new TableInfo.Column("min_pace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("max_pace", new TableInfo.Column("max_pace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("avg_heart_rate", new TableInfo.Column("avg_heart_rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("min_heart_rate", new TableInfo.Column("min_heart_rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("max_heart_rate", new TableInfo.Column("max_heart_rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("avg_cadence", new TableInfo.Column("avg_cadence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("avg_stride", new TableInfo.Column("avg_stride", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("weather", new TableInfo.Column("weather", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("steps", new TableInfo.Column("steps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("total_climb", new TableInfo.Column("total_climb", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("track_image", new TableInfo.Column("track_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("belong_time", new TableInfo.Column("belong_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunnings.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default "0" mirrors `DEFAULT 0` in the CREATE statement. Dropping the
        // default from either place without the other makes the comparison fail.
        _columnsRunnings.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets assert that the table has neither. Adding an index to
        // the CREATE statement alone would make an otherwise correct file fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRunnings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRunnings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRunnings = new TableInfo("runnings", _columnsRunnings, _foreignKeysRunnings, _indicesRunnings);
        // Reads the schema actually stored in the open file. The equals check below compares
        // columns, foreign keys and indices as a whole.
        final TableInfo _existingRunnings = TableInfo.read(_db, "runnings");
        if (!_infoRunnings.equals(_existingRunnings)) {
          // Returning stops validation at this table. Later tables are not checked, so the message
          // shows only the first mismatch.
          return new RoomOpenHelper.ValidationResult(false, "runnings(com.rallarex.sports.db.entity.RunningTb).\n"
                  + " Expected:\n" + _infoRunnings + "\n"
                  + " Found:\n" + _existingRunnings);
        }
        // Four expected columns for running_altitude: the run_uuid primary key plus three nullable
        // TEXT columns. Each later detail table repeats this exact set.
        final HashMap<String, TableInfo.Column> _columnsRunningAltitude = new HashMap<String, TableInfo.Column>(4);
        _columnsRunningAltitude.put("run_uuid", new TableInfo.Column("run_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningAltitude.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningAltitude.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningAltitude.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRunningAltitude = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRunningAltitude = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRunningAltitude = new TableInfo("running_altitude", _columnsRunningAltitude, _foreignKeysRunningAltitude, _indicesRunningAltitude);
        final TableInfo _existingRunningAltitude = TableInfo.read(_db, "running_altitude");
        if (!_infoRunningAltitude.equals(_existingRunningAltitude)) {
          return new RoomOpenHelper.ValidationResult(false, "running_altitude(com.rallarex.sports.db.entity.AltitudeTb).\n"
                  + " Expected:\n" + _infoRunningAltitude + "\n"
                  + " Found:\n" + _existingRunningAltitude);
        }
        // Reached only if runnings and running_altitude matched. It checks running_cadence against
        // the same four-column shape.
        final HashMap<String, TableInfo.Column> _columnsRunningCadence = new HashMap<String, TableInfo.Column>(4);
        _columnsRunningCadence.put("run_uuid", new TableInfo.Column("run_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningCadence.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningCadence.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningCadence.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRunningCadence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRunningCadence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRunningCadence = new TableInfo("running_cadence", _columnsRunningCadence, _foreignKeysRunningCadence, _indicesRunningCadence);
        final TableInfo _existingRunningCadence = TableInfo.read(_db, "running_cadence");
        if (!_infoRunningCadence.equals(_existingRunningCadence)) {
          return new RoomOpenHelper.ValidationResult(false, "running_cadence(com.rallarex.sports.db.entity.CadenceTb).\n"
                  + " Expected:\n" + _infoRunningCadence + "\n"
                  + " Found:\n" + _existingRunningCadence);
        }
        // Heart-rate detail table, checked with the same four columns and no keys or indices
        // besides the run_uuid primary key.
        final HashMap<String, TableInfo.Column> _columnsRunningHeartRate = new HashMap<String, TableInfo.Column>(4);
        _columnsRunningHeartRate.put("run_uuid", new TableInfo.Column("run_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningHeartRate.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningHeartRate.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningHeartRate.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRunningHeartRate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRunningHeartRate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRunningHeartRate = new TableInfo("running_heart_rate", _columnsRunningHeartRate, _foreignKeysRunningHeartRate, _indicesRunningHeartRate);
        final TableInfo _existingRunningHeartRate = TableInfo.read(_db, "running_heart_rate");
        if (!_infoRunningHeartRate.equals(_existingRunningHeartRate)) {
          return new RoomOpenHelper.ValidationResult(false, "running_heart_rate(com.rallarex.sports.db.entity.HeartRateTb).\n"
                  + " Expected:\n" + _infoRunningHeartRate + "\n"
                  + " Found:\n" + _existingRunningHeartRate);
        }
        // Per-kilometre detail table. A mismatch here is reported only if the four earlier tables
        // all passed.
        final HashMap<String, TableInfo.Column> _columnsRunningKmNode = new HashMap<String, TableInfo.Column>(4);
        _columnsRunningKmNode.put("run_uuid", new TableInfo.Column("run_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningKmNode.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningKmNode.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningKmNode.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRunningKmNode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRunningKmNode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRunningKmNode = new TableInfo("running_km_node", _columnsRunningKmNode, _foreignKeysRunningKmNode, _indicesRunningKmNode);
        final TableInfo _existingRunningKmNode = TableInfo.read(_db, "running_km_node");
        if (!_infoRunningKmNode.equals(_existingRunningKmNode)) {
          return new RoomOpenHelper.ValidationResult(false, "running_km_node(com.rallarex.sports.db.entity.KmNodeTb).\n"
                  + " Expected:\n" + _infoRunningKmNode + "\n"
                  + " Found:\n" + _existingRunningKmNode);
        }
        // Pace detail table, same four-column expectation.
        final HashMap<String, TableInfo.Column> _columnsRunningPaceNode = new HashMap<String, TableInfo.Column>(4);
        _columnsRunningPaceNode.put("run_uuid", new TableInfo.Column("run_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningPaceNode.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningPaceNode.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningPaceNode.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRunningPaceNode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRunningPaceNode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRunningPaceNode = new TableInfo("running_pace_node", _columnsRunningPaceNode, _foreignKeysRunningPaceNode, _indicesRunningPaceNode);
        final TableInfo _existingRunningPaceNode = TableInfo.read(_db, "running_pace_node");
        if (!_infoRunningPaceNode.equals(_existingRunningPaceNode)) {
          return new RoomOpenHelper.ValidationResult(false, "running_pace_node(com.rallarex.sports.db.entity.PaceNodeTb).\n"
                  + " Expected:\n" + _infoRunningPaceNode + "\n"
                  + " Found:\n" + _existingRunningPaceNode);
        }
        // Track-point detail table, same four-column expectation.
        final HashMap<String, TableInfo.Column> _columnsRunningPoint = new HashMap<String, TableInfo.Column>(4);
        _columnsRunningPoint.put("run_uuid", new TableInfo.Column("run_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningPoint.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningPoint.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningPoint.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRunningPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRunningPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRunningPoint = new TableInfo("running_point", _columnsRunningPoint, _foreignKeysRunningPoint, _indicesRunningPoint);
        final TableInfo _existingRunningPoint = TableInfo.read(_db, "running_point");
        if (!_infoRunningPoint.equals(_existingRunningPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "running_point(com.rallarex.sports.db.entity.PointTb).\n"
                  + " Expected:\n" + _infoRunningPoint + "\n"
                  + " Found:\n" + _existingRunningPoint);
        }
        // Last detail table checked. It is the only one whose mismatch can be reported after all
        // seven other tables passed.
        final HashMap<String, TableInfo.Column> _columnsRunningStride = new HashMap<String, TableInfo.Column>(4);
        _columnsRunningStride.put("run_uuid", new TableInfo.Column("run_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStride.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStride.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStride.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRunningStride = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRunningStride = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRunningStride = new TableInfo("running_stride", _columnsRunningStride, _foreignKeysRunningStride, _indicesRunningStride);
        final TableInfo _existingRunningStride = TableInfo.read(_db, "running_stride");
        if (!_infoRunningStride.equals(_existingRunningStride)) {
          return new RoomOpenHelper.ValidationResult(false, "running_stride(com.rallarex.sports.db.entity.StrideTb).\n"
                  + " Expected:\n" + _infoRunningStride + "\n"
                  + " Found:\n" + _existingRunningStride);
        }
        // Every one of the eight tables matched, so no error message is given.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "54b9045f5e1623179c28f9f66011c1c1", "32f17aeae3a68a0f9d1df8a001f8d42e");
    // The helper configuration uses the file name from the caller's DatabaseConfiguration and
    // routes all create, upgrade and open events through the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration. The delegate methods above run when the
    // helper first opens the file, not during this call.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views are declared. Only the plain
    // tables listed next are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for these eight names. A new table must be added here too, or
    // queries watching it will not refresh after writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "runnings","running_altitude","running_cadence","running_heart_rate","running_km_node","running_pace_node","running_point","running_stride");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread (unless the builder allowed main-thread queries),
    // because deletes and VACUUM can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wraps all eight deletes in one transaction, so either every table is emptied or, if any
      // delete throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `runnings`");
      _db.execSQL("DELETE FROM `running_altitude`");
      _db.execSQL("DELETE FROM `running_cadence`");
      _db.execSQL("DELETE FROM `running_heart_rate`");
      _db.execSQL("DELETE FROM `running_km_node`");
      _db.execSQL("DELETE FROM `running_pace_node`");
      _db.execSQL("DELETE FROM `running_point`");
      _db.execSQL("DELETE FROM `running_stride`");
      // Without this mark, endTransaction would roll back every delete above.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both paths: it commits after success and rolls back if a delete threw. The
      // checkpoint and VACUUM that follow also run on both paths.
      super.endTransaction();
      // A full WAL checkpoint moves pending pages into the main file before VACUUM. The returned
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If this call was nested in an outer transaction,
      // that transaction is still open here and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type-converter classes its implementation reports. All eight
    // DAOs are listed, so a DAO left out here would not have its converters checked.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RunDao.class, RunDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AltitudeDao.class, AltitudeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CadenceDao.class, CadenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HeartRateDao.class, HeartRateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KmNodeDao.class, KmNodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaceNodeDao.class, PaceNodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointDao.class, PointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StrideDao.class, StrideDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RunDao runDao() {
    // Fast path with no lock once the DAO exists. The volatile read ensures the returned instance
    // is fully built.
    if (_runDao != null) {
      return _runDao;
    } else {
      // Every accessor locks this same database object, so two different DAOs are never built at
      // the same moment.
      synchronized(this) {
        // Re-checked under the lock because another thread may have built the DAO between the
        // unlocked check and entering the block. This keeps exactly one RunDao_Impl per database.
        if(_runDao == null) {
          // The DAO is given this database, so its queries run on the connection and invalidation
          // tracker set up above.
          _runDao = new RunDao_Impl(this);
        }
        return _runDao;
      }
    }
  }

  @Override
  public AltitudeDao altitudeDao() {
    // Same lazy, once-only construction as runDao, guarded by the shared lock.
    if (_altitudeDao != null) {
      return _altitudeDao;
    } else {
      synchronized(this) {
        if(_altitudeDao == null) {
          _altitudeDao = new AltitudeDao_Impl(this);
        }
        return _altitudeDao;
      }
    }
  }

  @Override
  public CadenceDao cadenceDao() {
    if (_cadenceDao != null) {
      return _cadenceDao;
    } else {
      synchronized(this) {
        // Second null check under the lock, so concurrent first callers still receive one shared
        // CadenceDao_Impl.
        if(_cadenceDao == null) {
          _cadenceDao = new CadenceDao_Impl(this);
        }
        return _cadenceDao;
      }
    }
  }

  @Override
  public HeartRateDao heartRateDao() {
    if (_heartRateDao != null) {
      return _heartRateDao;
    } else {
      synchronized(this) {
        // Built with this database as owner. Later calls return the cached instance without
        // locking.
        if(_heartRateDao == null) {
          _heartRateDao = new HeartRateDao_Impl(this);
        }
        return _heartRateDao;
      }
    }
  }

  @Override
  public KmNodeDao kmNodeDao() {
    if (_kmNodeDao != null) {
      return _kmNodeDao;
    } else {
      synchronized(this) {
        // Re-check inside the lock prevents a second KmNodeDao_Impl when two threads race on first
        // use.
        if(_kmNodeDao == null) {
          _kmNodeDao = new KmNodeDao_Impl(this);
        }
        return _kmNodeDao;
      }
    }
  }

  @Override
  public PaceNodeDao paceNodeDao() {
    if (_paceNodeDao != null) {
      return _paceNodeDao;
    } else {
      synchronized(this) {
        // Same once-only pattern. The field write happens inside the lock and is published through
        // the volatile field.
        if(_paceNodeDao == null) {
          _paceNodeDao = new PaceNodeDao_Impl(this);
        }
        return _paceNodeDao;
      }
    }
  }

  @Override
  public PointDao pointDao() {
    if (_pointDao != null) {
      return _pointDao;
    } else {
      synchronized(this) {
        // Built at most once. Concurrent first callers block on this object until the instance
        // exists.
        if(_pointDao == null) {
          _pointDao = new PointDao_Impl(this);
        }
        return _pointDao;
      }
    }
  }

  @Override
  public StrideDao strideDao() {
    if (_strideDao != null) {
      return _strideDao;
    } else {
      synchronized(this) {
        // Same as the other accessors: the check under the lock keeps a single StrideDao_Impl
        // bound to this database.
        if(_strideDao == null) {
          _strideDao = new StrideDao_Impl(this);
        }
        return _strideDao;
      }
    }
  }
}
