package com.bratedex.mobil.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SSCalendar {

    /**
     * Today as yyyy-MM-dd. The session stores this at login and compares it on every resume.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
    }
}
