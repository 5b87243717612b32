package de.blinkt.openvpn.bean;

import java.io.Serializable;

public class IpInfo implements Serializable {

    public IpInfo(String ip){
        this.ip = ip;
    }

    public String ip = "";

    public String getIPString(){
        if (ip.trim().startsWith("remote")){
            // The trim applies only to the check above, so a line with leading spaces splits into
            // an empty first token and gives null.
            String[] ips = ip.split(" ");
            if (ips.length > 2 && ips[0].equalsIgnoreCase("remote")){
                return ips[1];
            }
            return null;
        }
        return null;
    }

    @Override
    public String toString() {
        return "IpInfo{" +
                "ip='" + ip + '\'' +
                '}';
    }
}
