/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served by Maven Central and
 * needing a native library): the listener base class; only the fix is required.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }
}
