/*
 * Holds one project record, made of an int id and six strings, and makes it Parcelable.
 * writeToParcel and the Parcel constructor handle the fields in the same order: id first as an
 * int, then name, detail, sample type, project code, company name and remark. ProjectManageAdapter
 * shows only the code and the name.
 */
package com.peltelix.yly.GMaster.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectManageDetail implements Parcelable {

	private int Id;
    private String Name;
    private String Detail;
    private String SampleType;
    private String ProjectCode;
    private String CompanyName;
    private String Remark;

    /**
     * Sets every field at once. The no-argument constructor leaves the strings null and the id 0
     * instead.
     */
    public ProjectManageDetail(int id, String name, String detail, String sampleType, String projectCode, String companyName, String remark) {
        Id = id;
        Name = name;
        Detail = detail;
        SampleType = sampleType;
        ProjectCode = projectCode;
        CompanyName = companyName;
        Remark = remark;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public String getSampleType() {
        return SampleType;
    }

    public void setSampleType(String sampleType) {
        SampleType = sampleType;
    }

    public String getProjectCode() {
        return ProjectCode;
    }

    public void setProjectCode(String projectCode) {
        ProjectCode = projectCode;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    @Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(Id);
        parcel.writeString(Name);
        parcel.writeString(Detail);
        parcel.writeString(SampleType);
        parcel.writeString(ProjectCode);
        parcel.writeString(CompanyName);
        parcel.writeString(Remark);

	}

	/**
	 * Android looks up this static field by name. Its overrides forward to helpers that call the
	 * protected Parcel constructor or make an array of length i with null entries.
	 */
	public static final Creator<ProjectManageDetail> CREATOR = new Creator<ProjectManageDetail>() {
		@Override
		public ProjectManageDetail createFromParcel(Parcel parcel) {
			return parseDetail(parcel);
		}

		@Override
		public ProjectManageDetail[] newArray(int i) {
			return newDetailArray(i);
		}

		public ProjectManageDetail parseDetail(Parcel parcel) {
			return new ProjectManageDetail(parcel);
		}

		public ProjectManageDetail[] newDetailArray(int i) {
			return new ProjectManageDetail[i];
		}
	};

	protected ProjectManageDetail(Parcel parcel) {
        Id = parcel.readInt();
        Name = parcel.readString();
        Detail = parcel.readString();
        SampleType = parcel.readString();
        ProjectCode = parcel.readString();
        CompanyName = parcel.readString();
        Remark = parcel.readString();
	}

	public ProjectManageDetail() {
		super();
	}
}
