/*
 * Describes one template in full: header fields such as title, condition code, disease, text
 * content, status and types, plus a list of DetailBean product lines. Both the template and each
 * line are Parcelable, and the lines are written as a typed list, so a whole template with all its
 * lines passes through a single Parcel. TempletEditItemAdapter binds the DetailBean lines to rows,
 * reading Name, IsGroup, GroupCount, SaleCount and Unit as strings.
 */
package com.peltelix.yly.SAngel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TempletDetail implements Parcelable {
    /**
     * {
     "id": 模板id,
     "Title": “模板名称”,
     "ConditionCode": “模板号”,
     "DiseaseId": 病种id,
     "DiseaseName": “病种名称”,
     "TextContent": “文本内容”,
     "Status": 0/1,
     "IsSpit": 发票备注,
     "TemplateType": 模板类型,
     "Detail": [
     {
     "Id": 产品id,
     "ConditionCode": “模板号”,
     "MedicineId": 医院自定义内部Id,
     "Name": “品名”,
     "IsGroup": 是否为组套药（0否，1是）,
     "GroupCount": 组套药成分个数,
     "SaleCount": 一次需要购买成药份数,
     "ApprovalNumber": “批准文号”,
     "PrescriptionType": 处方类型（0中药，1成药）,
     "Unit": “规格”,
     "EnterpriseId": 企业Id,
     "EnterpriseName": “企业名称”
     }
     ]
     }
     */

    private int id;
    private String Title;
    private String ConditionCode;
    private int DiseaseId;
    private String DiseaseName;
    private String TextContent;
    /**
     * Status is a String here while Templet keeps it as an int, so a value moved between the two
     * classes has to be converted.
     */
    private String Status;
    /**
     * Written and read as an int; the field notes above call it the invoice remark.
     */
    private int IsSpit;
    private int TemplateType;
    /**
     * May be null. writeTypedList then writes a length of -1, and createTypedArrayList reads that
     * back as null, so readers see null rather than an empty list.
     */
    private List<DetailBean> Detail;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getConditionCode() {
        return ConditionCode;
    }

    public void setConditionCode(String ConditionCode) {
        this.ConditionCode = ConditionCode;
    }

    public int getDiseaseId() {
        return DiseaseId;
    }

    public void setDiseaseId(int DiseaseId) {
        this.DiseaseId = DiseaseId;
    }

    public String getDiseaseName() {
        return DiseaseName;
    }

    public void setDiseaseName(String DiseaseName) {
        this.DiseaseName = DiseaseName;
    }

    public String getTextContent() {
        return TextContent;
    }

    public void setTextContent(String TextContent) {
        this.TextContent = TextContent;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public int getIsSpit() {
        return IsSpit;
    }

    public void setIsSpit(int IsSpit) {
        this.IsSpit = IsSpit;
    }

    public int getTemplateType() {
        return TemplateType;
    }

    public void setTemplateType(int TemplateType) {
        this.TemplateType = TemplateType;
    }

    public List<DetailBean> getDetail() {
        return Detail;
    }

    public void setDetail(List<DetailBean> Detail) {
        this.Detail = Detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is id, Title, ConditionCode, DiseaseId, DiseaseName, TextContent, Status, IsSpit,
     * TemplateType, Detail, and it must match the Parcel constructor exactly. Detail goes last
     * through writeTypedList, which writes the list size and then each DetailBean through its own
     * writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.Title);
        dest.writeString(this.ConditionCode);
        dest.writeInt(this.DiseaseId);
        dest.writeString(this.DiseaseName);
        dest.writeString(this.TextContent);
        dest.writeString(this.Status);
        dest.writeInt(this.IsSpit);
        dest.writeInt(this.TemplateType);
        dest.writeTypedList(this.Detail);
    }

    public TempletDetail() {
    }

    /**
     * Reads the fields back in write order. createTypedArrayList uses DetailBean.CREATOR for each
     * line and returns a new list of the written size; for example, three lines written give a
     * three-element list.
     */
    protected TempletDetail(Parcel in) {
        this.id = in.readInt();
        this.Title = in.readString();
        this.ConditionCode = in.readString();
        this.DiseaseId = in.readInt();
        this.DiseaseName = in.readString();
        this.TextContent = in.readString();
        this.Status = in.readString();
        this.IsSpit = in.readInt();
        this.TemplateType = in.readInt();
        this.Detail = in.createTypedArrayList(DetailBean.CREATOR);
    }

    public static final Creator<TempletDetail> CREATOR = new Creator<TempletDetail>() {
        @Override
        public TempletDetail createFromParcel(Parcel source) {
            return new TempletDetail(source);
        }

        @Override
        public TempletDetail[] newArray(int size) {
            return new TempletDetail[size];
        }
    };

    /**
     * One product line of a template, holding product, template and internal ids, name, group flag
     * and counts, approval number, prescription type, specification and enterprise. InstrumentId
     * is an extra int not listed in the notes above, but it is still carried through the Parcel.
     */
    public static class DetailBean implements Parcelable {
        /*
        {
        "Id": 产品id,
        "ConditionCode": “模板号”,
						"MedicineId": 医院自定义内部Id,
        "Name": “品名”,
        "IsGroup": 是否为组套药,
        "GroupCount": 组套药成分个数,
        "SaleCount": 一次需要购买成药份数,
        "ApprovalNumber": “批准文号”,
        "PrescriptionType": 处方类型（0中药，1成药）,
        "Unit": “规格”,
        "EnterpriseId": 企业Id,
        "EnterpriseName": “企业名称”
        }
         */

        private int Id;
        private String ConditionCode;
        private int MedicineId;
        /**
         * InstrumentId is written and read fourth, right after MedicineId, and must keep that slot
         * in both Parcel methods.
         */
        private int InstrumentId;
        private String Name;
        /**
         * Kept as the string "0" or "1" rather than a number. TempletEditItemAdapter compares it
         * with equals, so it must be non-null before a line is bound.
         */
        private String IsGroup;
        /**
         * GroupCount and SaleCount are strings so they can go straight into a TextView. Arithmetic
         * needs parsing first, and Integer.parseInt throws NumberFormatException on non-numeric
         * text.
         */
        private String GroupCount;
        private String SaleCount;
        private String ApprovalNumber;
        /**
         * Per the notes above, 0 means a traditional Chinese medicine and 1 a patent medicine.
         */
        private int PrescriptionType;
        private String Unit;
        private String EnterpriseId;
        private String EnterpriseName;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getConditionCode() {
            return ConditionCode;
        }

        public void setConditionCode(String ConditionCode) {
            this.ConditionCode = ConditionCode;
        }

        public int getMedicineId() {
            return MedicineId;
        }

        public void setMedicineId(int MedicineId) {
            this.MedicineId = MedicineId;
        }

        public int getInstrumentId() {
            return InstrumentId;
        }

        public void setInstrumentId(int InstrumentId) {
            this.InstrumentId = InstrumentId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getIsGroup() {
            return IsGroup;
        }

        public void setIsGroup(String IsGroup) {
            this.IsGroup = IsGroup;
        }

        public String getGroupCount() {
            return GroupCount;
        }

        public void setGroupCount(String GroupCount) {
            this.GroupCount = GroupCount;
        }

        public String getSaleCount() {
            return SaleCount;
        }

        public void setSaleCount(String SaleCount) {
            this.SaleCount = SaleCount;
        }

        public String getApprovalNumber() {
            return ApprovalNumber;
        }

        public void setApprovalNumber(String ApprovalNumber) {
            this.ApprovalNumber = ApprovalNumber;
        }

        public int getPrescriptionType() {
            return PrescriptionType;
        }

        public void setPrescriptionType(int PrescriptionType) {
            this.PrescriptionType = PrescriptionType;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public String getEnterpriseId() {
            return EnterpriseId;
        }

        public void setEnterpriseId(String EnterpriseId) {
            this.EnterpriseId = EnterpriseId;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Four ints sit at positions one, three, four and ten of the thirteen values. The Parcel
         * constructor must mirror this order, or ints and strings are read from each other's
         * slots. Because all lines share one Parcel, every later line and field would be misread
         * as well.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.Id);
            dest.writeString(this.ConditionCode);
            dest.writeInt(this.MedicineId);
            dest.writeInt(this.InstrumentId);
            dest.writeString(this.Name);
            dest.writeString(this.IsGroup);
            dest.writeString(this.GroupCount);
            dest.writeString(this.SaleCount);
            dest.writeString(this.ApprovalNumber);
            dest.writeInt(this.PrescriptionType);
            dest.writeString(this.Unit);
            dest.writeString(this.EnterpriseId);
            dest.writeString(this.EnterpriseName);
        }

        /**
         * Leaves every string null and every int 0, so IsGroup must be set before this line
         * reaches TempletEditItemAdapter.
         */
        public DetailBean() {
        }

        protected DetailBean(Parcel in) {
            this.Id = in.readInt();
            this.ConditionCode = in.readString();
            this.MedicineId = in.readInt();
            this.InstrumentId = in.readInt();
            this.Name = in.readString();
            this.IsGroup = in.readString();
            this.GroupCount = in.readString();
            this.SaleCount = in.readString();
            this.ApprovalNumber = in.readString();
            this.PrescriptionType = in.readInt();
            this.Unit = in.readString();
            this.EnterpriseId = in.readString();
            this.EnterpriseName = in.readString();
        }

        /**
         * Used by createTypedArrayList in TempletDetail's Parcel constructor, and by Android
         * whenever a single DetailBean is unparcelled on its own.
         */
        public static final Creator<DetailBean> CREATOR = new Creator<DetailBean>() {
            @Override
            public DetailBean createFromParcel(Parcel source) {
                return new DetailBean(source);
            }

            @Override
            public DetailBean[] newArray(int size) {
                return new DetailBean[size];
            }
        };
    }
}
