/*
 * Holds a shop's logo resource, name and three product lists, and flattens them into a Parcel so a
 * Shop can travel between screens. The GeneProduct and SelfProduct lists go through writeList and
 * readList, while the HealthFoodProduct list uses the typed-list pair with
 * HealthFoodProduct.CREATOR. The Parcel constructor reads values back in the same order
 * writeToParcel writes them.
 */
package com.peltelix.yly.SShop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltelix.yly.common.bean.GeneProduct;
import com.peltelix.yly.common.bean.HealthFoodProduct;

import java.util.ArrayList;
import java.util.List;

public class Shop implements Parcelable {


    private int logo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is logo, name, gene list, food list, self list; the Parcel constructor must
        // keep this exact order or later values land in the wrong fields.
        dest.writeInt(logo);
        dest.writeString(name);
        dest.writeList(geneDataList);
        dest.writeTypedList(foodDataList);
        dest.writeList(selfDataList);
    }

    private String name;
    private List<GeneProduct> geneDataList;
    private List<HealthFoodProduct> foodDataList;
    private List<SelfProduct> selfDataList;

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public List<GeneProduct> getGeneDataList() {
        return geneDataList;
    }

    public void setGeneDataList(List<GeneProduct> geneDataList) {
        this.geneDataList = geneDataList;
    }

    public List<HealthFoodProduct> getFoodDataList() {
        return foodDataList;
    }

    public void setFoodDataList(List<HealthFoodProduct> foodDataList) {
        this.foodDataList = foodDataList;
    }

    public List<SelfProduct> getSelfDataList() {
        return selfDataList;
    }

    public void setSelfDataList(List<SelfProduct> selfDataList) {
        this.selfDataList = selfDataList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public Shop(){}

    protected Shop(Parcel in) {
        logo = in.readInt();
        name = in.readString();
        // readList fills a list it is given rather than creating one, so an empty ArrayList is
        // made first; the element class loader is passed so the items can be unmarshalled.
        geneDataList = new ArrayList<GeneProduct>();
        in.readList(geneDataList,GeneProduct.class.getClassLoader());
        foodDataList = in.createTypedArrayList(HealthFoodProduct.CREATOR);
        selfDataList = new ArrayList<SelfProduct>();
        in.readList(selfDataList,SelfProduct.class.getClassLoader());
    }

    public static final Creator<Shop> CREATOR = new Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel in) {
            return new Shop(in);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };
}
