/*
 * Spinner adapter for plain strings that shows each one in the item_spinner row, both in the
 * closed field and in the drop-down list.
 */
package com.bratedex.mobil.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bratedex.mobil.R;

import java.util.List;

public class AutoCompleteSpinnerAdapter extends ArrayAdapter<String> {

    public AutoCompleteSpinnerAdapter(Context context, List<String> strings) {
        super(context, 0, strings);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String data = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.titleTv);
        textView.setText(data);
        // The string is also stored as the view's tag, so code reading the selected view gets the
        // raw value back.
        textView.setTag(data);
        return convertView;
    }

    /**
     * Same binding as getView, so the open list and the closed field look alike; a recycled row
     * only has its text and tag replaced.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        String data = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.titleTv);
        textView.setText(data);
        textView.setTag(data);
        return convertView;
    }
}
