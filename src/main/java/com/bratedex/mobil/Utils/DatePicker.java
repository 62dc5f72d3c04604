package com.bratedex.mobil.Utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Dialog fragment that opens on today's date and hands the chosen date, as text, to a listener.
 */
public class DatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener{

    private  setDateListener mListener;
    private  DialogFragment fragment;
    private  String date="";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {

        // Months arrive zero-based, hence the +1. Parts are not zero-padded: day 7 with month
        // index 0 gives "7-1-" followed by the year.
        date=day+"-"+(month+1)+"-"+year;
        // A picker restored with a recreated screen has no listener; its date is then dropped.
        if(mListener!=null)
            mListener.showDate(date);
    }

    /**
     * A null listener is ignored, so any listener set earlier is kept.
     */
    public void onListen(setDateListener listener){
        if(listener!=null)
            mListener=listener;
    }


    public interface setDateListener{
        void showDate(String date);
    }

}
