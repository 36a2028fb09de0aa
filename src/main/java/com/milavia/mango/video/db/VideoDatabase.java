/*
 * Keeps one Room database for the app, built lazily on the file video.db, and hands out one
 * VideoDaoImpl per database instance. Main-thread queries are allowed, so every DAO call blocks
 * its caller until it finishes.
 */
package com.milavia.mango.video.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.milavia.mango.video.App;
import com.milavia.mango.video.entity.Video;

/**
 * The app's local database: the Video table that VideoDaoImpl reads and writes. The pages call it
 * from the main thread.
 */
@Database(entities = {Video.class}, version = 1, exportSchema = false)
public abstract class VideoDatabase extends RoomDatabase {

    private static VideoDatabase instance;
    // The application object the current instance was built with; getInstance compares it by
    // identity.
    private static Context owner;
    private VideoDao2 videoDao;

    /**
     * The database of the running application.
     */
    public static synchronized VideoDatabase getInstance() {
        // Rebuilds when there is no instance yet, or when App.getInstance() now returns a
        // different object than the one the instance was built against. Otherwise the cached
        // instance is returned. The method is synchronized, so two first callers cannot build two
        // databases.
        if (instance == null || owner != App.getInstance()) {
            owner = App.getInstance();
            instance = Room.databaseBuilder(owner, VideoDatabase.class, "video.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public synchronized VideoDao2 videoDao() {
        if (videoDao == null) {
            // Created on the first call, given this database, and reused after that; the
            // synchronized method keeps two callers from creating two.
            videoDao = new VideoDaoImpl(this);
        }
        return videoDao;
    }
}
