package com.bratedex.mobil.Utils;

public class RegexConstants {

    // An 11-digit local mobile number, e.g. 01712345678.
    public static final String phoneValidation = "^01[3-9]\\d{8}$";
}
