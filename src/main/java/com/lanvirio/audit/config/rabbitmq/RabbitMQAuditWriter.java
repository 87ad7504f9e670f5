/*
 * Serializes an audit object to JSON and publishes it to RabbitMQ under the routing key
 * "audit.create". writeAudit turns the object into UTF-8 bytes and passes them through
 * publishCreate to publish. publish asks the configuration for a fresh connection factory, opens
 * one connection per message, declares the queue and exchange, binds them, then publishes.
 * Delivery failures are logged and swallowed, so callers only ever see serialization errors.
 */
package com.lanvirio.audit.config.rabbitmq;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lanvirio.audit.dto.IAudit;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.BuiltinExchangeType;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.nio.charset.StandardCharsets;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@RefreshScope
public class RabbitMQAuditWriter {


    private static final Logger LOGGER = LogManager.getLogger(RabbitMQAuditWriter.class);
    /**
     * Default mapper settings; the DTOs' own JsonInclude annotations decide which fields appear in
     * the payload.
     */
    private final ObjectMapper OBJECT_MAPPER = new ObjectMapper();
    private RabbitMQConfiguration mqConfig;

    public RabbitMQAuditWriter(@Autowired @Lazy RabbitMQConfiguration mqConfig) {
        this.mqConfig = mqConfig;
    }

    /**
     * Any exception that escapes publish is logged here, so writeAudit never fails on delivery.
     */
    private void publishCreate(byte[] data) {
        try {
            publish(data, "audit.create");
        } catch (Exception e) {
            LOGGER.error("Could not publish to MQ....", e);
        }
    }

    private void publish(byte[] data, String routingKey) {
        AMQP.BasicProperties.Builder props = new AMQP.BasicProperties.Builder().contentType("application/json");
        ConnectionFactory auditConnectionFactory = mqConfig.auditConnectionFactory();
        // A null factory means the configuration was unusable. Java skips closing a null resource,
        // so the null check below can simply return.
        try (Connection connection = auditConnectionFactory != null ? auditConnectionFactory.newConnection() : null) {
            if (connection == null) {
                LOGGER.warn("No RabbitMQ Connection found. Skipping.");
                return;
            }

            // The channel is not closed on its own; closing the connection at the end of the try
            // block closes its channels.
            Channel channel = connection.createChannel();
            // The durable, non-exclusive, non-auto-delete queue and the durable topic exchange are
            // declared and bound before each publish, so the message always has a queue to land
            // in. If either already exists with different settings, the broker rejects the declare
            // and the message is logged and dropped.
            channel.queueDeclare(mqConfig.getQueue(), true, false, false, null);
            channel.exchangeDeclare(mqConfig.getExchange(), BuiltinExchangeType.TOPIC, true);
            channel.queueBind(mqConfig.getQueue(), mqConfig.getExchange(), routingKey);
            channel.basicPublish(mqConfig.getExchange(), routingKey, props.build(), data);
        } catch (Exception e) {
            // The dropped payload is written to the error log as UTF-8 text.
            LOGGER.error("Could not publish to MQ. Ignoring message. {}", new String(data, StandardCharsets.UTF_8), e);
        }
    }

    /**
     * Logs the full JSON at info level before publishing; only a JsonProcessingException reaches
     * the caller.
     */
    public void writeAudit(IAudit audit) throws JsonProcessingException {
        String data = OBJECT_MAPPER.writeValueAsString(audit);
        LOGGER.info("Writing Audit Logs ::: '{}'", data);
        publishCreate(data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * publish reads mqConfig again for every message, so a replacement takes effect on the next
     * write.
     */
    public void setMqConfig(final RabbitMQConfiguration mqConfig){
        this.mqConfig = mqConfig;
    }
}
