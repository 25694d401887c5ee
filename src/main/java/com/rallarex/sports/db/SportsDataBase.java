/*
 * Room database that stores one user's running records across eight tables, using a type converter
 * for column types. Callers get it through a lazily built, double-checked singleton. The file name
 * starts with the current user id from MkvTool, so each user id gets its own database file. While
 * the user id is empty, getInstance returns null.
 */
package com.rallarex.sports.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.sports.db.dao.AltitudeDao;
import com.rallarex.sports.db.dao.CadenceDao;
import com.rallarex.sports.db.dao.HeartRateDao;
import com.rallarex.sports.db.dao.KmNodeDao;
import com.rallarex.sports.db.dao.PaceNodeDao;
import com.rallarex.sports.db.dao.PointDao;
import com.rallarex.sports.db.dao.RunDao;
import com.rallarex.sports.db.dao.StrideDao;
import com.rallarex.sports.db.entity.AltitudeTb;
import com.rallarex.sports.db.entity.CadenceTb;
import com.rallarex.sports.db.entity.HeartRateTb;
import com.rallarex.sports.db.entity.KmNodeTb;
import com.rallarex.sports.db.entity.PaceNodeTb;
import com.rallarex.sports.db.entity.PointTb;
import com.rallarex.sports.db.entity.RunningTb;
import com.rallarex.sports.db.entity.StrideTb;
import com.rallarex.sports.tool.MkvTool;

@Database(entities = {RunningTb.class, AltitudeTb.class, CadenceTb.class,
        HeartRateTb.class, PaceNodeTb.class, PointTb.class, StrideTb.class, KmNodeTb.class},
        version = 1,exportSchema = false)
@TypeConverters(MyTypeConverter.class)
public abstract class SportsDataBase extends RoomDatabase {
    public abstract RunDao runDao();
    public abstract AltitudeDao altitudeDao();
    public abstract CadenceDao cadenceDao();
    public abstract HeartRateDao heartRateDao();
    public abstract PaceNodeDao paceNodeDao();
    public abstract PointDao pointDao();
    public abstract StrideDao strideDao();
    public abstract KmNodeDao kmNodeDao();

    // Volatile so a thread that sees a non-null INSTANCE outside the lock also sees the fully
    // built database.
    private static volatile SportsDataBase INSTANCE;

    public static SportsDataBase getInstance(){
        if(INSTANCE == null){
            synchronized (SportsDataBase.class){
                // The second null check stops two threads that both passed the first check from
                // building two databases. An empty user id leaves INSTANCE null, so callers must
                // handle a null result.
                if(INSTANCE == null && !MkvTool.getUserId().equals("")) {
                        Context context = MyApplication.getContext();
                        String userId = MkvTool.getUserId();
                        // For example, user id "42" gives the file "42Sports.db".
                        INSTANCE = Room.databaseBuilder(context,
                                SportsDataBase.class,
                                userId + "Sports.db")
                                .build();//默认创建于或打开于包 context.getDatabasePath() 目录下
                }
            }
        }
        return INSTANCE;
    }
    public void clearSportsDataBase(){
        // Clears the shared static reference even though this is an instance method, so the next
        // getInstance reads the user id again and builds a fresh instance.
        INSTANCE = null;
    }


}
