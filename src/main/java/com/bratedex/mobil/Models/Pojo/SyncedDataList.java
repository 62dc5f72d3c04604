package com.bratedex.mobil.Models.Pojo;

/**
 * One record of an upload table as the sync log shows it: the table, the record's column_id, its
 * is_synced value (1 sent, 0 pending) and the colour its row is drawn in.
 */
public class SyncedDataList {
    String tableName;
    String column_id;
    String is_synced;
    int color;

    public SyncedDataList(String tableName, String column_id, String is_synced, int color) {
        this.tableName = tableName;
        this.column_id = column_id;
        this.is_synced = is_synced;
        this.color = color;
    }

    public String getTableName() {
        return tableName;
    }

    public String getColumn_id() {
        return column_id;
    }

    public String getIs_synced() {
        return is_synced;
    }

    public int getColor() {
        return color;
    }
}
