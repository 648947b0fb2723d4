/*
 * Holds one health food as seventeen strings and three drawable ids, with setters and getters, and
 * passes between screens as a Parcelable. writeToParcel writes the strings from name to license in
 * declaration order, then pic, img1 and img2. The protected Parcel constructor reads them in the
 * same sequence, and Android calls it through CREATOR. Any field added, removed or moved must
 * change in both places at the same position, or every later value shifts by one.
 */
package com.peltelix.yly.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A health food of ProductProvider; Parcelable, as Shop and the detail screen pass it on. Images are drawable ids, 0 for none.
 */
public class HealthFoodProduct implements Parcelable {
    private String name;
    private String area;
    private String brand;
    /**
     * classify, type and isimport are free text. Nothing limits them to a set of values, and
     * isimport is a string, not a boolean.
     */
    private String classify;
    private String code;
    private String function;
    private String incompany;
    private String isimport;
    private String part;
    /**
     * The price is text. Callers that need a number must parse it and handle a failed parse
     * themselves.
     */
    private String price;
    private String producter;
    private String shelflife;
    private String spec;
    private String tarboo;
    private String type;
    /**
     * Inside this class, unit and license are assigned only by the Parcel constructor. An instance
     * built with the no-argument constructor therefore returns null for both.
     */
    private String unit;
    private String license;
    private int pic;
    private int img1;
    private int img2;

    /**
     * Leaves every string null and every image id 0.
     */
    public HealthFoodProduct() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getClassify() {
        return classify;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getFunction() {
        return function;
    }

    public void setIncompany(String incompany) {
        this.incompany = incompany;
    }

    public String getIncompany() {
        return incompany;
    }

    public void setIsimport(String isimport) {
        this.isimport = isimport;
    }

    public String getIsimport() {
        return isimport;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getPart() {
        return part;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setProducter(String producter) {
        this.producter = producter;
    }

    public String getProducter() {
        return producter;
    }

    public void setShelflife(String shelflife) {
        this.shelflife = shelflife;
    }

    public String getShelflife() {
        return shelflife;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSpec() {
        return spec;
    }

    public void setTarboo(String tarboo) {
        this.tarboo = tarboo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getLicense() {
        return license;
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
     * price is the tenth string read, after name through part. If the isimport read were dropped,
     * part would receive the isimport text, price would receive the part text, and every later
     * field would shift the same way.
     */
    protected HealthFoodProduct(Parcel in) {
        name = in.readString();
        area = in.readString();
        brand = in.readString();
        classify = in.readString();
        code = in.readString();
        function = in.readString();
        incompany = in.readString();
        isimport = in.readString();
        part = in.readString();
        price = in.readString();
        producter = in.readString();
        shelflife = in.readString();
        spec = in.readString();
        tarboo = in.readString();
        type = in.readString();
        unit = in.readString();
        license = in.readString();
        // The ints follow the seventeen strings, as they do in writeToParcel.
        pic = in.readInt();
        img1 = in.readInt();
        img2 = in.readInt();
    }

    /**
     * flags is not used. A null string is written as a null marker, and readString turns it back
     * into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(area);
        dest.writeString(brand);
        dest.writeString(classify);
        dest.writeString(code);
        dest.writeString(function);
        dest.writeString(incompany);
        dest.writeString(isimport);
        dest.writeString(part);
        dest.writeString(price);
        dest.writeString(producter);
        dest.writeString(shelflife);
        dest.writeString(spec);
        dest.writeString(tarboo);
        dest.writeString(type);
        dest.writeString(unit);
        dest.writeString(license);
        dest.writeInt(pic);
        dest.writeInt(img1);
        dest.writeInt(img2);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the exact name CREATOR. newArray lets it allocate a
     * HealthFoodProduct array when unpacking arrays.
     */
    public static final Creator<HealthFoodProduct> CREATOR = new Creator<HealthFoodProduct>() {
        @Override
        public HealthFoodProduct createFromParcel(Parcel in) {
            return new HealthFoodProduct(in);
        }

        @Override
        public HealthFoodProduct[] newArray(int size) {
            return new HealthFoodProduct[size];
        }
    };
}
