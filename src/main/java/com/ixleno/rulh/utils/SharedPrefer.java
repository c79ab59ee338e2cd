package com.ixleno.rulh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixleno.rulh.RulhApplication;

/**
 * Reads the values the screens keep in the "setting" preferences.
 */
public class SharedPrefer {

    private static SharedPreferences getSettings() {
        return RulhApplication.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    /** The login response's data as text; "{}" when logged out. */
    public static String getBaseTokenInfo() {
        return getSettings().getString("baseTokenInfo", "{}");
    }

    public static String getHumanId() {
        return getSettings().getString("humanId", "");
    }

    public static String getHumanPhone() {
        return getSettings().getString("humanPhone", "");
    }

    /** The bound phone number. */
    public static String getPhone() {
        return getSettings().getString("humanPhone", "");
    }

    public static String getPersonJobId() {
        return getSettings().getString("PersonJobId", "");
    }

    public static String getEnterId() {
        return getSettings().getString("enterId", "");
    }
}
