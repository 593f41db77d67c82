package de.mellatec.android.update.migrations.legacy4app;

import f6.q_2;

import velronor.LegacyProductDao;

/**
 * LegacyDatabase_Impl extends this and builds the PRODUCT schema and DAO.
 */
public abstract class LegacyDatabase extends q_2 {

    /** Returns the DAO used to query Roomdb. */
    public abstract LegacyProductDao productDao();
}
