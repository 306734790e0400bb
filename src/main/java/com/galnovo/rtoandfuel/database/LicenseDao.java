/*
 * Room DAO for saved licence records in the TModelDL table, with insert, lookup by licence number,
 * listing of all rows and deletion by licence number.
 */
package com.galnovo.rtoandfuel.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.galnovo.rtoandfuel.rtoandfuel_model.TModelDL;

import java.util.List;

@Dao
public interface LicenseDao {

    /**
     * REPLACE applies to primary-key clashes on id only, since dl_no has no unique index, and the
     * call returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertDL(TModelDL tModelDL);

    /**
     * The result can hold several rows, because the same dl_no may be stored more than once.
     */
    @Query("SELECT * FROM TModelDL WHERE dl_no = :dl_no")
    List<TModelDL> getDl(String dl_no);

    @Query("SELECT * FROM TModelDL")
    List<TModelDL> getDlList();

    /**
     * Deletes every row with that dl_no, not just one.
     */
    @Query("DELETE FROM TModelDL where dl_no = :dl_no")
     void deleteDL(String dl_no);
}
