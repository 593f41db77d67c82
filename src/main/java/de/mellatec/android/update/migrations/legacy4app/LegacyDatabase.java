package de.mellatec.android.update.migrations.legacy4app;

import androidx.room.RoomDatabase;

import velronor.LegacyProductDao;

/**
 * LegacyDatabase_Impl extends this and builds the PRODUCT schema and DAO.
 */
public abstract class LegacyDatabase extends RoomDatabase {

    /** Returns the DAO used to query Roomdb. */
    public abstract LegacyProductDao productDao();
}
