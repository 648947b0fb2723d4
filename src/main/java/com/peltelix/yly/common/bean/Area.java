/*
 * Mirrors the province, city and county levels of the area file as read-only nested lists. The
 * fields have no setters, so they are filled by the JSON reader through their names, which must
 * match the file's keys.
 */
package com.peltelix.yly.common.bean;

import java.util.List;

/**
 * A province of assets/area.json: {"id":"663","name":"天津","city":[{"id":"664","name":"天津市","county":[{"name":"和平区"}]}]}.
 */
public class Area {
    private String id;
    private String name;
    private List<City> city;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<City> getCity() {
        return city;
    }

    public static class City {
        private String id;
        private String name;
        private List<County> county;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<County> getCounty() {
            return county;
        }
    }

    /**
     * Unlike Area and City, a county carries only a name and no id.
     */
    public static class County {
        private String name;

        public String getName() {
            return name;
        }
    }
}
