/*
 * Groups two lists of consultant entries, recommendConsultant and consultantCity, each typed by
 * its own inner class. Both inner classes carry the same eight String fields with matching getters
 * and setters, so code that reads one kind can read the other the same way, though the two types
 * are not interchangeable. All counts here are Strings, unlike the int tallies in
 * ConsultantInfoBean.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import java.util.List;

public class FindCounselorListBean {

    /**
     * Both lists are null until set, and the getters return the stored list itself, so callers
     * that add or remove items change this bean's content.
     */
    private List<RecommendConsultant> recommendConsultant;
    private List<ConsultantCity> consultantCity;

    public List<RecommendConsultant> getRecommendConsultant() {
        return recommendConsultant;
    }

    public void setRecommendConsultant(List<RecommendConsultant> recommendConsultant) {
        this.recommendConsultant = recommendConsultant;
    }

    public List<ConsultantCity> getConsultantCity() {
        return consultantCity;
    }

    public void setConsultantCity(List<ConsultantCity> consultantCity) {
        this.consultantCity = consultantCity;
    }

    /**
     * Declared without static, so every RecommendConsultant is tied to an enclosing
     * FindCounselorListBean, and plain code can only create one through an outer instance, as in
     * outer.new RecommendConsultant().
     */
    public class RecommendConsultant {

        /**
         * schemeNum, cosultationNum, meetedNum and usefulCount hold counts as text, so a caller
         * needing a number must parse them and handle null or non-numeric values itself.
         */
        private String schemeNum;
        private String cosultationNum;
        private String consultantName;
        private String cityName;
        private String goodAt;
        private String meetedNum;
        private String consultantAvatar;
        private String usefulCount;


        public String getConsultantName() {
            return consultantName;
        }

        public void setConsultantName(String consultantName) {
            this.consultantName = consultantName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getGoodAt() {
            return goodAt;
        }

        public void setGoodAt(String goodAt) {
            this.goodAt = goodAt;
        }

        public String getSchemeNum() {
            return schemeNum;
        }

        public void setSchemeNum(String schemeNum) {
            this.schemeNum = schemeNum;
        }

        public String getCosultationNum() {
            return cosultationNum;
        }

        public void setCosultationNum(String cosultationNum) {
            this.cosultationNum = cosultationNum;
        }

        public String getMeetedNum() {
            return meetedNum;
        }

        public void setMeetedNum(String meetedNum) {
            this.meetedNum = meetedNum;
        }

        public String getConsultantAvatar() {
            return consultantAvatar;
        }

        public void setConsultantAvatar(String consultantAvatar) {
            this.consultantAvatar = consultantAvatar;
        }

        public String getUsefulCount() {
            return usefulCount;
        }

        public void setUsefulCount(String usefulCount) {
            this.usefulCount = usefulCount;
        }
    }

    /**
     * Has the same field set and accessors as RecommendConsultant and is likewise non-static, so
     * it also needs an enclosing FindCounselorListBean to be created; changing one class's fields
     * does not change the other.
     */
    public class ConsultantCity {

        /**
         * As in RecommendConsultant, the counts are Strings and every field reads as null until
         * its setter runs.
         */
        private String schemeNum;
        private String cosultationNum;
        private String consultantName;
        private String cityName;
        private String goodAt;
        private String meetedNum;
        private String consultantAvatar;
        private String usefulCount;

        public String getConsultantName() {
            return consultantName;
        }

        public void setConsultantName(String consultantName) {
            this.consultantName = consultantName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getGoodAt() {
            return goodAt;
        }

        public void setGoodAt(String goodAt) {
            this.goodAt = goodAt;
        }

        public String getSchemeNum() {
            return schemeNum;
        }

        public void setSchemeNum(String schemeNum) {
            this.schemeNum = schemeNum;
        }

        public String getCosultationNum() {
            return cosultationNum;
        }

        public void setCosultationNum(String cosultationNum) {
            this.cosultationNum = cosultationNum;
        }

        public String getMeetedNum() {
            return meetedNum;
        }

        public void setMeetedNum(String meetedNum) {
            this.meetedNum = meetedNum;
        }

        public String getConsultantAvatar() {
            return consultantAvatar;
        }

        public void setConsultantAvatar(String consultantAvatar) {
            this.consultantAvatar = consultantAvatar;
        }

        public String getUsefulCount() {
            return usefulCount;
        }

        public void setUsefulCount(String usefulCount) {
            this.usefulCount = usefulCount;
        }
    }
}
