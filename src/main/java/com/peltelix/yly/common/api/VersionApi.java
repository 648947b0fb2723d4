package com.peltelix.yly.common.api;

public class VersionApi {
    /**
     * Plain-HTTP endpoint on an explicit port; the setting yly.versionUrl (a system property) points it elsewhere.
     */
    public static String getVersionUrl(){
        return System.getProperty("yly.versionUrl", "http://203.0.113.24:8010/webapi/Common/GetVersion");
    }
}
