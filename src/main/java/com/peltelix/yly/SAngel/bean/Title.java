/*
 * Pairs a string id with a display name. TitleAdapter shows only the name, and both values stay as
 * constructed unless a setter changes them.
 */
package com.peltelix.yly.SAngel.bean;

public class Title {

    /*"Id": 集团码id,
    "TitleName": “集团码名称”,*/


    private String Id;
    private String TitleName;

    public Title(String Id, String TitleName){
        this.Id = Id;
        this.TitleName = TitleName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitleName() {
        return TitleName;
    }

    public void setTitleName(String titleName) {
        TitleName = titleName;
    }
}
