/*
 * Checks the audits the aspect publishes to the broker queue. One audit is produced by a real
 * request to the host's /users endpoint through MockMvc, and the rest come from calls to the
 * host's audited service. The tests cover the event text, status, display message, client IP and
 * correlation id taken from a request, and the FAILED audits that a thrown exception produces
 * while the exception still reaches the caller. They also cover the type-specific fields of every
 * audit type and the store-IP fallback for MFA and RADIUS.
 */
package com.lanvirio.audit;

import static com.lanvirio.audit.Broker.QUEUE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.lanvirio.audit.config.audit.AuditManager;
import com.lanvirio.audit.dto.DefaultAuditStatus;

import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Jobs 1 to 3: audits published by the aspect and read back from the broker's queue.
 */
@SpringBootTest
@AutoConfigureMockMvc
class AuditPublishingTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private TestHost.Audited audited;

    @BeforeEach
    void emptyQueue() throws Exception {
        Broker.purge(QUEUE);
    }

    @Test
    void successfulAdminAuditCarriesEventStatusDisplayMessageClientIpAndCorrelationId() throws Exception {
        UUID correlationId = UUID.randomUUID();
        mvc.perform(post("/users").param("email", "ann@lanvirio.test")
                        .header("X-Forwarded-For", "203.0.113.7, 10.1.2.3")
                        .header("X-Correlation-ID", correlationId.toString()))
                .andExpect(status().isOk());

        JsonNode admin = Broker.next(QUEUE);
        JsonNode audit = admin.get("audit");
        assertEquals("Update user", audit.get("eventType").asText());
        assertEquals("A user's e-mail address is changed", audit.get("eventDescription").asText());
        assertEquals("SUCCESS", audit.get("status").asText());
        assertEquals("E-mail address updated", audit.get("displayMessage").asText());
        assertEquals("203.0.113.7", audit.get("clientIp").asText());
        assertEquals(correlationId.toString(), audit.get("correlationId").asText());
        // For this admin audit, auditKey is expected to equal the event type text.
        assertEquals("Update user", admin.get("auditKey").asText());
        assertEquals("ann@lanvirio.test", admin.get("auditValue").asText());
    }

    @Test
    void failedAdminAuditCarriesExceptionMessageAndTheExceptionReachesTheCaller() throws Exception {
        // MockMvc rethrows the handler's exception wrapped, so the message is read from the cause.
        Exception thrown = assertThrows(Exception.class, () -> mvc.perform(post("/users").param("email", "ann")));
        assertEquals("invalid e-mail: ann", thrown.getCause().getMessage());

        // The audit is still published even though the request failed.
        JsonNode admin = Broker.next(QUEUE);
        JsonNode audit = admin.get("audit");
        assertEquals("FAILED", audit.get("status").asText());
        assertEquals("invalid e-mail: ann", audit.get("reason").asText());
        // No display.msg.user.update.failed: the audit value stands in.
        assertEquals("ann", audit.get("displayMessage").asText());
    }

    @Test
    void failedMfaAuditKeepsTheExceptionMessageAsReason() throws Exception {
        String txnId = UUID.randomUUID().toString();
        // No status is set here, so the thrown exception alone is expected to make the audit
        // FAILED, with its message as the reason.
        assertThrows(IllegalStateException.class, () -> audited.mfa(store -> {
            store.setTxnId(txnId);
            throw new IllegalStateException("code expired");
        }));

        JsonNode mfa = Broker.next(QUEUE);
        assertEquals(txnId, mfa.get("txnId").asText());
        assertEquals("FAILED", mfa.get("audit").get("status").asText());
        assertEquals("code expired", mfa.get("audit").get("reason").asText());
    }

    @Test
    void everyAuditTypeGetsItsOwnRecord() throws Exception {
        String txnId = UUID.randomUUID().toString();
        audited.sso(store -> store.setStatus(DefaultAuditStatus.SUCCESS).setProtocol("SAML").setUserId("u7"));
        audited.mfa(store -> store.setStatus(DefaultAuditStatus.DELIVERED).setTxnId(txnId).setType("SMS"));
        audited.deviceFingerprint(store -> store.setStatus(DefaultAuditStatus.ACCEPTED).setDecision("ALLOW"));
        audited.tacacsAuthentication(store -> store.setStatus(DefaultAuditStatus.SUCCESS).setUserName("ops"));
        audited.tacacsAuthorization(store -> store.setStatus(DefaultAuditStatus.SUCCESS).setUserName("ops")
                .setCommand("show running-config"));
        audited.radius(store -> store.setStatus(DefaultAuditStatus.SUCCESS).setSessionId("s-42"));

        // Audits are read back in the order of the six calls, and each one carries the fields of
        // its own type.
        JsonNode sso = Broker.next(QUEUE);
        assertEquals("SAML", sso.get("protocol").asText());
        assertEquals("u7", sso.get("userId").asText());
        assertEquals("User login", sso.get("audit").get("eventType").asText());
        assertEquals("A user signs in", sso.get("audit").get("eventDescription").asText());
        JsonNode mfa = Broker.next(QUEUE);
        assertEquals(txnId, mfa.get("txnId").asText());
        assertEquals("SMS", mfa.get("type").asText());
        assertEquals("ALLOW", Broker.next(QUEUE).get("decision").asText());
        JsonNode authentication = Broker.next(QUEUE);
        assertEquals("ops", authentication.get("userName").asText());
        // The authentication record omits command, while the authorization record adds it along
        // with its own event type.
        assertFalse(authentication.has("command"));
        JsonNode authorization = Broker.next(QUEUE);
        assertEquals("show running-config", authorization.get("command").asText());
        assertEquals("TACACS command", authorization.get("audit").get("eventType").asText());
        assertEquals("s-42", Broker.next(QUEUE).get("sessionId").asText());
    }

    @Test
    void mfaAndRadiusFallBackToTheStoreIpOnlyWhenTheAuditHasNone() throws Exception {
        // With no request and no thread IP, the MFA audit and the first RADIUS audit are expected
        // to use the address set on the store.
        RequestContextHolder.resetRequestAttributes();
        AuditManager.setIpAddress(null);
        String txnId = UUID.randomUUID().toString();
        audited.mfa(store -> store.setStatus(DefaultAuditStatus.SUCCESS).setTxnId(txnId).setIpAddress("198.51.100.4"));
        audited.radius(store -> store.setStatus(DefaultAuditStatus.SUCCESS).setIpAddress("198.51.100.5"));
        AuditManager.setIpAddress("192.0.2.1");
        audited.radius(store -> store.setStatus(DefaultAuditStatus.SUCCESS).setIpAddress("198.51.100.6"));
        // Cleared so that later tests do not inherit the thread IP.
        AuditManager.setIpAddress(null);

        assertEquals("198.51.100.4", Broker.next(QUEUE).get("audit").get("clientIp").asText());
        assertEquals("198.51.100.5", Broker.next(QUEUE).get("audit").get("clientIp").asText());
        assertEquals("192.0.2.1", Broker.next(QUEUE).get("audit").get("clientIp").asText());
    }
}
