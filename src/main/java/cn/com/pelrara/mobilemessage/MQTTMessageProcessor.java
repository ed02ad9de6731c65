package cn.com.pelrara.mobilemessage;

/**
 * Receives every message that PushService gets on its subscribed topics.
 */
public interface MQTTMessageProcessor
{
    /**
     * Returns true when the message was handled here.
     */
    boolean process(String topic, byte[] payload, int qos, boolean retained);
}
