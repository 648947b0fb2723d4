/*
 * Both fields have only getters; no code here assigns them.
 */
package com.peltelix.yly.SAngel.bean;

/**
 * 操作视频：文件名与大小
 */
public class Video {

    private String name;
    private String size;

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }
}
