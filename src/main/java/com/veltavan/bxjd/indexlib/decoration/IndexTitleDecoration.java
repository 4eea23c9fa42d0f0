package com.veltavan.bxjd.indexlib.decoration;

import android.content.Context;

import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.veltavan.bxjd.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * The group titles of an indexed list: a title band above the first item of each tag, the current
 * one pinned at the top.
 */
public class IndexTitleDecoration extends SuspensionDecoration {

    public IndexTitleDecoration(Context context, List<? extends BaseIndexPinyinBean> data) {
        super(context, data);
    }

    public IndexTitleDecoration setData(List<? extends BaseIndexPinyinBean> data) {
        setmDatas(data);
        return this;
    }
}
