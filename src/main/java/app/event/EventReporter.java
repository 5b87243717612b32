/*
 * Copies an EventBean's four fields into a new AdEventBean, logs it, and hands it to
 * FireBaseManager. sendEvent uses logEventWithParams and sendConvert uses logSimpleEvent. A null
 * EventBean throws NullPointerException on the first field read.
 */
package app.event;

import com.ad.adwraplib.comm.firebase.FireBaseManager;

import app.prefs.AppLog;
import app.report.model.AdEventBean;

public class EventReporter {
    public static void sendEvent(EventBean eventBean) {
        AdEventBean eventBeanPeach = new AdEventBean(eventBean.event,
                eventBean.eventId, eventBean.privateProperty, eventBean.propertyResults);
        // The log tag includes the event group, so each group logs under its own tag.
        AppLog.log("ReportManagerPeach" + eventBeanPeach.event, eventBeanPeach.toString());
        FireBaseManager.logEventWithParams(eventBeanPeach);
    }

    public static void sendConvert(EventBean eventBean) {
        AdEventBean eventBeanPeach = new AdEventBean(eventBean.event,
                eventBean.eventId, eventBean.privateProperty, eventBean.propertyResults);
        AppLog.log("ReportManagerPeach", "sendConvert "+" event"+eventBeanPeach.event +
                ",bean = "+eventBeanPeach.toString());
        FireBaseManager.logSimpleEvent(eventBeanPeach);
    }
}
