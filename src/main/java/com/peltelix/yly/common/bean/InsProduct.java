/*
 * Holds one consumable as sixteen string fields and three drawable ids, each with a setter and
 * most with a getter. There is no explicit constructor, so an instance starts with every string
 * null and every id 0 until the setters run. Unlike the other product beans here, it does not
 * implement Parcelable, so it cannot be put into an Intent or Bundle as a parcel the way
 * DrugProduct is.
 */
package com.peltelix.yly.common.bean;

/**
 * A consumable of ProductProvider. Images are drawable ids, 0 for none.
 */
public class InsProduct {
    private String code;
    private String name;
    private String normalname;
    private String license;
    private String keyword;
    private String insurancetype;
    private String factory;
    private String part;
    private String function;
    private String character;
    private String brand;
    /**
     * weight is text, like price, and is not parsed or checked here. Any unit is simply part of
     * the string.
     */
    private String weight;
    private String unit;
    private String incompany;
    private String spec;
    /**
     * price is a string, and no numeric range or format is enforced, so an empty or null price is
     * accepted.
     */
    private String price;
    /**
     * pic, img1 and img2 are plain ints stored as given. Nothing here checks that they refer to an
     * existing drawable.
     */
    private int pic;
    private int img1;
    private int img2;

    /**
     * The setters assign directly, with no checks or trimming, so passing null replaces any
     * earlier value.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setNormalname(String normalname) {
        this.normalname = normalname;
    }

    public String getNormalname() {
        return normalname;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLicense() {
        return license;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setInsurancetype(String insurancetype) {
        this.insurancetype = insurancetype;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getFactory() {
        return factory;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getPart() {
        return part;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getFunction() {
        return function;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getCharacter() {
        return character;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setIncompany(String incompany) {
        this.incompany = incompany;
    }

    public String getIncompany() {
        return incompany;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSpec() {
        return spec;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public int getPic() {
        return pic;
    }

    public void setImg1(int img1) {
        this.img1 = img1;
    }

    public int getImg1() {
        return img1;
    }

    public void setImg2(int img2) {
        this.img2 = img2;
    }

    public int getImg2() {
        return img2;
    }

}
