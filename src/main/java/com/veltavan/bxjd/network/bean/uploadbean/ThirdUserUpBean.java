/*
 * Carries a third-party user's profile: open id, nickname, avatar, sex, source platform, and
 * location down to city. It offers setters only.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

public class ThirdUserUpBean {
    private String openId;
    private String nickname;
    private String avatar;
    /**
     * Being an int, this reads 0 until setSex is called, while every other field here starts as
     * null.
     */
    private int sex;
    private String thirdparty;
    private String country;
    private String province;
    private String city;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setThirdparty(String thirdparty) {
        this.thirdparty = thirdparty;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
