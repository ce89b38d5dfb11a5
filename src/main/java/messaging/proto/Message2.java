/*
 * Holds one message's metadata in final fields set once by the constructor. The constructor does
 * no validation and supplies no defaults, so null strings and null enum references are stored as
 * given. The message kind, platform and event are typed by MessageType, PlatformType and
 * EventType, and priority and ttl are plain ints with no range check.
 */
package messaging.proto;

public final class Message2 {
    public final long timestamp;
    public final String messageId;
    public final String senderId;
    public final MessageType messageType;
    public final PlatformType platform;
    public final String appVersion;
    public final String appId;
    public final int priority;
    public final int ttl;
    public final String collapseKey;
    public final EventType event;
    public final String to;
    public final String from;

    public Message2(long timestamp, String messageId, String senderId,
    MessageType messageType, PlatformType platform,
    String appVersion, String appId, int priority, int ttl, String collapseKey,
    EventType event, String to, String from) {
        this.timestamp = timestamp;
        this.messageId = messageId;
        this.senderId = senderId;
        this.messageType = messageType;
        this.platform = platform;
        this.appVersion = appVersion;
        this.appId = appId;
        this.priority = priority;
        this.ttl = ttl;
        this.collapseKey = collapseKey;
        this.event = event;
        this.to = to;
        this.from = from;
    }
}
