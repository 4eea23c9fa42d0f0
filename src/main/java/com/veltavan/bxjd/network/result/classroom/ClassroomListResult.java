/*
 * Gson fills data from the JSON "result" array as ClassroomBean items, and getData returns that
 * list, or null if "result" was absent.
 */
package com.veltavan.bxjd.network.result.classroom;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.ClassroomBean;

import java.util.List;

public class ClassroomListResult extends BaseResult {

    @SerializedName("result")
    public List<ClassroomBean> data;

    @Override
    public List<ClassroomBean> getData() {
        return data;
    }
}
