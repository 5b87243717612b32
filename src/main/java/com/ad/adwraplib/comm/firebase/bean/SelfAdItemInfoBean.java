/*
 * One self-ad entry: an ad type string and its deep link list.
 */
package com.ad.adwraplib.comm.firebase.bean;

import java.io.Serializable;
import java.util.List;

public class SelfAdItemInfoBean implements Serializable {
    public String adType = "";
    public List<SelfDeepLinkInfo> deeplinkList;
}
