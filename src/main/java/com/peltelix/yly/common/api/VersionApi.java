package com.peltelix.yly.common.api;

public class VersionApi {
    /**
     * Fixed plain-HTTP endpoint on an explicit port. Every call returns the same string.
     */
    public static String getVersionUrl(){
        return "http://203.0.113.24:8010/webapi/Common/GetVersion";
    }
}
