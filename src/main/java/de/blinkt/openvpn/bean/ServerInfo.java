/*
 * Describes one selectable VPN server: its location, a copied list of IpInfo entries, speed, and
 * flags for selection, measured speed and VIP. If the list is not given, the country defaults to
 * "UK" and the speed to 300. The display getters build text from app string resources through
 * AppContext, while isSame compares two servers by their ips and location.
 */
package de.blinkt.openvpn.bean;

import app.util.AppContext;

import app.vpn.api.AppResources;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServerInfo implements Serializable {

    public long speed = 300;
    public String country = "UK";
    public String city;
    public boolean isSelect = false;
    public List<IpInfo> ipInfoList = new ArrayList<>();
    public boolean hasSpeed = false;
    public boolean isVip = false;

    public ServerInfo(List<IpInfo> ipInfoList){
        // The entries are copied into this object's own list, so later changes to the caller's
        // list are not seen here; an empty list simply leaves it empty.
        if (ipInfoList.isEmpty()){
            return;
        }
        this.ipInfoList.addAll(ipInfoList);
    }

    public ServerInfo(String country,String city,List<IpInfo> ipInfoList){
        this.city = city;
        this.country = country;
        if (ipInfoList.isEmpty()){
            return;
        }
        this.ipInfoList.addAll(ipInfoList);
    }

    public ServerInfo(String country,String city,boolean isSelect,List<IpInfo> ipInfoList){
        this.city = city;
        this.country = country;
        this.isSelect = isSelect;
        if (ipInfoList.isEmpty()){
            return;
        }
        this.ipInfoList.addAll(ipInfoList);

    }

    public String getCountry() {
        // Joins a resource prefix with the country, a space and the city; a null city prints as
        // "null".
        return AppContext.get().getResources().getString(AppResources.Strings.server_position)+country+" "+city;
    }

    public String getIpInfoList(){
        StringBuilder ipString = new StringBuilder("");
        for (IpInfo info : ipInfoList){
            // Every ip is followed by a newline, so two entries "a" and "b" give "a\nb\n", and an
            // empty list gives "".
            ipString.append(info.ip + "\n");
        }
        return ipString.toString();
    }

    public String getSpeedTips() {
        // Appends the speed and "ms" to a resource prefix, so the default speed gives a text
        // ending in "300ms".
        return AppContext.get().getResources().getString(AppResources.Strings.speed)+speed+"ms";
    }

    /**
     * Compares ips by position, trimmed and case-insensitive, so the same ips in a different order
     * don't match. Country and city are compared last; two missing cities match.
     */
    public boolean isSame(ServerInfo serverInfo) {
        // Checking the size first keeps the loop below from indexing past the end of the other
        // list.
        if (serverInfo.ipInfoList.size() != ipInfoList.size()){
            return false;
        }else {
            for (int i = 0; i < ipInfoList.size(); i++) {
                if (!ipInfoList.get(i).ip.trim().equalsIgnoreCase(serverInfo.ipInfoList.get(i).ip.trim())){
                    return false;
                }
            }
        }
        return country.trim().equalsIgnoreCase(serverInfo.country.trim())
                && (city == null ? serverInfo.city == null
                        : serverInfo.city != null && city.trim().equalsIgnoreCase(serverInfo.city.trim()));
    }

    /**
     * Reads only the first IpInfo; an empty list prints as null.
     */
    @Override
    public String toString() {
        return "ServerInfo{" +
                "ipInfoList=" + (ipInfoList.isEmpty() ? null : ipInfoList.get(0).ip)+
                ", speed=" + speed +
                ", country='" + country + '\'' +
                ", city='" + city + '\'' +
                ", isSelect=" + isSelect +
                '}';


    }
}
