/*
 * Carries a domain name, bucket name and file name as plain strings. Only setters exist, and each
 * stores its argument unchanged.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

public class QiniuBean {
    private String domainName;
    private String bucketName;
    private String fileName;

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
