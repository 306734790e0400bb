/*
 * Each write method opens its own transaction on the RoomDatabase given to the constructor and
 * marks it successful only after its statement has run. A throw therefore ends the transaction
 * without that mark and leaves the table unchanged. The two insert paths share one adapter class
 * that differs only in the conflict keyword spliced into its SQL, and both bind values by position
 * through VehicleTable's getters. Deletes borrow one shared compiled statement per call and hand
 * it back. The read path runs outside any transaction and rebuilds rows through VehicleTable's
 * setters, finding each column by name.
 */
package com.galnovo.rtoandfuel;

import android.annotation.SuppressLint;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.galnovo.rtoandfuel.database.VehicleTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores VehicleTable rows through Room: a plain insert of a list, an insert that replaces a row
 * with the same id, a list of all rows, and a delete by id.
 */
public class RTOVehicleDao implements VehicleDao {
  /**
   * Every statement, query and transaction in this class runs on this database, which is fixed at
   * construction.
   */
  private final RoomDatabase __db;
  /**
   * Used by insertAl: every element of the list goes through the same OR ABORT statement.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVehicleTable;
  /**
   * Used by addUser. With OR REPLACE, a row whose id already exists is deleted and the new one
   * written, so saving a row with id 7 again overwrites row 7 instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVehicleTable_1;
  /**
   * Compiled once and reused: acquire lends the statement for one call, and release makes it
   * available to the next.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;
  public RTOVehicleDao(RoomDatabase __db) {
    this.__db = __db;
    // insertAl is a plain @Insert (OR ABORT fails on a conflicting id); addUser replaces the row.
    this.__insertionAdapterOfVehicleTable = new VehicleTableInsertionAdapter(__db, "ABORT");
    this.__insertionAdapterOfVehicleTable_1 = new VehicleTableInsertionAdapter(__db, "REPLACE");
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single ? is parameter 1, bound in deleteById.
        final String _query = "DELETE FROM Vehicle_table WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  @SuppressLint("RestrictedApi")
  public void insertAl(ArrayList<VehicleTable> user) {
    // All rows go in one transaction: if one insert throws, none of them is kept.
    __db.beginTransaction();
    try {
      // The adapter runs the statement once per element. Nothing here copies the new rowid back
      // into the objects, so elements inserted with id 0 still hold 0 afterwards.
      __insertionAdapterOfVehicleTable.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  @SuppressLint("RestrictedApi")
  public void addUser(VehicleTable user) {
    __db.beginTransaction();
    try {
      // One row: an id of 0 gets a fresh rowid, and an id that already exists replaces that row.
      __insertionAdapterOfVehicleTable_1.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  @SuppressLint("RestrictedApi")
  public int deleteById(int noteId) {
    // The statement is taken before the transaction opens and is returned only after the
    // transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binds the id to the one ? of the DELETE.
      _stmt.bindLong(_argIndex, noteId);
      // The number of rows removed. Since id is the primary key, this is 1 when the id existed and
      // 0 when it did not.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // The finally still runs after this return, so endTransaction sees the success mark and
      // commits.
      return _result;
    } finally {
      // The statement is handed back even when the delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  @SuppressLint("RestrictedApi")
  public List<VehicleTable> getAllUser() throws Throwable {
    final String _sql = "select * from Vehicle_table";
    // The query has no ? placeholders, hence 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs without an explicit transaction. The cursor stays open until the finally below closes
    // it.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, by name. A column missing from the table throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfRegNo = _cursor.getColumnIndexOrThrow("regNo");
      final int _cursorIndexOfChassisNo = _cursor.getColumnIndexOrThrow("chassisNo");
      final int _cursorIndexOfEngineNo = _cursor.getColumnIndexOrThrow("engineNo");
      final int _cursorIndexOfFitUpto = _cursor.getColumnIndexOrThrow("fitUpto");
      final int _cursorIndexOfFuelType = _cursor.getColumnIndexOrThrow("fuelType");
      final int _cursorIndexOfInsuranceUpto = _cursor.getColumnIndexOrThrow("insuranceUpto");
      final int _cursorIndexOfMakerName = _cursor.getColumnIndexOrThrow("makerName");
      final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("ownerName");
      final int _cursorIndexOfRegDate = _cursor.getColumnIndexOrThrow("regDate");
      final int _cursorIndexOfRtoName = _cursor.getColumnIndexOrThrow("rtoName");
      final int _cursorIndexOfVehicleClass = _cursor.getColumnIndexOrThrow("vehicleClass");
      final int _cursorIndexOfFuelNorms = _cursor.getColumnIndexOrThrow("fuelNorms");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // Sized from the row count. An empty table gives an empty list, never null.
      final List<VehicleTable> _result = new ArrayList<VehicleTable>(_cursor.getCount());
      // Each row becomes a fresh VehicleTable filled through its setters. A NULL text column is
      // passed on as null.
      while(_cursor.moveToNext()) {
        final VehicleTable _item;
        _item = new VehicleTable();
        final String _tmpRegNo;
        _tmpRegNo = _cursor.getString(_cursorIndexOfRegNo);
        _item.setRegNo(_tmpRegNo);
        final String _tmpChassisNo;
        _tmpChassisNo = _cursor.getString(_cursorIndexOfChassisNo);
        _item.setChassisNo(_tmpChassisNo);
        final String _tmpEngineNo;
        _tmpEngineNo = _cursor.getString(_cursorIndexOfEngineNo);
        _item.setEngineNo(_tmpEngineNo);
        final String _tmpFitUpto;
        _tmpFitUpto = _cursor.getString(_cursorIndexOfFitUpto);
        _item.setFitUpto(_tmpFitUpto);
        final String _tmpFuelType;
        _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
        _item.setFuelType(_tmpFuelType);
        final String _tmpInsuranceUpto;
        _tmpInsuranceUpto = _cursor.getString(_cursorIndexOfInsuranceUpto);
        _item.setInsuranceUpto(_tmpInsuranceUpto);
        final String _tmpMakerName;
        _tmpMakerName = _cursor.getString(_cursorIndexOfMakerName);
        _item.setMakerName(_tmpMakerName);
        final String _tmpOwnerName;
        _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
        _item.setOwnerName(_tmpOwnerName);
        final String _tmpRegDate;
        _tmpRegDate = _cursor.getString(_cursorIndexOfRegDate);
        _item.setRegDate(_tmpRegDate);
        final String _tmpRtoName;
        _tmpRtoName = _cursor.getString(_cursorIndexOfRtoName);
        _item.setRtoName(_tmpRtoName);
        final String _tmpVehicleClass;
        _tmpVehicleClass = _cursor.getString(_cursorIndexOfVehicleClass);
        _item.setVehicleClass(_tmpVehicleClass);
        final String _tmpFuelNorms;
        _tmpFuelNorms = _cursor.getString(_cursorIndexOfFuelNorms);
        _item.setFuelNorms(_tmpFuelNorms);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the query are released even when a column lookup or a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts a row with the given conflict rule. nullif turns an id of 0 into NULL, so SQLite
   * assigns a fresh rowid.
   */
  private static class VehicleTableInsertionAdapter extends EntityInsertionAdapter<VehicleTable> {
    /**
     * The SQL conflict keyword. The constructor passes only ABORT or REPLACE.
     */
    private final String onConflict;

