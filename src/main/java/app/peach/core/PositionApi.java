package app.peach.core;

import com.sysaza.cndy.app.bean.PositionInfoPeach;

import l.r.o;
import l.r.x;

public interface PositionApi {
    /**
     * Single call that yields a PositionInfoPeach. Each caller supplies the url argument.
     */
    @o
    l.b_2<PositionInfoPeach> fetchPosition(@x String url);
}
