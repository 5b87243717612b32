/*
 * Holds one location lookup result as public fields: status, region, country, city, timezone,
 * coordinates and the query string. It is Serializable so it can be passed between Android
 * components.
 */
package com.sysaza.cndy.app.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class PositionInfoPeach implements Serializable {

    public String status;
    public String regionName;
    public String country;
    public String city;
    public String timezone;
    public double lat;
    public double lon;
    public String query;

    /**
     * Builds the text by string concatenation, so an unset lat gives "0.0".
     */
    public String getLatitude(){
        return lat + "";
    }

    public String getLongitude(){
        return lon + "";
    }

    @Override
    public String toString() {
        return "PositionInfoPeach{" +
                "status='" + status + '\'' +
                ", regionName='" + regionName + '\'' +
                ", country='" + country + '\'' +
                ", city='" + city + '\'' +
                ", timezone='" + timezone + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", query='" + query + '\'' +
                '}';
    }

    /**
     * True only when regionName, city and country are all null or empty; status, timezone, query
     * and the coordinates are not checked.
     */
    public boolean isEmpty(){
        return TextUtils.isEmpty(regionName) && TextUtils.isEmpty(city) && TextUtils.isEmpty(country);
    }
}
