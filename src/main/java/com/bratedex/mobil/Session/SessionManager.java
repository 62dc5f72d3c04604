/*
 * Stores the login state, the employee and role ids, the role code, the apk version, a date and
 * form drafts under free keys, all as key-value pairs. Each setter writes its one key at once.
 */
package com.bratedex.mobil.Session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in session, kept in one SharedPreferences file. Every caller builds its own instance,
 * so nothing is cached here. Unset strings come back as "" and unset ids as 0.
 */
public class SessionManager {

    private static final String PREF_NAME = "MobilSession";
    private static final String KEY_EMP_ID = "empId";
    private static final String KEY_ROLE_ID = "roleId";
    private static final String KEY_ROLE_CODE = "roleCode";
    private static final String KEY_APK_VERSION = "apkVersion";
    private static final String KEY_DATE = "date";
    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";

    private final SharedPreferences pref;

    public SessionManager(Context context) {
        // MODE_PRIVATE keeps the file to this app; every instance opened on the same name reads
        // and writes the same data.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public int getEmpId() {
        return pref.getInt(KEY_EMP_ID, 0);
    }

    public void setEmpId(int empId) {
        // apply writes to disk in the background, but the in-memory values change at once, so a
        // following get on any instance already sees the new value.
        pref.edit().putInt(KEY_EMP_ID, empId).apply();
    }

    public int getRoleId() {
        return pref.getInt(KEY_ROLE_ID, 0);
    }

    public void setRoleId(int roleId) {
        pref.edit().putInt(KEY_ROLE_ID, roleId).apply();
    }

    public String getRoleCode() {
        return pref.getString(KEY_ROLE_CODE, "");
    }

    public void setRoleCode(String roleCode) {
        pref.edit().putString(KEY_ROLE_CODE, roleCode).apply();
    }

    public String getApkVersion() {
        return pref.getString(KEY_APK_VERSION, "");
    }

    public void setApkVersion(String apkVersion) {
        pref.edit().putString(KEY_APK_VERSION, apkVersion).apply();
    }

    public String getDate() {
        return pref.getString(KEY_DATE, "");
    }

    public void setDate(String date) {
        pref.edit().putString(KEY_DATE, date).apply();
    }

    public boolean getIsLoggedIn() {
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        pref.edit().putBoolean(KEY_IS_LOGGED_IN, isLoggedIn).apply();
    }

    /**
     * Form drafts (JSON) kept under a free key, e.g. "marketInsight".
     */
    public String getValueWithKey(String key) {
        // A free key can clash with the fixed keys above. For example, the key "empId" holds an
        // int, so reading it here with getString throws ClassCastException.
        return pref.getString(key, "");
    }

    public void setValueWithKey(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    public void deleteSession() {
        // Clears every key, drafts included, so afterwards getIsLoggedIn is false and both ids
        // read 0.
        pref.edit().clear().apply();
    }
}
