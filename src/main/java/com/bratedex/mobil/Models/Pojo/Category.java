/*
 * Id and category text from the constructor; only the category text has a getter.
 */
package com.bratedex.mobil.Models.Pojo;

public class Category {
    String column_id;
    String category;

    public Category(String column_id, String category) {
        this.column_id = column_id;
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}
