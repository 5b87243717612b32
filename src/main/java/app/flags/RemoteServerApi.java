package app.flags;

import com.sysaza.cndy.app.bean.RemoteServersInfoPeach;

import l.r.o;

public interface RemoteServerApi {

    /**
     * Takes no arguments. The path is relative, with no leading slash.
     */
    @o("openvpm/getRemoteList")
    l.b_2<RemoteServersInfoPeach> getRemoteServers();
}
