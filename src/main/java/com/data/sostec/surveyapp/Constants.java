package com.data.sostec.surveyapp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The survey server's address, and the values that the screens share (device id, the logged-in
 * user, the last location), kept in SharedPreferences. Every getter has a non-null default.
 */
public class Constants {

    /**
     * Requests append "consider=...". It points at this machine, where the survey-server stand-in of
     * stubs/ listens; tests point it at the port they started the stand-in on.
     */
    public static String MAIN_API = "http://127.0.0.1:8080/survey?";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("survey_app", Context.MODE_PRIVATE);
    }

    private static void putString(String key, String value, Context context) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    private static String getString(String key, Context context) {
        return getPrefs(context).getString(key, "");
    }

    public static void setDeviceID(String deviceID, Context context) {
        putString("deviceID", deviceID, context);
    }

    public static String getDeviceID(Context context) {
        return getString("deviceID", context);
    }

    public static void setIsUserRegistered(boolean isRegistered, Context context) {
        getPrefs(context).edit().putBoolean("isUserRegistered", isRegistered).apply();
    }

    public static boolean isUserRegistered(Context context) {
        return getPrefs(context).getBoolean("isUserRegistered", false);
    }

    public static void setEmail(String email, Context context) {
        putString("email", email, context);
    }

    public static void setUserID(String userID, Context context) {
        putString("userID", userID, context);
    }

    public static String getUserID(Context context) {
        return getString("userID", context);
    }

    public static void setName(String name, Context context) {
        putString("name", name, context);
    }

    public static void setLat(double lat, Context context) {
        putString("latitude", String.valueOf(lat), context);
    }

    public static String getLat(Context context) {
        return getString("latitude", context);
    }

    public static void setLong(double lon, Context context) {
        putString("longitude", String.valueOf(lon), context);
    }

    public static String getlong(Context context) {
        return getString("longitude", context);
    }
}
