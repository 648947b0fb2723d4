/*
 * Formats server date-times and masks phone and identity numbers for display.
 */
package com.peltelix.yly.common.util;

public class StringUtils {

    /**
     * def:时间格式化
     * param:dateTime--给定的时间
     * return:格式化好的时间
     */

    public static String formatDateTime(String dateTime) {
        // Splits on T, keeps the first eight characters of the time part (hh:mm:ss in an ISO
        // value) and joins with two spaces; a time part shorter than eight characters throws.
        String date, time;
        if (dateTime.contains("T")) {
            date = dateTime.split("T")[0];
            time = dateTime.split("T")[1].substring(0, 8);
        } else {
            date = dateTime;
            time = "";
        }
        return date + "  " + time;
    }

    public static String maskPhone(String mobilePhone) {
        // Keeps the first three and last four characters around four stars, so an 11-digit number
        // stays 11 characters long.
        String pre = mobilePhone.substring(0, 3);
        String end = mobilePhone.substring(mobilePhone.length() - 4, mobilePhone.length());
        return pre + "****" + end;
    }

    public static String maskIdCard(String identityCard) {
        String pre = identityCard.substring(0, 2);
        String end = identityCard.substring(identityCard.length() - 2, identityCard.length());
        return pre + "**************" + end;
    }

    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }
}
