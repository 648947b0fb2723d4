/*
 * Plain holder for one station record, with an int id and strings for province, city, hospital,
 * address and image URL. It does not implement Parcelable. StationManageAdapter reads only the
 * hospital name, the address and the image URL.
 */
package com.peltelix.yly.GMaster.bean;

public class StationManage {

    private int Id;
    private String ProvinceName;
    private String CityName;
    private String HospitalName;
    private String Address;
    /**
     * Passed to Glide as the image source; the adapter shows its hospital icon while the image
     * loads and if it fails to load.
     */
    private String HeadImageUrl;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getHeadImageUrl() {
        return HeadImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        HeadImageUrl = headImageUrl;
    }
}
