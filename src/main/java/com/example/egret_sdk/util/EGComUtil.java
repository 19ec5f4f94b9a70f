package com.example.egret_sdk.util;

import android.util.Log;

public class EGComUtil {
    // Separates a message's name from its argument. readMess splits on it as a regular
    // expression, so it holds no regex metacharacters.
    public static final String sp = "@@@";
    // Separates the fields of nativeInfo.
    public static final String sp2 = "###";

    public static void log(String mess) {
        Log.i("EGComUtil", mess);
    }

    // Joins the values in the given order, for example ("#", "a", "b") gives "a#b".
    public static String groupSendStr(String separator, String... values) {
        return String.join(separator, values);
    }
}
