/*
 * Checks how RabbitMQConfiguration's settings affect publishing, using a Spring context pointed at
 * its own queue and exchange. It also builds instances directly through setters to inspect the
 * connection factory, and starts bare contexts to check the default port. The first test changes
 * the live configuration bean between calls to show that a blank host or an unreachable port drops
 * the audit without disturbing the audited method, and that publishing resumes once the settings
 * are restored.
 */
package com.lanvirio.audit.config.rabbitmq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvirio.audit.Broker;
import com.lanvirio.audit.TestHost;
import com.lanvirio.audit.dto.DefaultAuditStatus;
import com.rabbitmq.client.ConnectionFactory;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

/**
 * Job 10: the rabbitmq.* settings, and broker trouble that never reaches the audited method.
 */
@SpringBootTest(properties = {"rabbitmq.auditing.queue=lanvirio-cloud-settings",
        "rabbitmq.auditing.exchange=lanvirio-settings-exchange"})
class BrokerSettingsTest {

    // Must match the queue named in the properties above, because Broker reads from it directly.
    private static final String QUEUE = "lanvirio-cloud-settings";

    @Autowired
    private TestHost.Audited audited;

    @Autowired
    private RabbitMQConfiguration config;

    @Test
    void auditsGoToTheConfiguredQueueAndBlankSettingsOrADownBrokerLeaveTheMethodAlone() throws Exception {
        Broker.purge(QUEUE);
        audited.admin(store -> store.setStatus(DefaultAuditStatus.SUCCESS).setAuditValue("configured"));
        assertEquals("configured", Broker.next(QUEUE).get("auditValue").asText());

        // Each change to the shared bean affects the next publish. The two calls below must
        // neither throw nor leave anything in the queue, since the next audit read is expected to
        // be "back".
        config.setHost("");
        audited.admin(store -> store.setStatus(DefaultAuditStatus.SUCCESS).setAuditValue("blank host"));
        config.setHost("localhost");
        // A port with no broker listening, so the audit below cannot be delivered.
        config.setPort("1");
        audited.admin(store -> store.setStatus(DefaultAuditStatus.SUCCESS).setAuditValue("broker down"));
        // Restoring the standard AMQP port lets the next audit through.
        config.setPort("5672");
        audited.admin(store -> store.setStatus(DefaultAuditStatus.SUCCESS).setAuditValue("back"));
        assertEquals("back", Broker.next(QUEUE).get("auditValue").asText());
    }

    // Builds a configuration without Spring, passing every value as a string through the setters.
    private static RabbitMQConfiguration settings(String host, String port, String username, String password, String ssl) {
        RabbitMQConfiguration settings = new RabbitMQConfiguration();
        settings.setHost(host);
        settings.setPort(port);
        settings.setUsername(username);
        settings.setPassword(password);
        settings.setIsSslEnabled(ssl);
        return settings;
    }

    @Test
    void anyBlankConnectionSettingGivesNoFactory() {
        // A blank, empty or null value for any one of host, port, username or password is expected
        // to produce no factory.
        assertNull(settings(" ", "5672", "guest", "guest", "false").auditConnectionFactory());
        assertNull(settings("localhost", "", "guest", "guest", "false").auditConnectionFactory());
        assertNull(settings("localhost", "5672", null, "guest", "false").auditConnectionFactory());
        assertNull(settings("localhost", "5672", "guest", "", "false").auditConnectionFactory());
    }

    @Test
    void factoryTakesHostPortCredentialsAndSsl() {
        ConnectionFactory plain = settings("broker.internal", "5673", "audit", "pw", "false").auditConnectionFactory();
        assertEquals("broker.internal", plain.getHost());
        assertEquals(5673, plain.getPort());
        assertEquals("audit", plain.getUsername());
        assertEquals("pw", plain.getPassword());
        assertFalse(plain.isSSL());
        // "yes" is expected to enable SSL, and the explicit port is kept even when SSL is on.
        ConnectionFactory tls = settings("broker.internal", "5671", "audit", "pw", "yes").auditConnectionFactory();
        assertTrue(tls.isSSL());
        assertEquals(5671, tls.getPort());
    }

    @Test
    void withoutAPortSettingSslGoesToTheTlsPort() {
        // With no properties, the factory uses 5672. Setting rabbitmq.usessl=true without a port
        // moves it to the TLS port 5671.
        new ApplicationContextRunner().withUserConfiguration(RabbitMQConfiguration.class).run(context ->
                assertEquals(5672, context.getBean(RabbitMQConfiguration.class).auditConnectionFactory().getPort()));
        new ApplicationContextRunner().withUserConfiguration(RabbitMQConfiguration.class)
                .withPropertyValues("rabbitmq.usessl=true").run(context -> {
                    ConnectionFactory tls = context.getBean(RabbitMQConfiguration.class).auditConnectionFactory();
                    assertTrue(tls.isSSL());
                    assertEquals(5671, tls.getPort());
                });
    }
}
