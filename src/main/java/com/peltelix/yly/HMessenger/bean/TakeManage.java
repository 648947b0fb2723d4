/*
 * Holds one sampling order row, filled through setters after the no-argument constructor. It
 * parcels ten strings and then one int, and the Parcel constructor reads them back in the same
 * order, so the object can travel through a Parcel. CompletTime and State are carried through the
 * parcel along with the other fields.
 */
package com.peltelix.yly.HMessenger.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 取样汇总的一条取样单
 */
public class TakeManage implements Parcelable {

    /**
     * The order number is held as a String, so any leading zeros or letters are kept exactly as
     * given.
     */
    private String Id;//订单编号
    private String PatientIdCard;//患者身份证
    private String PatientName;//患者姓名
    private String ProjectCode;//项目编码
    private String ProjectName;//检测项目
    private String SampleTime;//取样时间
    private String PayTime;//下单时间
    private String SampleType;//样本类型
    /**
     * StateStr holds display text while State below holds an int. This class does not keep the two
     * in step, so callers must set both.
     */
    private String StateStr;//订单状态
    private String CompletTime;//完成时间
    private int State;//状态

    /**
     * Every field starts at null or 0 until its setter runs.
     */
    public TakeManage() {
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPatientIdCard() {
        return PatientIdCard;
    }

    public void setPatientIdCard(String patientIdCard) {
        PatientIdCard = patientIdCard;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getProjectCode() {
        return ProjectCode;
    }

    public void setProjectCode(String projectCode) {
        ProjectCode = projectCode;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getSampleTime() {
        return SampleTime;
    }

    public void setSampleTime(String sampleTime) {
        SampleTime = sampleTime;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public String getSampleType() {
        return SampleType;
    }

    public void setSampleType(String sampleType) {
        SampleType = sampleType;
    }

    public String getStateStr() {
        return StateStr;
    }

    public void setStateStr(String stateStr) {
        StateStr = stateStr;
    }

    public void setCompletTime(String completTime) {
        CompletTime = completTime;
    }

    public void setState(int state) {
        State = state;
    }

    /**
     * Reads in write order: Id through CompletTime as strings, then State as the only int. Adding
     * a field means adding it at the same position in both methods.
     */
    protected TakeManage(Parcel in) {
        Id = in.readString();
        PatientIdCard = in.readString();
        PatientName = in.readString();
        ProjectCode = in.readString();
        ProjectName = in.readString();
        SampleTime = in.readString();
        PayTime = in.readString();
        SampleType = in.readString();
        StateStr = in.readString();
        CompletTime = in.readString();
        State = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(PatientIdCard);
        dest.writeString(PatientName);
        dest.writeString(ProjectCode);
        dest.writeString(ProjectName);
        dest.writeString(SampleTime);
        dest.writeString(PayTime);
        dest.writeString(SampleType);
        dest.writeString(StateStr);
        dest.writeString(CompletTime);
        dest.writeInt(State);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Entry point Android uses to rebuild a TakeManage from a Parcel or to allocate an array of
     * them.
     */
    public static final Creator<TakeManage> CREATOR = new Creator<TakeManage>() {
        @Override
        public TakeManage createFromParcel(Parcel in) {
            return new TakeManage(in);
        }

        @Override
        public TakeManage[] newArray(int size) {
            return new TakeManage[size];
        }
    };
}
