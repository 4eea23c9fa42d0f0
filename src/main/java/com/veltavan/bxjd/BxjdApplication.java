/*
 * Application subclass that publishes itself through a static instance set in onCreate and brings
 * up the app's SDKs there: live streaming and IM through initSdk, JPush with a custom notification
 * layout, GrowingIO, Umeng share, the logger, SpUtils and LeakCanary. It keeps a list of
 * activities that register and unregister themselves, so one activity class can be finished from
 * anywhere. It also holds the chosen city and a lazily created LocationHelper, trims Glide's
 * memory cache on memory pressure, and resets any non-default system font scale.
 */
package com.veltavan.bxjd;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.LogLevel;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.veltavan.bxjd.live.common.utils.TCLog;
import com.veltavan.bxjd.live.im.TCIMInitMgr;
import com.tencent.rtmp.TXLiveBase;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.utils.SpUtils;
import com.veltavan.bxjd.helper.LocationHelper;

import java.util.ArrayList;
import java.util.List;

public class BxjdApplication extends Application {
    /**
     * Null until onCreate runs, so getInstance returns null if called earlier.
     */
    private static BxjdApplication instance;
    private List<Activity> activities = new ArrayList<>();
    private static String appName = "bxjd";
    private LocationHelper locationHelper;
    /**
     * Starts as "" and never becomes null, because setLocationCity maps a null city to "".
     */
    private String cityName = "";
    private boolean loggedIn;
    private boolean consultant;
    private String role;

    public static BxjdApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initSdk and the other SDK calls, so code run from them can already reach
        // getInstance.
        instance = this;
        initSdk();

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // Keeps at most 3 of this app's push notifications in the tray.
        JPushInterface.setLatestNotificationNumber(instance, 3);
        GrowingIO.startWithConfiguration(this, new Configuration()
                .useID()
                .trackAllFragments());

        // Registered under builder id 2, so only pushes that ask for builder 2 use this custom
        // layout and logo.
        CustomPushNotificationBuilder builder = new
                CustomPushNotificationBuilder(this, R.layout.customer_notitfication_layout, R.id.icon, R.id.title, R.id.text);
                builder.statusBarDrawable = R.mipmap.logo;
                builder.layoutIconDrawable = R.mipmap.logo;
                JPushInterface.setPushNotificationBuilder(2, builder);

        //友盟分享初始化
        UMShareAPI.get(this);

        {
            PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        }
        // LogLevel.NONE keeps the orhanobut logger silent.
        com.orhanobut.logger.Logger.init(appName).logLevel(LogLevel.NONE);
        // Must run before any SpUtils.getString call, such as the access-token lookups in
        // ActivityNavigator.
        SpUtils.init(instance);
        com.squareup.leakcanary.LeakCanary.install(this);
    }

    public LocationHelper getLocationHelper() {
        // Created on first call and reused after that.
        if (locationHelper == null) {
            locationHelper = new LocationHelper(this);
        }
        return locationHelper;
    }

    /** The city the user located or picked last ("" until then). */
    public String getCityName() {
        return cityName;
    }

    public void setLocationCity(String city) {
        cityName = city == null ? "" : city;
    }

    /**
     * Writes the same field as setLocationCity, so located and picked cities overwrite each other.
     */
    public void setLocatedCity(String city) {
        setLocationCity(city);
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setConsultant(boolean consultant) {
        this.consultant = consultant;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Walks the whole list and keeps the last match, so only one instance is finished even if
     * several of that class are registered. Removal happens after the loop, which avoids changing
     * the list while iterating it.
     */
    public void finishActivity(Class<?> activity) {
        Activity item = null;
        for (Activity tmp : activities) {
            if (tmp.getClass().equals(activity)) item = tmp;
        }
        if (item != null) {
            item.finish();
            activities.remove(item);
        }
    }

    public boolean hasActivities() {
        // True once at least one registered activity has not yet been removed.
        return activities != null && activities.size() > 0;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (Activity activity : activities) {
            activity.finish();
        }
        System.exit(0);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI is hidden, Glide's whole memory cache is dropped; other levels are handed to
        // Glide's own trimMemory.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        } else {
            Glide.get(this).trimMemory(level);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(newConfig.fontScale != 1){
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any font scale other than 1 makes this replace the configuration with a default one, so
        // app text ignores the system font-size setting.
        if(resources.getConfiguration().fontScale != 1){
            android.content.res.Configuration configuration = new android.content.res.Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            createConfigurationContext(configuration);
        }
        return resources;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, which runs before onCreate, so classes in secondary dex
        // files load before any SDK setup touches them.
        MultiDex.install(base);
    }

    public void initSdk() {
        // Uses the application context so the IM and live SDKs hold no Activity.
        TCIMInitMgr.init(getApplicationContext());
        TXLiveBase.getInstance().listener = new TCLog(getApplicationContext());
        android.util.Log.w("TCLog", "app init sdk");
    }
}
