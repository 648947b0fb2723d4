/*
 * Holds the version-check answer read-only. There are no setters or constructor, so the fields are
 * filled by reflection and their names must keep matching the answer's keys.
 */
package com.peltelix.yly.common.bean;

/**
 * The version check's answer: {"status":1,"message":"...","messageJson":{"versionNo":"1.0.1","url":"...","isNeedUpdate":0}}.
 */
public class APKUpdate {
    private int status;
    private String message;
    private Version messageJson;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Version getMessageJson() {
        return messageJson;
    }

    public static class Version {
        private String versionNo;
        private String url;
        /**
         * Carried as an int; this class gives its values no meaning.
         */
        private int isNeedUpdate;

        public String getVersionNo() {
            return versionNo;
        }

        public String getUrl() {
            return url;
        }

        public int getIsNeedUpdate() {
            return isNeedUpdate;
        }
    }
}
