/*
 * Models a department list response: a message, a status, a token, two totals and a list of
 * top-level departments. Each department holds its own list of treatment departments with an id
 * and a name. It is a plain getter and setter holder with no parsing or Parcel support. Either
 * list stays null until a setter or whatever populates the object fills it.
 */
package com.peltelix.yly.SAngel.bean;

import java.util.List;

/**
 * 科室列表bean
 */

public class Office {

    private String message;
    private int status;
    private String token;
    private int Total;
    private int TotalCoin;
    private List<MessageJsonBean> messageJson;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public int getTotalCoin() {
        return TotalCoin;
    }

    public void setTotalCoin(int TotalCoin) {
        this.TotalCoin = TotalCoin;
    }

    public List<MessageJsonBean> getMessageJson() {
        return messageJson;
    }

    public void setMessageJson(List<MessageJsonBean> messageJson) {
        this.messageJson = messageJson;
    }

    /**
     * Represents one top-level department. TreatmentDep is its second-level list, so reaching a
     * treatment department takes two indices, the outer department first.
     */
    public static class MessageJsonBean {

        private String Id;
        private String Name;
        private List<TreatmentDepBean> TreatmentDep;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public List<TreatmentDepBean> getTreatmentDep() {
            return TreatmentDep;
        }

        public void setTreatmentDep(List<TreatmentDepBean> TreatmentDep) {
            this.TreatmentDep = TreatmentDep;
        }

        /**
         * Leaf of the two-level list, holding only a string id and a string name.
         */
        public static class TreatmentDepBean {

            private String Id;
            private String Name;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
