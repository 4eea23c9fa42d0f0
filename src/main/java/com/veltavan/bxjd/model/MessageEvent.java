/*
 * Event object carrying an int code plus, depending on the constructor used, a position, a token
 * bean or a long number. Fields that a constructor does not set stay at 0 or null, so a receiver
 * should read only the field that goes with the code.
 */
package com.veltavan.bxjd.model;

import com.veltavan.bxjd.network.bean.resultbean.TokenBean;

public class MessageEvent {
    private long mNum;
    private int mCode;
    private int mPosition;
    private TokenBean mTokenBean;

    /**
     * Code only: position and number read as 0 and the token bean as null.
     */
    public MessageEvent(int code) {
        this.mCode = code;
    }
    public MessageEvent(int code,int position) {
        this.mCode = code;
        this.mPosition=position;
    }
public MessageEvent(int code,TokenBean bean) {
        this.mCode = code;
    this.mTokenBean=bean;
    }
    public MessageEvent(int code,long num) {
        this.mCode = code;
        this.mNum=num;
    }
    public int getCode() {
        return mCode;
    }

    public long getNum() {
        return mNum;
    }

    public int getPosition() {
        return mPosition;
    }

    public TokenBean getTokenBean() {
        return mTokenBean;
    }
}
