/*
 * Creates the local SQLite database through OrmLite with one City table and fills it from a CSV
 * asset when the database is first made. getInstance hands out one shared helper per application
 * context. onCreate builds the table and streams the file's rows into it with parameterized
 * INSERTs. onUpgrade drops the table and runs onCreate again, so each version change reloads the
 * data.
 */
package com.android.ifm.facaishu.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.android.ifm.facaishu.db.entity.City;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;

/**
 * The local database. It holds the province / city / district table that the address picker
 * reads; the rows come from assets/city.csv (id,name,pid,province,city) when the database is made.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "facaishu.db";
    /**
     * Raising this value makes onUpgrade drop the city table and reload it from the asset.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String CITY_FILE = "city.csv";

    private static DatabaseHelper instance;
    private final Context context;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * One helper per application; a new application (as each test has) gets a new one.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        // Keying on the application context keeps an activity context out of the static field; a
        // different application context replaces the helper.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DatabaseHelper(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, City.class);
            // SQLiteOpenHelper runs onCreate inside a transaction, so an exception thrown from
            // either step rolls back the table and any rows already inserted.
            loadCities(db);
        } catch (SQLException | IOException e) {
            throw new RuntimeException("creating the city table failed", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, City.class, true);
        } catch (SQLException e) {
            throw new RuntimeException("dropping the city table failed", e);
        }
        // Dropping and then recreating gives a fresh table loaded from the current asset.
        onCreate(db, connectionSource);
    }

    private void loadCities(SQLiteDatabase db) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(CITY_FILE), StandardCharsets.UTF_8));
        try {
            // The first line is the column header and is read only to skip it; an empty file stops
            // here with no rows.
            String line = reader.readLine(); // header
            while ((line = reader.readLine()) != null) {
                if (line.trim().length() == 0) continue;
                String[] f = line.split(",");
                // Fields map by position to id, name, pid, province and city. A line with fewer
                // than five fields, or a non-numeric number field, throws a runtime exception that
                // the catch in onCreate does not cover, so creation fails. The name is bound as a
                // parameter, so quotes in it need no escaping.
                db.execSQL("INSERT INTO city (id, name, pid, province, city) VALUES (?, ?, ?, ?, ?)",
                        new Object[]{Integer.parseInt(f[0]), f[1], Integer.parseInt(f[2]),
                                Integer.parseInt(f[3]), Integer.parseInt(f[4])});
            }
        } finally {
            // Closed in finally so the asset stream is released even when a row fails.
            reader.close();
        }
    }
}
