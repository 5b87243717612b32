/*
 * Image URL and description, both defaulting to empty strings, with a quoted text form.
 */
package com.ad.adwraplib.comm.firebase.bean;

import java.io.Serializable;

public class SelfImageInfo implements Serializable {
    public String url = "";
    public String description = "";

    @Override
    public String toString() {
        return "SelfImageInfo{" +
                "url='" + url + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
