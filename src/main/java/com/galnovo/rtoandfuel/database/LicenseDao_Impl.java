/*
 * Stores, deletes and reads driving-licence rows of the TModelDL table through a Room database,
 * and maps each row to and from a TModelDL object. Inserts go through one insertion adapter that
 * binds the eight fields in column order. Deletes reuse one shared prepared statement that is
 * taken and handed back on each call. Both queries walk a cursor with column indexes looked up by
 * name, close it, and return the statement to Room's pool. Writes run inside a transaction that is
 * rolled back unless it is marked successful.
 */
package com.galnovo.rtoandfuel.database;

import android.annotation.SuppressLint;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.galnovo.rtoandfuel.rtoandfuel_model.TModelDL;

import java.util.ArrayList;
import java.util.List;

public class LicenseDao_Impl implements LicenseDao {
  private final RoomDatabase __db;
  /**
   * Built once per DAO and reused by every insertDL call; it supplies the SQL and binds a TModelDL
   * to it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTModelDL;
  private final SharedSQLiteStatement __preparedStmtOfDeleteDL;
  public LicenseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTModelDL = new EntityInsertionAdapter<TModelDL>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id: an unsaved
        // model with id 0 gets the next id, while a model with id 5 replaces row 5 because of OR
        // REPLACE.
        return "INSERT OR REPLACE INTO `TModelDL`(`id`,`dl_no`,`dob`,`name`,`rto_office`,`date_of_issue`,`valid_upto`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TModelDL value) {
        stmt.bindLong(1, value.getId());
        if (value.getDlNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDlNo());
        }
        if (value.getDob() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDob());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getRtoOffice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRtoOffice());
        }
        if (value.getDateOfIssue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDateOfIssue());
        }
        if (value.getValidUpto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getValidUpto());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
      }
    };
    // Shared prepared statement: one instance is reused across calls, so it must be acquired and
    // released around each use.
    this.__preparedStmtOfDeleteDL = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TModelDL where dl_no = ?";
        return _query;
      }
    };
  }

  @Override
  @SuppressLint("RestrictedApi")
  public long insertDL(TModelDL model) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTModelDL.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If the insert threw before setTransactionSuccessful, ending the transaction here rolls it
      // back.
      __db.endTransaction();
    }
  }

  @Override
  @SuppressLint("RestrictedApi")
  public void deleteDL(String dlNumber) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDL.acquire();
    __db.beginTransaction();
    try {
      if (dlNumber == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, dlNumber);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back only after the transaction ends, so another caller cannot rebind
      // it while it is still in use here.
      __preparedStmtOfDeleteDL.release(_stmt);
    }
  }

  @Override
  @SuppressLint("RestrictedApi")
  public List<TModelDL> getDlList() {
    final String _sql = "SELECT * FROM TModelDL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved once before the loop. getColumnIndexOrThrow fails at once if the
      // table lacks a column the mapping expects.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDlNo = _cursor.getColumnIndexOrThrow("dl_no");
      final int _cursorIndexOfDob = _cursor.getColumnIndexOrThrow("dob");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfRtoOffice = _cursor.getColumnIndexOrThrow("rto_office");
      final int _cursorIndexOfDateOfIssue = _cursor.getColumnIndexOrThrow("date_of_issue");
      final int _cursorIndexOfValidUpto = _cursor.getColumnIndexOrThrow("valid_upto");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      // The row count sizes the list up front, so adding each row does not regrow it.
      final List<TModelDL> _result = new ArrayList<TModelDL>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TModelDL _item;
        _item = new TModelDL();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDlNo;
        // getString yields null for a NULL column, so fields stored as NULL come back as null on
        // the model.
        _tmpDlNo = _cursor.getString(_cursorIndexOfDlNo);
        _item.setDlNo(_tmpDlNo);
        final String _tmpDob;
        _tmpDob = _cursor.getString(_cursorIndexOfDob);
        _item.setDob(_tmpDob);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpRtoOffice;
        _tmpRtoOffice = _cursor.getString(_cursorIndexOfRtoOffice);
        _item.setRtoOffice(_tmpRtoOffice);
        final String _tmpDateOfIssue;
        _tmpDateOfIssue = _cursor.getString(_cursorIndexOfDateOfIssue);
        _item.setDateOfIssue(_tmpDateOfIssue);
        final String _tmpValidUpto;
        _tmpValidUpto = _cursor.getString(_cursorIndexOfValidUpto);
        _item.setValidUpto(_tmpValidUpto);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query statement happen even if mapping throws, so
      // neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  @SuppressLint("RestrictedApi")
  public List<TModelDL> getDl(String number) {
    final String _sql = "SELECT * FROM TModelDL WHERE dl_no = ?";
    // The 1 reserves one argument slot, matching the single "?" in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDlNo = _cursor.getColumnIndexOrThrow("dl_no");
      final int _cursorIndexOfDob = _cursor.getColumnIndexOrThrow("dob");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfRtoOffice = _cursor.getColumnIndexOrThrow("rto_office");
      final int _cursorIndexOfDateOfIssue = _cursor.getColumnIndexOrThrow("date_of_issue");
      final int _cursorIndexOfValidUpto = _cursor.getColumnIndexOrThrow("valid_upto");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      // The same row mapping as getDlList, restricted to rows whose dl_no equals the bound number.
      final List<TModelDL> _result = new ArrayList<TModelDL>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TModelDL _item;
        _item = new TModelDL();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDlNo;
        _tmpDlNo = _cursor.getString(_cursorIndexOfDlNo);
        _item.setDlNo(_tmpDlNo);
        final String _tmpDob;
        _tmpDob = _cursor.getString(_cursorIndexOfDob);
        _item.setDob(_tmpDob);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpRtoOffice;
        _tmpRtoOffice = _cursor.getString(_cursorIndexOfRtoOffice);
        _item.setRtoOffice(_tmpRtoOffice);
        final String _tmpDateOfIssue;
        _tmpDateOfIssue = _cursor.getString(_cursorIndexOfDateOfIssue);
        _item.setDateOfIssue(_tmpDateOfIssue);
        final String _tmpValidUpto;
        _tmpValidUpto = _cursor.getString(_cursorIndexOfValidUpto);
        _item.setValidUpto(_tmpValidUpto);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
