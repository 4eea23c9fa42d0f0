/*
 * Pairs a keyName string with a list of NounDetailBean entries; the list is stored and returned by
 * reference and stays null until set.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import java.util.List;

public class NounBean {

    private String keyName;
    private List<NounDetailBean> nounList;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public List<NounDetailBean> getNounList() {
        return nounList;
    }

    public void setNounList(List<NounDetailBean> nounList) {
        this.nounList = nounList;
    }
}
