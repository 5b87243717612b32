/*
 * Logs an AdEventBean, visible only in test mode, then hands it to FireBaseManager:
 * sendConvertEvent as a simple event, sendAdEvent with its parameters; a null bean throws.
 */
package app.report.core;

import com.ad.adwraplib.comm.firebase.FireBaseManager;

import app.report.model.AdEventBean;
import app.util.Logger;

public class ReportManager {

    public static void sendConvertEvent(AdEventBean bean) {
        Logger.logDebug("ReportManager", "sendConvert  event" + bean.event + ",bean = " + bean.toString());
        FireBaseManager.logSimpleEvent(bean);
    }

    public static void sendAdEvent(AdEventBean bean) {
        Logger.logDebug("ReportManager" + bean.event, bean.toString());
        FireBaseManager.logEventWithParams(bean);
    }

}
