/*
 * Spinner adapter that renders each LeadStageType's name into the item_spinner layout, both for
 * the closed spinner and for its dropdown rows.
 */
package com.bratedex.mobil.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bratedex.mobil.Models.Pojo.LeadStageType;
import com.bratedex.mobil.R;

import java.util.List;

public class LeadStageTypeAdapter extends ArrayAdapter<LeadStageType> {
    public LeadStageTypeAdapter(Context context, int resource, List<LeadStageType> items) {
        // The resource argument is not used and 0 is passed up, which works because both view
        // methods inflate item_spinner themselves.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeadStageType item = getItem(position);

        // A recycled convertView is reused as is, and only its title text is rewritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, parent, false);
        }

        TextView nameTV = convertView.findViewById(R.id.titleTv);
        nameTV.setText(item.getName());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LeadStageType item = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, parent, false);
        }

        TextView nameTV = convertView.findViewById(R.id.titleTv);
        nameTV.setText(item.getName());

        return convertView;
    }
}
