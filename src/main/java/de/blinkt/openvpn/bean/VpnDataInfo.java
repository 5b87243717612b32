/*
 * A snapshot of VPN traffic: totals in and out, current speed in each direction, the last receive
 * time and the duration. toString formats the four byte values with ByteFormat.format and a second
 * argument of 2, adds "/s" to the speeds, and prints the time fields as raw numbers.
 */
package de.blinkt.openvpn.bean;

import app.util.ByteFormat;

import java.io.Serializable;

public class VpnDataInfo implements Serializable {

    public long totalByteIn;
    public long totalByteOut;
    public long byteInSpeed;
    public long byteOutSpeed;
    public long lastReceiveTime;

    public long duration;

    @Override
    public String toString() {
        return "totalByteIn=" + ByteFormat.format(totalByteIn, 2) + "\n" +
                "totalByteOut=" + ByteFormat.format(totalByteOut, 2) + "\n" +
                "byteInSpeed=" + ByteFormat.format(byteInSpeed, 2) + "/s\n" +
                "byteOutSpeed=" + ByteFormat.format(byteOutSpeed, 2) + "/s\n" +
                "lastReceiveTime=" + lastReceiveTime + "\n" +
                "duration=" + duration;
    }
}