    VehicleTableInsertionAdapter(RoomDatabase __db, String onConflict) {
      super(__db);
      this.onConflict = onConflict;
    }

    @Override
    public String createQuery() {
      // Thirteen parameters: twelve text columns, then the id wrapped in nullif. For example, id 0
      // binds NULL and SQLite picks the next rowid, while id 9 stays 9.
      return "INSERT OR " + onConflict + " INTO `Vehicle_table`(`regNo`,`chassisNo`,`engineNo`,`fitUpto`,`fuelType`,`insuranceUpto`,`makerName`,`ownerName`,`regDate`,`rtoName`,`vehicleClass`,`fuelNorms`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, VehicleTable value) {
      // Parameter numbers follow the column order in the INSERT; the id comes last.
      if (value.getRegNo() == null) {
        // Every text column follows this pattern: a null field is bound with bindNull and any
        // other value with bindString.
        stmt.bindNull(1);
      } else {
        stmt.bindString(1, value.getRegNo());
      }
      if (value.getChassisNo() == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindString(2, value.getChassisNo());
      }
      if (value.getEngineNo() == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindString(3, value.getEngineNo());
      }
      if (value.getFitUpto() == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindString(4, value.getFitUpto());
      }
      if (value.getFuelType() == null) {
        stmt.bindNull(5);
      } else {
        stmt.bindString(5, value.getFuelType());
      }
      if (value.getInsuranceUpto() == null) {
        stmt.bindNull(6);
      } else {
        stmt.bindString(6, value.getInsuranceUpto());
      }
      if (value.getMakerName() == null) {
        stmt.bindNull(7);
      } else {
        stmt.bindString(7, value.getMakerName());
      }
      if (value.getOwnerName() == null) {
        stmt.bindNull(8);
      } else {
        stmt.bindString(8, value.getOwnerName());
      }
      if (value.getRegDate() == null) {
        stmt.bindNull(9);
      } else {
        stmt.bindString(9, value.getRegDate());
      }
      if (value.getRtoName() == null) {
        stmt.bindNull(10);
      } else {
        stmt.bindString(10, value.getRtoName());
      }
      if (value.getVehicleClass() == null) {
        stmt.bindNull(11);
      } else {
        stmt.bindString(11, value.getVehicleClass());
      }
      if (value.getFuelNorms() == null) {
        stmt.bindNull(12);
      } else {
        // fuelNorms is parameter 12, the last text column. A new column needs its own number,
        // which shifts the id from 13, and its own ? before the nullif.
        stmt.bindString(12, value.getFuelNorms());
      }
      // The id is a primitive int, so it has no null branch; the nullif in the SQL handles 0.
      stmt.bindLong(13, value.getId());
    }
  }
}
