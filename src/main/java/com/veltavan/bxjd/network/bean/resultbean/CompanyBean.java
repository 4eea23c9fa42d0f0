/*
 * Holds a company listing in two shapes: a flat hot list, and groups of companies that share an
 * initial letter. The grouped entries reuse the hot-list fields by inheritance, so one layout of
 * id, name, phone and icon serves both.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import java.util.List;

public class CompanyBean {
    private List<HotListBean> hotList;
    private List<CompaniesBean> companies;

    /**
     * Returns the stored list itself, not a copy; null when it was never assigned.
     */
    public List<HotListBean> getHotList() {
        return hotList;
    }

    public List<CompaniesBean> getCompanies() {
        return companies;
    }

    public static class HotListBean {
        private String id;
        private String name;
        private String phone;
        private String icon;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class CompaniesBean {
        private List<SamePrefixLetterCompaniesBean> samePrefixLetterCompanies;

        public List<SamePrefixLetterCompaniesBean> getSamePrefixLetterCompanies() {
            return samePrefixLetterCompanies;
        }

        /** A company under its initial letter: the same fields as a hot-list entry. */
        public static class SamePrefixLetterCompaniesBean extends HotListBean {
        }
    }
}
