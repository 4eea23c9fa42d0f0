/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served by Maven Central and
 * needing a native library). After start() it delivers, on the main thread, a fix read from these
 * system properties (defaults in brackets):
 *   baidu.location.type       location type, 61 GPS or 161 network [161]
 *   baidu.location.latitude   [22.543099]
 *   baidu.location.longitude  [114.057868]
 *   baidu.location.province   [广东省]
 *   baidu.location.city       [深圳市]
 *   baidu.location.address    [广东省深圳市福田区深南大道]
 * Province, city and address are only filled in when the option asks for the address.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final List<BDAbstractLocationListener> abstractListeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            for (BDAbstractLocationListener listener : new ArrayList<>(abstractListeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private BDLocation currentLocation() {
        boolean address = option.isNeedAddress;
        return new BDLocation(
                Integer.parseInt(System.getProperty("baidu.location.type", "161")),
                Double.parseDouble(System.getProperty("baidu.location.latitude", "22.543099")),
                Double.parseDouble(System.getProperty("baidu.location.longitude", "114.057868")),
                address ? System.getProperty("baidu.location.province", "广东省") : null,
                address ? System.getProperty("baidu.location.city", "深圳市") : null,
                address ? System.getProperty("baidu.location.address", "广东省深圳市福田区深南大道") : null);
    }
}
