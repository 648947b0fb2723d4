/*
 * Holds one template list entry: id, title, condition code and an int status. TempletManageAdapter
 * shows these as the row's title, number and status label. The adapter turns only 0 and 1 into
 * text, while the class itself accepts any int.
 */
package com.peltelix.yly.SAngel.bean;

public class Templet {
    /**
     * "id": 模板id,
     * "Title": “模板名称”,
     * "ConditionCode": “模板号”,
     * "Status": 0/1
     */

    private String id;
    private String Title;
    private String ConditionCode;
    private int Status;

    public Templet(String id, String Title, String ConditionCode, int Status){
        this.id = id;
        this.Title = Title;
        this.ConditionCode = ConditionCode;
        this.Status = Status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getConditionCode() {
        return ConditionCode;
    }

    public void setConditionCode(String conditionCode) {
        ConditionCode = conditionCode;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
