/*
 * Room database over the VehicleTable and TModelDL entities, reachable through two independent
 * lazily built static instances. getDatabase opens VEHICLE_DATABASE, which allows main-thread
 * queries and drops all data when the schema version changes. getDatabaseDL opens dl_info with
 * default settings, so queries on that file must run off the main thread. disposeInstance affects
 * only the first of the two.
 */
package com.galnovo.rtoandfuel.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.galnovo.rtoandfuel.VehicleDao;
import com.galnovo.rtoandfuel.rtoandfuel_model.TModelDL;

@Database(entities = {VehicleTable.class, TModelDL.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static String DB_NAME = "VEHICLE_DATABASE";

    private static AppDatabase INSTANCE;


    public abstract VehicleDao vehicleDao();
    public abstract LicenseDao getDao();

    private static AppDatabase dlInfoDatabase;
    private static final String DB_NAME_DL="dl_info";



    public static void createDatabase(Context context){
        dlInfoDatabase= Room.databaseBuilder(context,AppDatabase.class,DB_NAME_DL).build();
    }
    // Builds dl_info on the first call and hands back the same object on later calls.
    public static AppDatabase getDatabaseDL(Context context){
        if(dlInfoDatabase==null){

            createDatabase(context);
        }
        return dlInfoDatabase;

    }



    public static AppDatabase getDatabase(Context context)
    {
        if (INSTANCE == null) {
            // fallbackToDestructiveMigration means a version bump with no migration wipes and
            // recreates the tables rather than failing.
            INSTANCE = Room.databaseBuilder(context, AppDatabase.class, DB_NAME)
                    .allowMainThreadQueries().fallbackToDestructiveMigration().build();
        }
        return INSTANCE;
    }
    // Closes the database and drops the reference. The next getDatabase builds a new instance.
    public static void disposeInstance() {
        if (INSTANCE != null) {
            INSTANCE.close();
        }
        INSTANCE = null;
    }
}
