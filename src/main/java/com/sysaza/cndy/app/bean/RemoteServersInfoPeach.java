/*
 * Serializable response envelope with a numeric code, message, success flag and timestamp around a
 * ServerInfoConfig payload held in result.
 */
package com.sysaza.cndy.app.bean;

import de.blinkt.openvpn.bean.ServerInfoConfig;

import java.io.Serializable;

public class RemoteServersInfoPeach implements Serializable{

    public int code;

    /**
     * Starts as an empty string, so toString prints '' rather than null when no message was set.
     */
    public String message = "";
    public boolean success;
    public long timestamp;
    public ServerInfoConfig result;

    @Override
    public String toString() {
        return "RemoteServersInfoPeach{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", success=" + success +
                ", timestamp=" + timestamp +
                ", serverInfoConfig=" + result +
                '}';
    }
}
