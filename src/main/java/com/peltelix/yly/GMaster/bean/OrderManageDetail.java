/*
 * Holds one order record, made of eleven text fields and an int status, and makes it Parcelable so
 * it can pass between Android components. writeToParcel writes the fields in a fixed sequence, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same sequence. The two
 * lists must stay in step. OrderManageAdapter reads the id, template name, payment time and
 * status.
 */
package com.peltelix.yly.GMaster.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderManageDetail implements Parcelable {

	private String Id;//订单编号
	/**
	 * OrderManageAdapter shows a label only for 1, 2 or 3.
	 */
	private int OrderStatus;//订单状态
	private String TemplateName;//项目名称
	private String Mobile;//手机号码
	private String PatientName;//患者姓名
	private String PatientIdCard;//患者身份证号
	private String HospitalName;//医院名称
	private String GetSampleTime;//取样时间
	private String CompleteTime;//完成时间
	private String CreationTime;//创建时间
	private String SampleTypeName;//样本类型
    /**
     * Stored as a string; OrderManageAdapter passes it to StringUtils.formatDateTime for display.
     */
    private String PaymentTime;//支付时间

	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public int getOrderStatus() {
		return OrderStatus;
	}
	public void setOrderStatus(int orderStatus) {
		OrderStatus = orderStatus;
	}
	public String getTemplateName() {
		return TemplateName;
	}
	public void setTemplateName(String templateName) {
		TemplateName = templateName;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public String getPatientName() {
		return PatientName;
	}
	public void setPatientName(String patientName) {
		PatientName = patientName;
	}
	public String getPatientIdCard() {
		return PatientIdCard;
	}
	public void setPatientIdCard(String patientIdCard) {
		PatientIdCard = patientIdCard;
	}
	public String getHospitalName() {
		return HospitalName;
	}
	public void setHospitalName(String hospitalName) {
		HospitalName = hospitalName;
	}
	public String getGetSampleTime() {
		return GetSampleTime;
	}
	public void setGetSampleTime(String getSampleTime) {
		GetSampleTime = getSampleTime;
	}
	public String getCompleteTime() {
		return CompleteTime;
	}
	public void setCompleteTime(String completeTime) {
		CompleteTime = completeTime;
	}
	public String getCreationTime() {
		return CreationTime;
	}
	public void setCreationTime(String creationTime) {
		CreationTime = creationTime;
	}
	public String getSampleTypeName() {
		return SampleTypeName;
	}
	public void setSampleTypeName(String sampleTypeName) {
		SampleTypeName = sampleTypeName;
	}
	public String getPaymentTime() {
        return PaymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        PaymentTime = paymentTime;
    }

    @Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(Id);
		parcel.writeInt(OrderStatus);
		parcel.writeString(TemplateName);
		parcel.writeString(Mobile);
		parcel.writeString(PatientName);
		parcel.writeString(PatientIdCard);
		parcel.writeString(HospitalName);
		parcel.writeString(GetSampleTime);
		parcel.writeString(CompleteTime);
		parcel.writeString(CreationTime);
		parcel.writeString(SampleTypeName);
        parcel.writeString(PaymentTime);

	}

	/**
	 * Android uses this static field to rebuild instances. Both overrides delegate to helpers that
	 * call the protected Parcel constructor or allocate an array of length i whose entries are
	 * null.
	 */
	public static final Creator<OrderManageDetail> CREATOR = new Creator<OrderManageDetail>() {
		@Override
		public OrderManageDetail createFromParcel(Parcel parcel) {
			return parseDetail(parcel);
		}

		@Override
		public OrderManageDetail[] newArray(int i) {
			return newDetailArray(i);
		}

		public OrderManageDetail parseDetail(Parcel parcel) {
			return new OrderManageDetail(parcel);
		}

		public OrderManageDetail[] newDetailArray(int i) {
			return new OrderManageDetail[i];
		}
	};

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them, and the second value must be
	 * read with readInt.
	 */
	protected OrderManageDetail(Parcel parcel) {
		Id = parcel.readString();
		OrderStatus = parcel.readInt();
		TemplateName = parcel.readString();
		Mobile = parcel.readString();
		PatientName = parcel.readString();
		PatientIdCard = parcel.readString();
		HospitalName = parcel.readString();
		GetSampleTime = parcel.readString();
		CompleteTime = parcel.readString();
		CreationTime = parcel.readString();
		SampleTypeName = parcel.readString();
        PaymentTime = parcel.readString();
	}

	/**
	 * Builds an empty record whose strings stay null and whose status stays 0 until setters fill
	 * them.
	 */
	public OrderManageDetail() {
		super();
	}
}
