/*
 * Plain mutable record of six strings about a person attached to an entry: name, company, phone, a
 * URL, Fraction and a share staff name. Values pass through the getters and setters unchanged and
 * unvalidated, and unset fields stay null.
 */
package com.peltelix.yly.DrugManager.bean;

public class QuestionPerson {
    private String AttendName;
    private String AttendCompanyName;
    private String AttendPhone;
    private String Url;
    /**
     * Fraction is held as text, so a caller that needs a number must parse it itself and handle
     * null or non-numeric values.
     */
    private String Fraction;
    private String ShareStaffName;

    public String getShareStaffName() {
        return ShareStaffName;
    }

    public void setShareStaffName(String shareStaffName) {
        ShareStaffName = shareStaffName;
    }

    public String getFraction() {
        return Fraction;
    }

    public void setFraction(String fraction) {
        Fraction = fraction;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getAttendName() {
        return AttendName;
    }

    public void setAttendName(String attendName) {
        AttendName = attendName;
    }

    public String getAttendCompanyName() {
        return AttendCompanyName;
    }

    public void setAttendCompanyName(String attendCompanyName) {
        AttendCompanyName = attendCompanyName;
    }

    public String getAttendPhone() {
        return AttendPhone;
    }

    public void setAttendPhone(String attendPhone) {
        AttendPhone = attendPhone;
    }
}
