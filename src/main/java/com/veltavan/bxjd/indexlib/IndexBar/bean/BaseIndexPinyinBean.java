package com.veltavan.bxjd.indexlib.IndexBar.bean;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

/**
 * An item of an indexed list: its index tag (the group title, e.g. an initial letter) is set by
 * hand, or derived by IndexBar.setSourceData from the pinyin of getTarget().
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface {
    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    /**
     * The text whose pinyin gives the tag.
     */
    public abstract String getTarget();

    /**
     * False keeps a tag set by hand.
     */
    public boolean isNeedToPinyin() {
        return true;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
