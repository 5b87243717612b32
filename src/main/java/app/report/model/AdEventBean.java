/*
 * Carries one analytics event: a group name and an event id, plus optional privateProperty,
 * propertyResults, adType and description. Every setter writes one field and returns the same
 * instance, so calls chain but change that object in place; the with* helpers are other names for
 * two of those setters.
 */
package app.report.model;

public class AdEventBean {

    public String event;
    public String eventId;
    public String privateProperty;
    public String propertyResults;
    public String adType;
    public String description;

    /**
     * Optional fields left out stay null, and toString prints them as the text null.
     */
    public AdEventBean(String eventName, String eventId) {
        this.event = eventName;
        this.eventId = eventId;
    }

    public AdEventBean(String eventName, String eventId, String privateProperty) {
        this.event = eventName;
        this.eventId = eventId;
        this.privateProperty = privateProperty;
    }

    public AdEventBean(String eventName, String eventId, String privateProperty, String propertyResults) {
        this.event = eventName;
        this.eventId = eventId;
        this.privateProperty = privateProperty;
        this.propertyResults = propertyResults;
    }

    public AdEventBean setAdType(String type) {
        this.adType = type;
        return this;
    }

    public AdEventBean setDescription(String description) {
        this.description = description;
        return this;
    }

    public AdEventBean setEvent(String event) {
        this.event = event;
        return this;
    }

    public AdEventBean setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public AdEventBean setPrivateProperty(String privateProperty) {
        this.privateProperty = privateProperty;
        return this;
    }

    public AdEventBean setPropertyResults(String propertyResults) {
        this.propertyResults = propertyResults;
        return this;
    }

    /**
     * The scene goes into propertyResults and the ad source into adType, the two parts that
     * FireBaseManager.logEventWithParams adds to the event id.
     */
    public AdEventBean withScene(String scene) {
        return setPropertyResults(scene);
    }

    /**
     * Writes propertyResults just as withScene does, so either call replaces the other's value.
     */
    public AdEventBean withSceneKey(String sceneKey) {
        return setPropertyResults(sceneKey);
    }

    /**
     * withPlatform, withNetwork, withPosition and withSource all write adType, so the last call
     * wins: withPlatform("a").withSource("b") leaves adType "b".
     */
    public AdEventBean withPlatform(String platform) {
        return setAdType(platform);
    }

    public AdEventBean withNetwork(String network) {
        return setAdType(network);
    }

    public AdEventBean withPosition(String position) {
        return setAdType(position);
    }

    public AdEventBean withSource(String source) {
        return setAdType(source);
    }

    @Override
    public String toString() {
        // description is left out, so two beans that differ only in description log the same text.
        return "AdEventBean{" +
                "event='" + event + '\'' +
                ", event_id='" + eventId + '\'' +
                ", privateProperty='" + privateProperty + '\'' +
                ", propertyResults='" + propertyResults + '\'' +
                ", adType='" + adType + '\'' +
                '}';
    }
}
