// Stand-in for LitePal's storage (org.litepal): one SQLite table per model class, columns from its simple-typed fields.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class Store {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> READY = new HashSet<>();

    private Store() {}

    public static synchronized void init(Context context) {
        // The file name and version 1 are fixed here and onUpgrade does nothing; LitePal takes the
        // database name and version from litepal.xml instead.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override public void onCreate(SQLiteDatabase db) {}
            @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
        };
        READY.clear();
    }

    private static SQLiteDatabase db() {
        if (helper == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        return helper.getWritableDatabase();
    }

    private static String table(Class<?> c) { return "\"" + c.getSimpleName().toLowerCase(Locale.ROOT) + "\""; }

    /**
     * Only String, int, long, boolean, double, float and their boxed forms get a column here;
     * LitePal also stores types such as java.util.Date, short, char and byte[], which this stub
     * leaves out silently.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        return null;
    }

    /** Non-static, non-transient fields of simple types declared below LitePalSupport; "id" is the row id instead. */
    private static List<Field> columns(Class<?> c) {
        List<Field> out = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || sqlType(f.getType()) == null
                        || f.getName().equalsIgnoreCase("id")) continue;
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    private static Field idField(Class<?> c) {
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                Class<?> t = f.getType();
                if (f.getName().equalsIgnoreCase("id") && !Modifier.isStatic(f.getModifiers())
                        && (t == long.class || t == Long.class || t == int.class || t == Integer.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static synchronized void ensure(Class<?> c) {
        if (READY.contains(c)) return;
        SQLiteDatabase db = db();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table(c) + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> have = new HashSet<>();
        try (Cursor cur = db.rawQuery("PRAGMA table_info(" + table(c) + ")", null)) {
            while (cur.moveToNext()) have.add(cur.getString(1).toLowerCase(Locale.ROOT));
        }
        // Missing columns are added the first time a class is used, with no version check, and
        // columns for removed fields are never dropped; LitePal changes tables only when the
        // version in litepal.xml rises.
        for (Field f : columns(c)) {
            if (!have.contains(f.getName().toLowerCase(Locale.ROOT)))
                db.execSQL("ALTER TABLE " + table(c) + " ADD COLUMN \"" + f.getName() + "\" " + sqlType(f.getType()));
        }
        READY.add(c);
    }

    static boolean save(LitePalSupport model) {
        Class<?> c = model.getClass();
        ensure(c);
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(c)) {
                Object v = f.get(model);
                String k = f.getName();
                if (v == null) values.putNull(k);
                else if (v instanceof String) values.put(k, (String) v);
                else if (v instanceof Boolean) values.put(k, (Boolean) v ? 1 : 0);
                else if (v instanceof Double || v instanceof Float) values.put(k, ((Number) v).doubleValue());
                else values.put(k, ((Number) v).longValue());
            }
            SQLiteDatabase db = db();
            if (model.baseObjId > 0
                    && db.update(table(c), values, "id=?", new String[] {String.valueOf(model.baseObjId)}) > 0) return true;
            long id = db.insert(table(c), null, values);
            if (id == -1) return false;
            setId(model, id);
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void setId(Object model, long id) throws IllegalAccessException {
        if (model instanceof LitePalSupport) ((LitePalSupport) model).baseObjId = id;
        Field f = idField(model.getClass());
        if (f == null) return;
        if (f.getType() == int.class || f.getType() == Integer.class) f.set(model, (int) id);
        else f.set(model, id);
    }

    public static <T> List<T> query(Class<T> c, String orderBy, String limit) {
        ensure(c);
        List<T> out = new ArrayList<>();
        List<Field> cols = columns(c);
        try (Cursor cur = db().query(table(c), null, null, null, null, null, orderBy, limit)) {
            while (cur.moveToNext()) {
                T model = newInstance(c);
                for (Field f : cols) {
                    int i = cur.getColumnIndex(f.getName());
                    if (i < 0 || cur.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(model, cur.getString(i));
                    else if (t == int.class || t == Integer.class) f.set(model, cur.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(model, cur.getLong(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(model, cur.getInt(i) != 0);
                    else if (t == double.class || t == Double.class) f.set(model, cur.getDouble(i));
                    else f.set(model, cur.getFloat(i));
                }
                setId(model, cur.getLong(cur.getColumnIndexOrThrow("id")));
                out.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    public static int delete(Class<?> c, String... conditions) {
        ensure(c);
        if (conditions == null || conditions.length == 0) return db().delete(table(c), null, null);
        return db().delete(table(c), conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    /** The no-arg constructor when there is one, else an instance without any constructor run. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> c) throws ReflectiveOperationException {
        try {
            Constructor<T> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (NoSuchMethodException e) {
            Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            return (T) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, c);
        }
    }
}
