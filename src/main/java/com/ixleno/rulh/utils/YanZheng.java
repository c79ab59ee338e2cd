package com.ixleno.rulh.utils;

/**
 * Input checks.
 */
public class YanZheng {
    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isMobileNO(String mobiles) {
        if (mobiles == null) {
            return false;
        }
        return mobiles.matches("^1[3-9]\\d{9}$");
    }

    /** 8 to 20 characters, letters and digits only, with at least one of each. */
    public static boolean isLetterDigit(String str) {
        if (str == null) {
            return false;
        }
        return str.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]{8,20}$");
    }

    /** Chinese characters only. */
    public static boolean isChineseWord(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.matches("^[\\u4e00-\\u9fa5]+$");
    }
}
