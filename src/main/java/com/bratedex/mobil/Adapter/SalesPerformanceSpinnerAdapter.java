/*
 * Shows a list of strings in a spinner, inflating the same item_spinner row for both the closed
 * selection and the drop-down entries, and writing each string into the row's title view as both
 * its text and its tag.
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

public class SalesPerformanceSpinnerAdapter extends ArrayAdapter<String> {

    public SalesPerformanceSpinnerAdapter(Context context, List<String> objects) {
        // Passing 0 as the layout resource works only because getView and getDropDownView are both
        // overridden to inflate their own row; the default ArrayAdapter views would need a real
        // resource.
        super(context, 0, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String item = getItem(position);

        // A recycled row is reused as it is, so inflation happens only when convertView is null.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, parent, false);
        }

        // Lookup view for data population

        TextView textview = convertView.findViewById(R.id.titleTv);
        textview.setText(item);
        // The tag holds the same string as the text, so the item can be read back from the view
        // itself.
        textview.setTag(item);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        String item = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, parent, false);
        }
        TextView textview = convertView.findViewById(R.id.titleTv);

        textview.setText(item);
        textview.setTag(item);
        return convertView;
    }
}
