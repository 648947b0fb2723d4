/*
 * Holds sampling totals for one gene company and its project rows, filled through setters. Both
 * Take and its nested ProjectListBean parcel themselves field by field. Take writes its project
 * list with writeTypedList, so the nested CREATOR rebuilds each row on read. In both classes the
 * read order must match the write order.
 */
package com.peltelix.yly.HMessenger.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 取样统计（按基因公司）
 */
public class Take implements Parcelable {

    private int Id;
    private String Name;//基因公司
    /**
     * The company's sample count as held; this class does not check it against the counts in
     * ProjectList.
     */
    private int GeneCount;//取样数量
    private List<ProjectListBean> ProjectList;//检测项目

    /**
     * Leaves fields at null or 0 until setters fill them; ProjectList stays null unless
     * setProjectList is called.
     */
    public Take() {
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

    public int getGeneCount() {
        return GeneCount;
    }

    public void setGeneCount(int geneCount) {
        GeneCount = geneCount;
    }

    public List<ProjectListBean> getProjectList() {
        return ProjectList;
    }

    public void setProjectList(List<ProjectListBean> projectList) {
        ProjectList = projectList;
    }

    /**
     * One test project under the company, filled with the same setter style. Its Parcel
     * constructor and writeToParcel both use the order int, string, string, int.
     */
    public static class ProjectListBean implements Parcelable {
        private int Id;
        private String ProjectCode;//项目编码
        private String Name;//项目名称
        private int GeneCount;//数量

        public ProjectListBean() {
        }

        public void setId(int id) {
            Id = id;
        }

        public String getProjectCode() {
            return ProjectCode;
        }

        public void setProjectCode(String projectCode) {
            ProjectCode = projectCode;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getGeneCount() {
            return GeneCount;
        }

        public void setGeneCount(int geneCount) {
            GeneCount = geneCount;
        }

        /**
         * Reads Id, ProjectCode, Name and GeneCount in the exact order writeToParcel wrote them.
         * Because the two middle fields are both strings, swapping them would not raise any error.
         */
        protected ProjectListBean(Parcel in) {
            Id = in.readInt();
            ProjectCode = in.readString();
            Name = in.readString();
            GeneCount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(Id);
            dest.writeString(ProjectCode);
            dest.writeString(Name);
            dest.writeInt(GeneCount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ProjectListBean> CREATOR = new Creator<ProjectListBean>() {
            @Override
            public ProjectListBean createFromParcel(Parcel in) {
                return new ProjectListBean(in);
            }

            @Override
            public ProjectListBean[] newArray(int size) {
                return new ProjectListBean[size];
            }
        };
    }

    /**
     * Mirrors writeToParcel below; ProjectList is read last and comes back as null if null was
     * written.
     */
    protected Take(Parcel in) {
        Id = in.readInt();
        Name = in.readString();
        GeneCount = in.readInt();
        ProjectList = in.createTypedArrayList(ProjectListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Name);
        dest.writeInt(GeneCount);
        dest.writeTypedList(ProjectList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Entry point Android uses to rebuild a Take from a Parcel or to allocate an array of them.
     */
    public static final Creator<Take> CREATOR = new Creator<Take>() {
        @Override
        public Take createFromParcel(Parcel in) {
            return new Take(in);
        }

        @Override
        public Take[] newArray(int size) {
            return new Take[size];
        }
    };
}
