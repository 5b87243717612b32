/*
 * Groups servers into three lists: frequently used, all locations and VIP. toString prints each
 * ServerInfo through its own toString, and a list that was never set prints as null.
 */
package de.blinkt.openvpn.bean;

import java.io.Serializable;
import java.util.List;

public class ServerInfoConfig implements Serializable {

    public List<ServerInfo> frequently;
    public List<ServerInfo> locations;
    public List<ServerInfo> vipList;

    @Override
    public String toString() {
        return "ServerInfoConfig{" +
                "frequently=" + frequently +
                ", locations=" + locations +
                ", vipList=" + vipList +
                '}';
    }
}
