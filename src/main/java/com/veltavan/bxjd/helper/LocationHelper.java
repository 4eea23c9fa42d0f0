package com.veltavan.bxjd.helper;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltavan.bxjd.network.bean.resultbean.AddressBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One-shot location through the Baidu LocationClient (city, province, coordinates, keeping the
 * last fix), and the province/city list of assets/address2.json with each city's id.
 */
public class LocationHelper {

    private final Context context;
    private final LocationClient client;
    private BDLocation last;
    private List<AddressBean> provinces;
    private final Set<Object> registered = new HashSet<>();

    public LocationHelper(Context context) {
        this.context = context.getApplicationContext();
        client = new LocationClient(this.context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
        // registered first, so the last fix is kept before the screens' listeners run
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                last = location;
            }

            @Override
            public void onConnectHotSpotMessage(String mac, int state) {
            }
        });
    }

    /** Screens register again on each request; a listener is handed to the client once. */
    public void registerListener(BDAbstractLocationListener listener) {
        if (registered.add(listener)) {
            client.registerLocationListener(listener);
        }
    }

    /** A screen hands its listener back when it closes, so the shared client no longer holds it. */
    public void unregisterListener(BDAbstractLocationListener listener) {
        registered.remove(listener);
        client.unRegisterLocationListener(listener);
    }

    public void unregisterListener(BDLocationListener listener) {
        registered.remove(listener);
        client.unRegisterLocationListener(listener);
    }

    public void registerListener(BDLocationListener listener) {
        if (registered.add(listener)) {
            client.registerLocationListener(listener);
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        registerListener(listener);
    }

    public void setLocationListener(BDAbstractLocationListener listener) {
        registerListener(listener);
    }

    public void start() {
        client.start();
    }

    public void startLocation() {
        start();
    }

    /** Asks for a new fix: restarts the client. */
    public void requestLocation() {
        client.stop();
        client.start();
    }

    public void stop() {
        client.stop();
    }

    public void stopLocation() {
        stop();
    }

    public void release() {
        stop();
    }

    /** The last fix's city ("" before the first fix). */
    public String getRegion() {
        return last == null || last.getCity() == null ? "" : last.getCity();
    }

    /** The last fix's province ("" before the first fix). */
    public String getAddress() {
        return last == null || last.getProvince() == null ? "" : last.getProvince();
    }

    public double getLatitude() {
        return last == null ? 0 : last.getLatitude();
    }

    public double getLongitude() {
        return last == null ? 0 : last.getLongitude();
    }

    /** The provinces with their cities, read once from assets/address2.json. */
    public synchronized List<AddressBean> getProvinces() {
        if (provinces == null) {
            try (Reader reader = new InputStreamReader(context.getAssets().open("address2.json"), "UTF-8")) {
                provinces = new Gson().fromJson(reader, new TypeToken<List<AddressBean>>() { }.getType());
            } catch (IOException e) {
                provinces = new ArrayList<>();
            }
        }
        return provinces;
    }

    public List<AddressBean> getAddressList() {
        return getProvinces();
    }

    /** The id of the city of that name, or "" when the list has none. */
    public String getCityCode(String city) {
        return getCityId(city, getProvinces());
    }

    public String getCityId(String city) {
        return getCityCode(city);
    }

    public String getCityId(String city, List<AddressBean> addressList) {
        if (city != null && addressList != null) {
            for (AddressBean province : addressList) {
                if (province.getCitys() == null) {
                    continue;
                }
                for (AddressBean.CityBean item : province.getCitys()) {
                    if (city.equals(item.getName())) {
                        return item.get_id();
                    }
                }
            }
        }
        return "";
    }
}
