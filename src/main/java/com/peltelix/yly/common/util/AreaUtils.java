/*
 * Loads the province, city and county list from the area.json asset and parses it into Area
 * objects through GsonUtils. It also compares dotted version strings by reading each dot-separated
 * segment as an integer.
 */
package com.peltelix.yly.common.util;

import android.content.Context;
import android.util.Log;

import com.peltelix.yly.common.bean.Area;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 读取本地省市区数据等工具方法.
 */

public class AreaUtils {

    public static String TAG = "Apputil";

    public static List<Area> getAreas(Context context) {
        String areaJson = readAreaJson(context);
        List<Area> list = (List<Area>) GsonUtils.fromJson(areaJson, new com.google.gson.reflect.TypeToken<List<Area>>() {
        }.getType());
        return list;
    }

    /**
     * Reads the asset line by line and joins the lines with no separator between them.
     */
    public static String readAreaJson(Context context) {
        Log.e(TAG, "get areaInfo from assets");
        StringBuilder builder = new StringBuilder();
        try {
            final BufferedReader in = new BufferedReader(new InputStreamReader(context.getResources().getAssets().
                    open("area.json")));
            String line;
            while ((line = in.readLine()) != null) {
                builder.append(line);
            }
            Log.e(TAG, "get areaInfo from assets success");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "get areaInfo from assets failed");
        }
        return builder.toString();
    }


    /**
     * task:        Compare two versions
     * description: 1.if($version1 > $version2,return 1)
     * 2.if($version2 > $version1,return -1)
     * 3.if(1) equals(2),return 0)
     */
    public static int compareVersions(String version1, String version2) {
        if (version1 == null || version1.length() == 0 ||
                version2 == null || version2.length() == 0) {
            throw new IllegalArgumentException("Invalid parameter!");
        }

        int index1 = 0;
        int index2 = 0;
        // Segments are compared as numbers, not text, so 1.10 ranks above 1.9 because 10 > 9.
        while (index1 < version1.length() && index2 < version2.length()) {
            int[] number1 = parseVersionSegment(version1, index1);
            int[] number2 = parseVersionSegment(version2, index2);

            if (number1[0] < number2[0]) {
                return -1;
            } else if (number1[0] > number2[0]) {
                return 1;
            } else {
                // Each next segment starts one past the dot that ended this one.
                index1 = number1[1] + 1;
                index2 = number2[1] + 1;
            }
        }
        // step back over the separator skipped after the last segment
        index1--;
        // Trace 1.2 against 1.2.1: both indexes reach 4, the loop stops because 4 >= 3, and
        // stepping back gives 3 and 3. Version1 is used up and version2 is not, so -1 is returned.
        index2--;
        if (index1 == version1.length() && index2 == version2.length()) {
            return 0;
        }
        if (index1 < version1.length()) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Returns the segment's value and the index of the dot that ended it, or the string length; a
     * non-numeric or empty segment makes Integer.parseInt throw NumberFormatException.
     */
    public static int[] parseVersionSegment(String version, int start) {
        int[] ret = new int[2];
        StringBuilder number = new StringBuilder();
        int index = start;
        while (index < version.length()) {
            char c = version.charAt(index);
            if (c == '.')
                break;
            number.append(c);
            index++;
        }
        ret[0] = Integer.parseInt(number.toString());
        ret[1] = index;
        return ret;
    }
}
