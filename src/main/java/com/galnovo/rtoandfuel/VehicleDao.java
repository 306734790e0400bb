/*
 * Room data access for Vehicle_table: read every row, insert in bulk or one at a time, and delete
 * by id.
 */
package com.galnovo.rtoandfuel;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.galnovo.rtoandfuel.database.VehicleTable;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface VehicleDao {

    @Query("select * from Vehicle_table")
    List<VehicleTable> getAllUser() throws Throwable;

    @Insert
    public void insertAl(ArrayList<VehicleTable> user);

    /**
     * REPLACE overwrites an existing row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addUser(VehicleTable user);

    /**
     * Returns how many rows were deleted, 0 when no row has that id.
     */
    @Query("DELETE FROM Vehicle_table WHERE id = :noteId")
    int deleteById(int noteId);
}
