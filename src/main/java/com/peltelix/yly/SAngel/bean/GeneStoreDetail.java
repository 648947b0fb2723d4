/*
 * Holds the details of one group-code record: id, name, notes, sample type, code, applying
 * company, status and status remark. It is Parcelable. It can be built from all eight values at
 * once or from a Parcel. There is no no-argument constructor, so an instance cannot be created
 * empty and filled through setters.
 */
package com.peltelix.yly.SAngel.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GeneStoreDetail implements Parcelable {

    /*
    "Id": 集团码id,
    "Name": “集团码名称”,
    "Detail": 集团码备注,
    "SampleType": 集团码样本类型,
    "ProjectCode": 集团码,
    "CompanyName": 申请企业名称,
    "Status": 集团码状态,
    "Remark": 集团码状态备注
     */

    private String Id;
    private String Name;
    private String Detail;
    private String SampleType;
    private String ProjectCode;
    private String CompanyName;
    private String Remark;
    /**
     * Status is the only int field, and it is written and read last, after the seven strings.
     */
    private int Status;

    /**
     * Parameter order differs from the field notes above: Remark comes before Status. That matches
     * the declared fields and the Parcel layout, so positional callers must pass the remark string
     * seventh and the int status eighth.
     */
    public GeneStoreDetail(String Id, String Name, String Detail, String SampleType, String ProjectCode, String CompanyName, String Remark, int Status){
        this.Id = Id;
        this.Name = Name;
        this.Detail = Detail;
        this.SampleType = SampleType;
        this.ProjectCode = ProjectCode;
        this.CompanyName = CompanyName;
        this.Remark = Remark;
        this.Status = Status;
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

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Seven strings are written, then one int, and the Parcel constructor reads the same sequence.
     * A new field must go at the same position in both methods, or every value after it is read
     * from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Name);
        dest.writeString(this.Detail);
        dest.writeString(this.SampleType);
        dest.writeString(this.ProjectCode);
        dest.writeString(this.CompanyName);
        dest.writeString(this.Remark);
        dest.writeInt(this.Status);
    }

    protected GeneStoreDetail(Parcel in) {
        this.Id = in.readString();
        this.Name = in.readString();
        this.Detail = in.readString();
        this.SampleType = in.readString();
        this.ProjectCode = in.readString();
        this.CompanyName = in.readString();
        this.Remark = in.readString();
        this.Status = in.readInt();
    }

    /**
     * Android looks this up by name when unparcelling. createFromParcel delegates to the protected
     * Parcel constructor, and newArray allocates an empty array.
     */
    public static final Parcelable.Creator<GeneStoreDetail> CREATOR = new Parcelable.Creator<GeneStoreDetail>() {
        @Override
        public GeneStoreDetail createFromParcel(Parcel source) {
            return new GeneStoreDetail(source);
        }

        @Override
        public GeneStoreDetail[] newArray(int size) {
            return new GeneStoreDetail[size];
        }
    };
}
