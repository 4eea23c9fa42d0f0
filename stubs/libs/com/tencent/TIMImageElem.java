/*
 * Stand-in for the Tencent IM SDK (com.tencent TIM*, not served by Maven Central and needing a
 * native library and Tencent's servers): an image part of a message, from a local file; its one
 * image points at that file.
 */
package com.tencent;

import java.io.File;
import java.util.ArrayList;

public class TIMImageElem extends TIMElem {

    private String path = "";

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public ArrayList<TIMImage> getImageList() {
        ArrayList<TIMImage> images = new ArrayList<>();
        images.add(new TIMImage(new File(path).toURI().toString()));
        return images;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
