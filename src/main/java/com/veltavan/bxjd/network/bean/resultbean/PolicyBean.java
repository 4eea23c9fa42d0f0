/*
 * Holds one insurance policy as read from a result: its dates, plate number, photos, cost, insured
 * person and sharing state, with status, type and share status each given as a ValueBean pair of
 * value and name. Company details and a record of who it was shared to sit in nested classes, and
 * ShareToRecordBean points to a UserBean for its creator. Dates and costs stay Strings, so callers
 * parse or format them themselves.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import java.util.List;

public class PolicyBean {
    private String id;
    private String startDate;
    private String endDate;
    private String plateNo;
    private List<String> photoUrls;
    private String insureCosts;
    private String insuredHumanName;
    /**
     * sharePolicy is the one field with a setter; a caller can flip it locally, and that change
     * shows in isSharePolicy but not in policyShareStatus, which keeps its received value.
     */
    private boolean sharePolicy;
    private InsureAttributeBean insureAttribute;
    private ValueBean policyStatus;
    private ValueBean insureType;
    private InsureCompanyBean insureCompany;
    private ValueBean policyShareStatus;
    private ShareToRecordBean shareToRecord;

    public String getId() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPlateNo() {
        return plateNo;
    }

    /**
     * Returns the stored list itself, not a copy; null if never assigned.
     */
    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public String getInsureCosts() {
        return insureCosts;
    }

    public String getInsuredHumanName() {
        return insuredHumanName;
    }

    public boolean isSharePolicy() {
        return sharePolicy;
    }

    public void setSharePolicy(boolean sharePolicy) {
        this.sharePolicy = sharePolicy;
    }

    public InsureAttributeBean getInsureAttribute() {
        return insureAttribute;
    }

    public ValueBean getPolicyStatus() {
        return policyStatus;
    }

    public ValueBean getInsureType() {
        return insureType;
    }

    public InsureCompanyBean getInsureCompany() {
        return insureCompany;
    }

    public ValueBean getPolicyShareStatus() {
        return policyShareStatus;
    }

    public ShareToRecordBean getShareToRecord() {
        return shareToRecord;
    }

    public static class InsureAttributeBean {
        /**
         * An int, so an absent order reads as 0.
         */
        private int order;

        public int getOrder() {
            return order;
        }
    }

    /**
     * Shared by policyStatus, insureType and policyShareStatus, each a value with its name.
     */
    public static class ValueBean {
        private String value;
        private String name;

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }

    public static class InsureCompanyBean {
        private String id;
        private String shortName;
        private String customerPhone;
        private String icon;

        public String getId() {
            return id;
        }

        public String getShortName() {
            return shortName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class ShareToRecordBean {
        private String sharedToUserName;
        private UserBean createUser;

        public String getSharedToUserName() {
            return sharedToUserName;
        }

        public UserBean getCreateUser() {
            return createUser;
        }
    }
}
