/*
 * Supplies a fixed, two-entry category list for selection.
 */
package com.bratedex.mobil.Models;

import com.bratedex.mobil.Models.Pojo.Category;

import java.util.ArrayList;

public class CategoryModel {

    public ArrayList<Category> getCategoryList(){
        ArrayList<Category> categories = new ArrayList<>();
        // Index 0 on an empty list just appends, so this prompt entry stays first.
        categories.add(0,new Category("1", "Select Category"));
        categories.add(new Category("2", "dim"));

        return categories;
    }
}
