/*
 * Concrete AppDatabase that creates, checks and clears the VehicleTable and TModelDL tables and
 * hands out their DAOs. createOpenHelper wraps a RoomOpenHelper delegate at schema version 1. On
 * first creation the delegate creates both tables and stores the schema hash. On upgrade or
 * destructive reset it drops and recreates them, and then it checks that the tables on disk match
 * the expected layout. The invalidation tracker watches both tables, so writes through either DAO
 * are seen by observers. Each DAO is created once on demand and shared.
 */
package com.galnovo.rtoandfuel.database;

import android.annotation.SuppressLint;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.galnovo.rtoandfuel.RTOVehicleDao;
import com.galnovo.rtoandfuel.VehicleDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public class AppDatabase_Impl extends AppDatabase {
  private volatile VehicleDao _vehicleDao;

  private volatile LicenseDao _licenseDao;

  @Override
  @SuppressLint("RestrictedApi")
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version given here and the hash string passed after the delegate must match the ones
    // Room recorded when the file was created. Otherwise the helper treats the file as needing
    // migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Vehicle_table` (`regNo` TEXT, `chassisNo` TEXT, `engineNo` TEXT, `fitUpto` TEXT, `fuelType` TEXT, `insuranceUpto` TEXT, `makerName` TEXT, `ownerName` TEXT, `regDate` TEXT, `rtoName` TEXT, `vehicleClass` TEXT, `fuelNorms` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TModelDL` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dl_no` TEXT, `dob` TEXT, `name` TEXT, `rto_office` TEXT, `date_of_issue` TEXT, `valid_upto` TEXT, `status` TEXT)");
        // The master table keeps the schema hash in a single row, and INSERT OR REPLACE keeps it
        // at one row on re-creation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b78bee1a736f9b8575ce113dd6c94750\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Vehicle_table`");
        _db.execSQL("DROP TABLE IF EXISTS `TModelDL`");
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
        // The open database must be recorded and the invalidation tracker set up before user
        // callbacks run, so callbacks can already query and be observed.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes the name, the SQL type, whether NOT NULL applies and the
        // primary-key position, where 0 means the column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsVehicleTable = new HashMap<String, TableInfo.Column>(13);
        _columnsVehicleTable.put("regNo", new TableInfo.Column("regNo", "TEXT", false, 0));
        _columnsVehicleTable.put("chassisNo", new TableInfo.Column("chassisNo", "TEXT", false, 0));
        _columnsVehicleTable.put("engineNo", new TableInfo.Column("engineNo", "TEXT", false, 0));
        _columnsVehicleTable.put("fitUpto", new TableInfo.Column("fitUpto", "TEXT", false, 0));
        _columnsVehicleTable.put("fuelType", new TableInfo.Column("fuelType", "TEXT", false, 0));
        _columnsVehicleTable.put("insuranceUpto", new TableInfo.Column("insuranceUpto", "TEXT", false, 0));
        _columnsVehicleTable.put("makerName", new TableInfo.Column("makerName", "TEXT", false, 0));
        _columnsVehicleTable.put("ownerName", new TableInfo.Column("ownerName", "TEXT", false, 0));
        _columnsVehicleTable.put("regDate", new TableInfo.Column("regDate", "TEXT", false, 0));
        _columnsVehicleTable.put("rtoName", new TableInfo.Column("rtoName", "TEXT", false, 0));
        _columnsVehicleTable.put("vehicleClass", new TableInfo.Column("vehicleClass", "TEXT", false, 0));
        _columnsVehicleTable.put("fuelNorms", new TableInfo.Column("fuelNorms", "TEXT", false, 0));
        // id is the only NOT NULL column and the first and only primary-key column, matching the
        // AUTOINCREMENT key in the CREATE statement.
        _columnsVehicleTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleTable = new TableInfo("Vehicle_table", _columnsVehicleTable, _foreignKeysVehicleTable, _indicesVehicleTable);
        final TableInfo _existingVehicleTable = TableInfo.read(_db, "Vehicle_table");
        // Any difference in columns, types, nullability, keys or indices between this layout and
        // the one read from the file aborts opening with both layouts in the message.
        if (! _infoVehicleTable.equals(_existingVehicleTable)) {
          throw new IllegalStateException("Migration didn't properly handle Vehicle_table(com.galnovo.rtoandfuel.database.VehicleTable).\n"
                  + " Expected:\n" + _infoVehicleTable + "\n"
                  + " Found:\n" + _existingVehicleTable);
        }
        final HashMap<String, TableInfo.Column> _columnsTModelDL = new HashMap<String, TableInfo.Column>(8);
        _columnsTModelDL.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTModelDL.put("dl_no", new TableInfo.Column("dl_no", "TEXT", false, 0));
        _columnsTModelDL.put("dob", new TableInfo.Column("dob", "TEXT", false, 0));
        _columnsTModelDL.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTModelDL.put("rto_office", new TableInfo.Column("rto_office", "TEXT", false, 0));
        _columnsTModelDL.put("date_of_issue", new TableInfo.Column("date_of_issue", "TEXT", false, 0));
        _columnsTModelDL.put("valid_upto", new TableInfo.Column("valid_upto", "TEXT", false, 0));
        _columnsTModelDL.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTModelDL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTModelDL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTModelDL = new TableInfo("TModelDL", _columnsTModelDL, _foreignKeysTModelDL, _indicesTModelDL);
        final TableInfo _existingTModelDL = TableInfo.read(_db, "TModelDL");
        if (! _infoTModelDL.equals(_existingTModelDL)) {
          throw new IllegalStateException("Migration didn't properly handle TModelDL(com.galnovo.rtoandfuel.rtoandfuel_model.TModelDL).\n"
                  + " Expected:\n" + _infoTModelDL + "\n"
                  + " Found:\n" + _existingTModelDL);
        }
      }
    }, "b78bee1a736f9b8575ce113dd6c94750");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @SuppressLint("RestrictedApi")
  protected InvalidationTracker createInvalidationTracker() {
    // Both table names are registered, so a write through either DAO notifies observers of that
    // table.
    return new InvalidationTracker(this, "Vehicle_table","TModelDL");
  }

  @Override
  @SuppressLint("RestrictedApi")
  public void clearAllTables() {
    // Clearing must not run on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      _db.execSQL("DELETE FROM `Vehicle_table`");
      _db.execSQL("DELETE FROM `TModelDL`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint pushes the deletions into the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller already holds
      // an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LicenseDao getDao() {
    // Double-checked creation: the volatile field allows a lock-free fast path, and the
    // synchronized block ensures only one LicenseDao_Impl is built.
    if (_licenseDao != null) {
      return _licenseDao;
    } else {
      synchronized(this) {
        if(_licenseDao == null) {
          _licenseDao = new LicenseDao_Impl(this);
        }
        return _licenseDao;
      }
    }
  }

  @Override
  public VehicleDao vehicleDao() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          // The VehicleDao handed out is an RTOVehicleDao bound to this database.
          _vehicleDao = new RTOVehicleDao(this);
        }
        return _vehicleDao;
      }
    }
  }
}
