/*
 * Holds one deep link URL with its images and renders both as text.
 */
package com.ad.adwraplib.comm.firebase.bean;

import java.io.Serializable;
import java.util.List;

public class SelfDeepLinkInfo implements Serializable {
    public String deepLinkUrl;
    public List<SelfImageInfo> imageInfoList;

    @Override
    public String toString() {
        // Each image becomes {…} with a trailing comma, e.g. two images give [{a},{b},]; a null or
        // empty list gives [].
        StringBuilder builder = new StringBuilder("[");
        if (imageInfoList != null && !imageInfoList.isEmpty()) {
            for (SelfImageInfo info:imageInfoList) {
                builder.append("{" + info.toString() + "},");
            }
        }
        builder.append("]");
        return "SelfAdContentInfo{" +
                "deeplinkList=" + deepLinkUrl +
                ", imageInfoList=" + builder +
                '}';
    }
}
