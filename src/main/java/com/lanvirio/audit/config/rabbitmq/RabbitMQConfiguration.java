/*
 * Holds RabbitMQ settings read from Spring properties, each with a default, and builds a
 * connection factory from them on demand. @RefreshScope together with the imported refresh
 * auto-configuration lets the values be re-bound when the context is refreshed. Because
 * auditConnectionFactory builds a new factory on every call, each publish uses the current host,
 * credentials and port. The SSL flag chooses the URI scheme.
 */
package com.lanvirio.audit.config.rabbitmq;

import com.rabbitmq.client.ConnectionFactory;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.cloud.autoconfigure.RefreshAutoConfiguration;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.stereotype.Component;

@Component
@RefreshScope
@ImportAutoConfiguration({RefreshAutoConfiguration.class})
public class RabbitMQConfiguration {

    // Kept as a String and read with BooleanUtils.toBoolean, so values such as "true", "yes" or
    // "on" (any case) enable TLS. Anything else, including null, leaves it off.
    @Value("${rabbitmq.usessl:false}")
    private String isSslEnabled;

    @Value("${rabbitmq.username:guest}")
    private String username;

    @Value("${rabbitmq.password:guest}")
    private String password;

    // Without a setting: 5671 for amqps, else 5672.
    @Value("${rabbitmq.port:#{T(org.apache.commons.lang3.BooleanUtils).toBoolean('${rabbitmq.usessl:false}') ? '5671' : '5672'}}")
    private String port;

    // The writer declares this queue as durable and binds it to the exchange with the routing key
    // of each message.
    @Value("${rabbitmq.auditing.queue:lanvirio-cloud}")
    private String queue;

    @Value("${rabbitmq.auditing.update.queue:lanvirio-cloud-update}")
    private String updateQueue;

    @Value("${rabbitmq.host:localhost}")
    private String host;

    // The writer declares this exchange as a durable topic exchange.
    @Value("${rabbitmq.auditing.exchange:mo-cloud-auditing-logs}")
    private String exchange;

    private static final Logger LOGGER = LogManager.getLogger(RabbitMQConfiguration.class);

    // Builds a new factory on every call. It returns null when host, username, password or port is
    // blank or cannot be used, and the writer treats null as "skip publishing".
    public ConnectionFactory auditConnectionFactory() {
        ConnectionFactory mqFactory = new ConnectionFactory();

        String protocol = "amqp";
        if (BooleanUtils.toBoolean(getIsSslEnabled())) {
            protocol = "amqps";
        }

        // Blank means null, empty or whitespace only. For example, rabbitmq.host set to an empty
        // string ends here, and the writer then logs a warning and skips the message.
        if (StringUtils.isBlank(protocol) ||
                StringUtils.isBlank(getHost()) ||
                StringUtils.isBlank(getUsername()) ||
                StringUtils.isBlank(getPassword()) ||
                StringUtils.isBlank(getPort())) {
            return null;
        }

        try {
            // setUri resets the port to the scheme default and turns on TLS for amqps, so setPort
            // must come after it.
            mqFactory.setUri(protocol + "://" + getHost());
            // Credentials are set after setUri; the URI built here carries no user info of its
            // own.
            mqFactory.setUsername(getUsername());
            mqFactory.setPassword(getPassword());
            // A non-numeric port throws here.
            mqFactory.setPort(Integer.parseInt(getPort()));
        } catch (Exception e) {
            // This catches a malformed URI built from the host as well as the
            // NumberFormatException from a non-numeric port. In both cases the caller receives
            // null.
            LOGGER.error("Could not init RabbitMQ", e);
            return null;
        }

        return mqFactory;
    }

    public String getIsSslEnabled() {
        return isSslEnabled;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getPort() {
        return port;
    }

    public String getQueue() {
        return queue;
    }

    public String getUpdateQueue() {
        return updateQueue;
    }

    public String getHost() {
        return host;
    }

    public String getExchange() {
        return exchange;
    }

    public void setIsSslEnabled(final String isSslEnabled) {
        this.isSslEnabled = isSslEnabled;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public void setPort(final String port) {
        this.port = port;
    }

    public void setQueue(final String queue) {
        this.queue = queue;
    }

    public void setUpdateQueue(final String updateQueue) {
        this.updateQueue = updateQueue;
    }

    public void setHost(final String host) {
        this.host = host;
    }

    public void setExchange(final String exchange) {
        this.exchange = exchange;
    }
}
