/*
 * Holds one recommended counselor as plain getters and setters: a head image, name, city, several
 * int counters, free-text experience and extra info, a user id, and a list of GoodAtDirections.
 * The only derived value is getdirections, which joins the titles of those directions into one
 * space-separated string. The counters are ints, so any that are never set read as 0.
 */
package com.veltavan.bxjd.bean.counselor;

import java.util.List;

public class GoodCounselorItem {

    private String consultantHeadImg;
    private String consultantName;
    private String cityName;
    private int answerCount;
    private String experience;
    private String otherInfo;
    private int cosultationNum;
    private int schemeNum;
    private int usefulCount;
    private String userId;
    private int exist;
    private int meetedNum;
    private int youzhi;
    /**
     * May be null; getdirections copes with that.
     */
    private List<GoodAtDirections> goodAtDirections;

    public int getExist() {
        return exist;
    }

    public void setExist(int exist) {
        this.exist = exist;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public int getYouzhi() {
        return youzhi;
    }

    public void setYouzhi(int youzhi) {
        this.youzhi = youzhi;
    }

    public int getCosultationNum() {
        return cosultationNum;
    }

    public void setCosultationNum(int cosultationNum) {
        this.cosultationNum = cosultationNum;
    }


    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public int getSchemeNum() {
        return schemeNum;
    }

    public void setSchemeNum(int schemeNum) {
        this.schemeNum = schemeNum;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getConsultantHeadImg() {
        return consultantHeadImg;
    }

    public void setConsultantHeadImg(String consultantHeadImg) {
        this.consultantHeadImg = consultantHeadImg;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public int getUsefulCount() {
        return usefulCount;
    }

    public void setUsefulCount(int usefulCount) {
        this.usefulCount = usefulCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getMeetedNum() {
        return meetedNum;
    }

    public void setMeetedNum(int meetedNum) {
        this.meetedNum = meetedNum;
    }

    public List<GoodAtDirections> getGoodAtDirections() {
        return goodAtDirections;
    }

    /**
     * The list reference is kept as given, so later changes to the caller's list show up in
     * getdirections.
     */
    public void setGoodAtDirections(List<GoodAtDirections> goodAtDirections) {
        this.goodAtDirections = goodAtDirections;
    }

    /**
     * Appends each direction's title followed by one space, in list order: the titles "Car" and
     * "Life" give "Car Life " with a trailing space, and an empty list gives "". A null title is
     * appended as the text "null".
     */
    public String getdirections() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("");
        // Without this check a counselor with no directions would throw a NullPointerException;
        // instead it yields an empty string.
        if (goodAtDirections != null) {
            for (GoodAtDirections d : goodAtDirections) {
                stringBuffer.append(d.getTitle());
                stringBuffer.append(" ");
            }
        }
        // A new string is built on each call from the list as it stands at that moment, so nothing
        // is cached between calls.
        return stringBuffer.toString();
    }

    /**
     * One area a counselor is good at; of its fields, getdirections reads only title.
     */
    public static class GoodAtDirections {

        private String id;
        private String title;
        private String describe;
        private String sortOrder;
        private String logo;
        private String logoGray;
        private String tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        /**
         * sortOrder is held as a String, so it comes back exactly as set, with no numeric parsing.
         */
        public String getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLogoGray() {
            return logoGray;
        }

        public void setLogoGray(String logoGray) {
            this.logoGray = logoGray;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
