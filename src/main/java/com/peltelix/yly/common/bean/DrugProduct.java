/*
 * Describes one drug as 25 text fields and three drawable ids, with setters and getters for most
 * of them, and passes between screens as a Parcelable. writeToParcel writes every string in
 * declaration order and then the three ints. The protected Parcel constructor reads them back in
 * that same sequence, and Android reaches it through CREATOR when it unpacks the extra. The two
 * lists must stay aligned field by field; otherwise every value after the first mismatch lands in
 * its neighbour.
 */
package com.peltelix.yly.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A drug of ProductProvider; travels as the Parcelable extra "bean". Images are drawable ids, 0 for none.
 */
public class DrugProduct implements Parcelable {
    /**
     * All descriptive data is held as strings, including price, stock and time. No field is parsed
     * or checked, so any text, empty value or null passes through unchanged.
     */
    private String code;
    private String normalname;
    private String name;
    private String englishname;
    private String pinyin;
    private String license;
    private String prescriptiontype;
    private String part;
    private String character;
    private String function;
    private String spec;
    private String usage;
    private String taboo;
    private String attention;
    private String interaction;
    private String bad;
    private String cashback;
    private String factory;
    private String price;
    private String unit;
    private String incompany;
    private String salerid;
    private String salername;
    private String stock;
    private String time;
    /**
     * These three are written after all 25 strings. Any new field must take the same position in
     * writeToParcel and in the Parcel constructor.
     */
    private int pic;
    private int img1;
    private int img2;

    /**
     * Leaves every string null and every image id 0 until the setters run.
     */
    public DrugProduct() {
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setNormalname(String normalname) {
        this.normalname = normalname;
    }

    public String getNormalname() {
        return normalname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setEnglishname(String englishname) {
        this.englishname = englishname;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLicense() {
        return license;
    }

    public void setPrescriptiontype(String prescriptiontype) {
        this.prescriptiontype = prescriptiontype;
    }

    public String getPrescriptiontype() {
        return prescriptiontype;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getPart() {
        return part;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getCharacter() {
        return character;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getFunction() {
        return function;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSpec() {
        return spec;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }

    public void setTaboo(String taboo) {
        this.taboo = taboo;
    }

    public String getTaboo() {
        return taboo;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getAttention() {
        return attention;
    }

    public String getInteraction() {
        return interaction;
    }

    public String getBad() {
        return bad;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getFactory() {
        return factory;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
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

    public void setSalerid(String salerid) {
        this.salerid = salerid;
    }

    public void setSalername(String salername) {
        this.salername = salername;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getStock() {
        return stock;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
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

    /**
     * Reads code first and img2 last. For example, price comes back correctly only if exactly
     * eighteen strings, code through factory, come before it on both sides.
     */
    protected DrugProduct(Parcel in) {
        code = in.readString();
        normalname = in.readString();
        name = in.readString();
        englishname = in.readString();
        pinyin = in.readString();
        license = in.readString();
        prescriptiontype = in.readString();
        part = in.readString();
        character = in.readString();
        function = in.readString();
        spec = in.readString();
        usage = in.readString();
        taboo = in.readString();
        attention = in.readString();
        interaction = in.readString();
        bad = in.readString();
        cashback = in.readString();
        factory = in.readString();
        price = in.readString();
        unit = in.readString();
        incompany = in.readString();
        salerid = in.readString();
        salername = in.readString();
        stock = in.readString();
        time = in.readString();
        // readInt follows the last readString, matching the write order. Reading an int any
        // earlier would misalign every field after it.
        pic = in.readInt();
        img1 = in.readInt();
        img2 = in.readInt();
    }

    /**
     * A null string is written as a null marker and read back as null by readString, so unset
     * fields survive the round trip. flags is not used, so every field is written the same way in
     * every case.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(normalname);
        dest.writeString(name);
        dest.writeString(englishname);
        dest.writeString(pinyin);
        dest.writeString(license);
        dest.writeString(prescriptiontype);
        dest.writeString(part);
        dest.writeString(character);
        dest.writeString(function);
        dest.writeString(spec);
        dest.writeString(usage);
        dest.writeString(taboo);
        dest.writeString(attention);
        dest.writeString(interaction);
        dest.writeString(bad);
        dest.writeString(cashback);
        dest.writeString(factory);
        dest.writeString(price);
        dest.writeString(unit);
        dest.writeString(incompany);
        dest.writeString(salerid);
        dest.writeString(salername);
        dest.writeString(stock);
        dest.writeString(time);
        // The images go last as plain ints, so the drawable ids travel, not the image data.
        dest.writeInt(pic);
        dest.writeInt(img1);
        dest.writeInt(img2);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when unparcelling, so
     * its name and type must not change.
     */
    public static final Creator<DrugProduct> CREATOR = new Creator<DrugProduct>() {
        @Override
        public DrugProduct createFromParcel(Parcel in) {
            return new DrugProduct(in);
        }

        // Lets Parcel allocate a typed DrugProduct array when an array of drugs is read back.
        @Override
        public DrugProduct[] newArray(int size) {
            return new DrugProduct[size];
        }
    };
}
