// Stand-in for LitePal (org.litepal), which no registry serves: a small ORM over android.database.sqlite.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base of the stored entities. Each class has a table named after it (class simple name) with an
 * id INTEGER PRIMARY KEY AUTOINCREMENT column plus one column per own non-static, non-transient
 * field (superclasses below this one included), named exactly as the field. String is TEXT,
 * int/long/short/byte/boolean INTEGER, float/double REAL, java.util.Date INTEGER millis; fields of
 * other types are not stored. An int or long field named id holds the row id.
 */
public class LitePalSupport {

    private static final String ID = "id";

    /** Row id of this object's row; 0 until it is saved or read from the database. */
    private long baseObjId;

    /**
     * Inserts this object as a new row, or updates its row when it was read from the database or
     * saved before (or carries the row id in its id field). After an insert the row id is kept here and written into an id field.
     */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = createTable(db, getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                put(values, f.getName(), f.get(this));
            }
            // An object read from the database and then passed on as a Serializable extra keeps
            // only its id field, which names its row as well.
            Field id = idField(getClass());
            long rowId = baseObjId > 0 || id == null ? baseObjId : ((Number) id.get(this)).longValue();
            if (rowId > 0) {
                return db.update(table, values, ID + " = ?", new String[]{String.valueOf(rowId)}) > 0;
            }
            rowId = db.insert(table, ID, values);
            if (rowId == -1) {
                return false;
            }
            setRowId(this, rowId);
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The stand-in's reader behind FluentQuery.find: runs SELECT * on the class's table with the
     * clauses as written (args fill the ? of where) and maps each row into a new instance made with
     * the no-arg constructor. Never null.
     */
    public static <T> List<T> query(Class<T> modelClass, String where, String[] args, String order, String limit) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = createTable(db, modelClass);
        List<Field> fields = columns(modelClass);
        List<T> rows = new ArrayList<>();
        try (Cursor c = db.query(table, null, where, args, null, null, order, limit)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            int idIndex = c.getColumnIndexOrThrow(ID);
            while (c.moveToNext()) {
                T row = constructor.newInstance();
                setRowId(row, c.getLong(idIndex));
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || (c.isNull(i) && f.getType().isPrimitive())) {
                        continue;
                    }
                    f.set(row, read(c, i, f.getType()));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName() + " rows", e);
        }
        return rows;
    }

    /** Creates the class's table if it does not exist yet (a no-op afterwards); returns its name. */
    private static String createTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = modelClass.getSimpleName();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(modelClass)) {
            sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        return table;
    }

    /** The stored fields, made accessible; the id field is left out (it is the id column). */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
                c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || f.getName().equals(ID) || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
                c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(ID) && !Modifier.isStatic(f.getModifiers())
                        && (f.getType() == int.class || f.getType() == long.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static void setRowId(Object row, long rowId) throws IllegalAccessException {
        if (row instanceof LitePalSupport) {
            ((LitePalSupport) row).baseObjId = rowId;
        }
        Field id = idField(row.getClass());
        if (id == null) {
            return;
        }
        if (id.getType() == int.class) {
            id.setInt(row, (int) rowId);
        } else {
            id.setLong(row, rowId);
        }
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == long.class || type == short.class || type == byte.class
                || type == boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class) {
            return "REAL";
        }
        return null;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    private static Object read(Cursor c, int i, Class<?> type) {
        if (c.isNull(i)) {
            return null;
        }
        if (type == String.class) {
            return c.getString(i);
        }
        if (type == Date.class) {
            return new Date(c.getLong(i));
        }
        if (type == boolean.class) {
            return c.getInt(i) != 0;
        }
        if (type == int.class) {
            return c.getInt(i);
        }
        if (type == long.class) {
            return c.getLong(i);
        }
        if (type == short.class) {
            return c.getShort(i);
        }
        if (type == byte.class) {
            return (byte) c.getInt(i);
        }
        if (type == float.class) {
            return c.getFloat(i);
        }
        return c.getDouble(i);
    }
}
