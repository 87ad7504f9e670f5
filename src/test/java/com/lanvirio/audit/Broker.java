package com.lanvirio.audit;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.GetResponse;

/**
 * Reads the audits back from the real broker on localhost.
 */
public final class Broker {

    public static final String QUEUE = "lanvirio-cloud";

    private static final ObjectMapper JSON = new ObjectMapper();

    private Broker() {
    }

    /**
     * Empties the queue, declaring it as the library does.
     */
    public static void purge(String queue) throws Exception {
        try (Connection connection = new ConnectionFactory().newConnection()) {
            Channel channel = connection.createChannel();
            channel.queueDeclare(queue, true, false, false, null);
            channel.queuePurge(queue);
        }
    }

    /**
     * The next audit in the queue, waiting up to five seconds for it; null when none comes.
     */
    public static JsonNode next(String queue) throws Exception {
        try (Connection connection = new ConnectionFactory().newConnection()) {
            Channel channel = connection.createChannel();
            for (int i = 0; i < 50; i++) {
                GetResponse response = channel.basicGet(queue, true);
                if (response != null) {
                    return JSON.readTree(response.getBody());
                }
                Thread.sleep(100);
            }
            return null;
        }
    }
}
