/*
 * Spinner adapter for Category objects that shows each category's name in the item_spinner row and
 * keeps the whole object on the view.
 */
package com.bratedex.mobil.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bratedex.mobil.Models.Pojo.Category;
import com.bratedex.mobil.R;

import java.util.List;

public class CategorySpinnerAdapter extends ArrayAdapter<Category> {

    public CategorySpinnerAdapter(Context context, List<Category> categories) {
        super(context, 0, categories);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Category category = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.titleTv);
        textView.setText(category.getCategory());
        // The tag holds the Category object itself, not its text, so a caller can recover the full
        // item from the selected view.
        textView.setTag(category);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Category category = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.titleTv);
        textView.setText(category.getCategory());
        textView.setTag(category);
        return convertView;
    }
}
