/*
 * Carries one disease search hit: its id, name and matching keywords. It can be built from three
 * values, left empty, or rebuilt from a Parcel so it can move between Android components.
 */
package com.peltelix.yly.SAngel.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DiseaseSearch implements Parcelable {

    /*
    "Id": 病种Id,
    "Name": “病种名称”,
    "KeyWords": "匹配字符"
     */

    private String Id;
    private String Name;
    private String KeyWords;

    public DiseaseSearch(String id, String name, String keyWords){
        this.Id = id;
        this.Name = name;
        this.KeyWords = keyWords;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getKeyWords() {
        return KeyWords;
    }

    public void setKeyWords(String keyWords) {
        KeyWords = keyWords;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three strings are written in the same order the Parcel constructor reads them. A Parcel
     * stores values by position only, so adding or reordering a field in one method but not the
     * other shifts every later value. Null fields round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Name);
        dest.writeString(this.KeyWords);
    }

    public DiseaseSearch() {
    }

    protected DiseaseSearch(Parcel in) {
        this.Id = in.readString();
        this.Name = in.readString();
        this.KeyWords = in.readString();
    }

    /**
     * Must stay public, static and named CREATOR, because Android looks it up by that name when
     * reading a DiseaseSearch back from a Parcel.
     */
    public static final Parcelable.Creator<DiseaseSearch> CREATOR = new Parcelable.Creator<DiseaseSearch>() {
        @Override
        public DiseaseSearch createFromParcel(Parcel source) {
            return new DiseaseSearch(source);
        }

        @Override
        public DiseaseSearch[] newArray(int size) {
            return new DiseaseSearch[size];
        }
    };
}
