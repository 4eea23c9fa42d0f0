package com.veltavan.bxjd.ptr.indicator;

/**
 * How far the content of a PtrFrameLayout is pulled down, now and at the previous move.
 */
public class PtrIndicator {

    private int currentPosY;
    private int lastPosY;

    public int getCurrentPosY() {
        return currentPosY;
    }

    public int getLastPosY() {
        return lastPosY;
    }

    public void setCurrentPos(int posY) {
        lastPosY = currentPosY;
        currentPosY = posY;
    }
}
