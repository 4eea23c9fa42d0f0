/*
 * Holds the server base URLs and three build switches, all off. getBaseUrl always returns the
 * production URL, which RetrofitClient uses when no URL is saved in preferences.
 */
package com.example.webdemo.network;

/**
 * 地址
 */
public class ApiUrls {

    public static final boolean ENABLE_MOCK = false;
    public static final boolean ENABLE_LOG = false;
    public static final boolean ENABLE_DEBUG = false;

    //请在这里填写服务器主机地址，注意，请勿删除原有地址
    public static final String LOCAL_BASE_URL = "http://192.168.0.204:15080";
    public static final String DEV_BASE_URL = "http://192.168.0.203:15080";
    public static final String PRE_BASE_URL = "https://api-pre.service.example";
    public static final String PROD_BASE_URL = "https://api.service.example";

    public static String getBaseUrl() {
        return PROD_BASE_URL;
    }

}
