package com.bratedex.mobil.SyncUtils.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The local store behind DataProvider. Every nested entry of DataContract is one table: its
 * TABLE_NAME, and its other String constants as columns. Every table also gets is_synced
 * (0 = pending, 1 = sent), which the sync log queries on every table.
 */
public class DBHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "mobil.db";
    private static final int DATABASE_VERSION = 1;

    public DBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Map.Entry<String, List<String>> table : getTables().entrySet()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table.getKey())
                    .append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (String column : table.getValue()) {
                // column_id is numeric (server ids and local System.currentTimeMillis()), so it
                // sorts as a number; is_synced is compared with 0 and 1.
                String type = column.equals("column_id") ? "INTEGER"
                        : column.equals("is_synced") ? "INTEGER DEFAULT 0" : "TEXT";
                sql.append(", ").append(column).append(' ').append(type);
            }
            db.execSQL(sql.append(')').toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : getTables().keySet()) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    /**
     * Table name to its distinct columns, read from DataContract's nested entries. Column strings
     * are trimmed (" project_location") and repeated ones kept once (SQLite names are
     * case-insensitive).
     */
    static Map<String, List<String>> getTables() {
        Map<String, List<String>> tables = new LinkedHashMap<>();
        for (Class<?> entry : DataContract.class.getDeclaredClasses()) {
            String tableName;
            try {
                tableName = (String) entry.getField("TABLE_NAME").get(null);
            } catch (ReflectiveOperationException e) {
                continue;
            }
            List<String> columns = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Field field : entry.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (field.getType() != String.class || !Modifier.isStatic(modifiers)
                        || field.getName().equals("TABLE_NAME")) {
                    continue;
                }
                try {
                    String column = ((String) field.get(null)).trim();
                    if (!column.isEmpty() && !column.equals("_id") && !seen.contains(column.toLowerCase(Locale.US))) {
                        seen.add(column.toLowerCase(Locale.US));
                        columns.add(column);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (!seen.contains("is_synced")) {
                columns.add("is_synced");
            }
            tables.put(tableName, columns);
        }
        return tables;
    }
}
