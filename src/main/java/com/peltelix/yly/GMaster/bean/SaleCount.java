/*
 * Holds one project's sales total: project name, project code, hospital name and an int count. It
 * writes them to a Parcel in the order name, code, hospital, count, and reads them back through
 * CREATOR in that same order. SaleCountAdapter shows the name and the count.
 */
package com.peltelix.yly.GMaster.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleCount implements Parcelable {

    private String ProjectName;//项目名称
    private String ProjectCode;//项目编号
    private String HospitalName;//归属医院
    private int Sum;//销售数量

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getProjectCode() {
        return ProjectCode;
    }

    public void setProjectCode(String projectCode) {
        ProjectCode = projectCode;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }

    public int getSum() {
        return Sum;
    }

    public void setSum(int sum) {
        Sum = sum;
    }

    @Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ProjectName);
        parcel.writeString(ProjectCode);
        parcel.writeString(HospitalName);
        parcel.writeInt(Sum);

	}

	/**
	 * Android looks up this static Creator by name. It rebuilds an item through the protected
	 * constructor, or allocates an array of length i filled with nulls.
	 */
	public static final Creator<SaleCount> CREATOR = new Creator<SaleCount>() {
		@Override
		public SaleCount createFromParcel(Parcel parcel) {
			return parseCount(parcel);
		}

		@Override
		public SaleCount[] newArray(int i) {
			return newCountArray(i);
		}

		public SaleCount parseCount(Parcel parcel) {
			return new SaleCount(parcel);
		}

		public SaleCount[] newCountArray(int i) {
			return new SaleCount[i];
		}
	};

	protected SaleCount(Parcel parcel) {
        ProjectName = parcel.readString();
        ProjectCode = parcel.readString();
        HospitalName = parcel.readString();
        Sum = parcel.readInt();
	}

	public SaleCount() {
		super();
	}
}
