/*
 * Holds the result of scanning a gene-test order: order status, template and sample type, patient
 * and hospital details and three time stamps, all as plain fields. It can be built from all ten
 * values at once, or built empty and filled through setters. It crosses Android component
 * boundaries as a Parcelable. writeToParcel and the protected Parcel constructor must list the ten
 * fields in the same order, and CREATOR links the framework to that constructor.
 */
package com.peltelix.yly.HMessenger.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * （基因检测的）扫码结果
 */

public  class GeneQRResult     implements Parcelable {

        /**
         * No status codes are fixed here; a bean built with the no-argument constructor holds 0.
         */
        private int OrderStatus;//订单状态
        private String TemplateName;//模板名字
        private String SampleTypeName;//样本类型
        private String Mobile;//联系号码
        private String PatientName;//病人姓名
        private String PatientIdCard;//病人身份证
        private String HospitalName;//医院名称
        /**
         * The sample time is free text; nothing checks that it comes before CompleteTime.
         */
        private String GetSampleTime;//采样时间
        private String CompleteTime;//完成时间
        private String CreationTime;//创建时间

        /**
         * Assigns all ten values in parameter order. With nine String parameters in a row,
         * swapping two arguments compiles without error, so callers must follow this order.
         */
        public GeneQRResult(int orderStatus, String templateName, String sampleTypeName, String mobile, String patientName, String patientIdCard, String hospitalName, String getSampleTime, String completeTime, String creationTime) {
            OrderStatus = orderStatus;
            TemplateName = templateName;
            SampleTypeName = sampleTypeName;
            Mobile = mobile;
            PatientName = patientName;
            PatientIdCard = patientIdCard;
            HospitalName = hospitalName;
            GetSampleTime = getSampleTime;
            CompleteTime = completeTime;
            CreationTime = creationTime;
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

        public String getSampleTypeName() {
            return SampleTypeName;
        }

        public void setSampleTypeName(String sampleTypeName) {
            SampleTypeName = sampleTypeName;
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

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes OrderStatus first, then nine strings from TemplateName to CreationTime. The
         * Parcel constructor reads the same sequence, so any added field goes into both at the
         * same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.OrderStatus);
            dest.writeString(this.TemplateName);
            dest.writeString(this.SampleTypeName);
            dest.writeString(this.Mobile);
            dest.writeString(this.PatientName);
            dest.writeString(this.PatientIdCard);
            dest.writeString(this.HospitalName);
            dest.writeString(this.GetSampleTime);
            dest.writeString(this.CompleteTime);
            dest.writeString(this.CreationTime);
        }

        /**
         * Leaves every String null and OrderStatus 0, for filling through setters.
         */
        public GeneQRResult() {
        }

        /**
         * Reads back in exactly the write order; reading one string out of place shifts every
         * later field by one.
         */
        protected GeneQRResult(Parcel in) {
            this.OrderStatus = in.readInt();
            this.TemplateName = in.readString();
            this.SampleTypeName = in.readString();
            this.Mobile = in.readString();
            this.PatientName = in.readString();
            this.PatientIdCard = in.readString();
            this.HospitalName = in.readString();
            this.GetSampleTime = in.readString();
            this.CompleteTime = in.readString();
            this.CreationTime = in.readString();
        }

        /**
         * Lets the framework rebuild instances from a Parcel; newArray returns an array of the
         * given size with every slot null.
         */
        public static final Creator<GeneQRResult> CREATOR = new Creator<GeneQRResult>() {
            @Override
            public GeneQRResult createFromParcel(Parcel source) {
                return new GeneQRResult(source);
            }

            @Override
            public GeneQRResult[] newArray(int size) {
                return new GeneQRResult[size];
            }
        };
    }
