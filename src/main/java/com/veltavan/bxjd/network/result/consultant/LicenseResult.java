/*
 * Its "result" member is read into LicenseUpBean, a type from the uploadbean package rather than
 * resultbean, and getData returns it.
 */
package com.veltavan.bxjd.network.result.consultant;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.uploadbean.LicenseUpBean;

public class LicenseResult extends BaseResult {

    @SerializedName("result")
    public LicenseUpBean data;

    @Override
    public LicenseUpBean getData() {
        return data;
    }
}
