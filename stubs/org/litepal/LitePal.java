// Stand-in for LitePal (org.litepal), which no registry serves: a small ORM over android.database.sqlite.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Entry point: opens the one database file and starts queries. Tables are made by
 * {@link org.litepal.crud.LitePalSupport} the first time a class is saved or queried.
 */
public class LitePal {

    private static final String DB_NAME = "litepal.db";

    private static SQLiteOpenHelper helper;

    /** Opens (creating if needed) the app's database; the Application calls it in onCreate. */
    public static synchronized void initialize(Context context) {
        if (helper != null) {
            helper.close();
        }
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        return helper.getWritableDatabase();
    }

    /** Every row of the class's table. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    /** conditions[0] is the where clause, the rest its ? arguments; none means no clause. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    /** An ORDER BY clause as written, e.g. "searchDate DESC" or "RANDOM()". */
    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }
}
