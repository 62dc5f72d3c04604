package com.bratedex.mobil.Models.Pojo;

/**
 * One record of a download table as the sync log shows it. getIcon is the row's background colour.
 */
public class DownloadedDataList {
    String tableName;
    String column_id;
    int icon;

    public DownloadedDataList(String tableName, String column_id, int icon) {
        this.tableName = tableName;
        this.column_id = column_id;
        this.icon = icon;
    }

    public String getTableName() {
        return tableName;
    }

    public String getColumn_id() {
        return column_id;
    }

    public int getIcon() {
        return icon;
    }
}
