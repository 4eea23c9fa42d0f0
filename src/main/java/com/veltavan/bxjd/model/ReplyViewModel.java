/*
 * Holds one reply's id, text, author name, reply-to name and a prebuilt styled text for data
 * binding. The four text properties notify bound views when set; the id and the styled text are
 * plain stored values with no notification.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Spannable;

public class ReplyViewModel extends BaseObservable {

    private String mId;
    private String mContent;
    private String mName;
    private String mToName;
    private Spannable mSpannable;

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    @Bindable
    public String getContent() {
        return mContent;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
        notifyPropertyChanged(20);
    }

    @Bindable
    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
        notifyPropertyChanged(75);
    }

    @Bindable
    public String getToName() {
        return mToName;
    }

    public void setToName(String mToName) {
        this.mToName = mToName;
        notifyPropertyChanged(127);
    }

    @Bindable
    public Spannable getSpannable() {
        return mSpannable;
    }

    /**
     * Stores the value without sending a change notification, so bound views pick it up only when
     * they rebind.
     */
    public void setSpannable(Spannable mSpannable) {
        this.mSpannable = mSpannable;
    }
}
