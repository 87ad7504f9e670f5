/*
 * Calls the test host's audited service directly and reads each resulting audit back from the
 * broker queue. It checks how the annotation's isFailure and isEventUpdatable flags, nested
 * audited calls, cancelled stores, thread-level IP address and correlation id, and actor lookup
 * shape what is published. Each test purges the queue first, so its Broker.next calls read only
 * its own audits, in the order they were sent.
 */
package com.lanvirio.audit;

import static com.lanvirio.audit.Broker.QUEUE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;
import com.lanvirio.audit.config.audit.AuditManager;
import com.lanvirio.audit.dto.DefaultAuditStatus;

import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Jobs 4 to 9: the annotation's flags, nesting, cancelling, calls outside a request and actors.
 */
@SpringBootTest
class AuditFlowTest {

    @Autowired
    private TestHost.Audited audited;

    @BeforeEach
    void emptyQueue() throws Exception {
        // Without the purge, audits left by earlier tests would be the first ones next() returns.
        Broker.purge(QUEUE);
    }

    @Test
    void isFailureSendsAnSsoAuditOnlyWhenTheStoreWasMarkedFailed() throws Exception {
        // This call leaves isFailure unset, so with isFailure = true on the annotation it is
        // expected to publish nothing, and the first audit read must come from the second call.
        audited.ssoOnFailure(store -> store.setStatus(DefaultAuditStatus.SUCCESS).setUserId("u8"));
        audited.ssoOnFailure(store -> {
            store.setIsFailure(true);
            store.setStatus(DefaultAuditStatus.FAILED).setUserId("u9").setDisplayMessage("Wrong password");
        });

        JsonNode sso = Broker.next(QUEUE);
        assertEquals("u9", sso.get("userId").asText());
        assertEquals("FAILED", sso.get("audit").get("status").asText());
        // The display message set on the store is expected under reason in the failed SSO audit.
        assertEquals("Wrong password", sso.get("audit").get("reason").asText());
    }

    @Test
    void updatableEventSendsAnSsoAuditWithTheStoresEventOnlyWhenTheStoreIsMarkedUpdatable() throws Exception {
        // Only the store-level flag makes this call publish an SSO-shaped audit, and that audit
        // takes its event type and description from the store rather than from the annotation's
        // event.
        audited.updatable(store -> {
            store.setIsEventUpdatable(true);
            store.setEventType("Reset password");
            store.setEventDescription("A password is reset");
            store.setStatus(DefaultAuditStatus.SUCCESS).setUserId("u5");
        });
        // Without the flag, the same method publishes an admin audit with the user.update event's
        // type, so two records arrive in call order.
        audited.updatable(store -> store.setStatus(DefaultAuditStatus.SUCCESS).setAuditValue("plain"));

        JsonNode sso = Broker.next(QUEUE);
        assertEquals("u5", sso.get("userId").asText());
        assertEquals("Reset password", sso.get("audit").get("eventType").asText());
        assertEquals("A password is reset", sso.get("audit").get("eventDescription").asText());
        // The SSO record is expected to carry no auditKey field.
        assertFalse(sso.has("auditKey"));
        JsonNode admin = Broker.next(QUEUE);
        assertEquals("plain", admin.get("auditValue").asText());
        assertEquals("Update user", admin.get("audit").get("eventType").asText());
    }

    @Test
    void nestedCallsSendTheirOwnAuditsAndTheOuterContextComesBack() throws Exception {
        audited.admin(outer -> {
            outer.setStatus(DefaultAuditStatus.SUCCESS);
            // The inner audited call runs while the outer one is still open. Afterwards getStore()
            // must return the very same outer store object, so later writes still reach the outer
            // audit.
            audited.sso(inner -> inner.setStatus(DefaultAuditStatus.SUCCESS).setUserId("inner"));
            assertSame(outer, AuditManager.getStore());
            outer.setAuditValue("outer");
        });

        // The inner audit is published when its own call returns, so it is read before the outer
        // one.
        JsonNode inner = Broker.next(QUEUE);
        assertEquals("inner", inner.get("userId").asText());
        assertEquals("User login", inner.get("audit").get("eventType").asText());
        JsonNode outer = Broker.next(QUEUE);
        assertEquals("outer", outer.get("auditValue").asText());
        assertEquals("Update user", outer.get("audit").get("eventType").asText());
    }

    @Test
    void cancelledStoreSendsNothingOnReturnOrThrow() throws Exception {
        // cancelAudit() is expected to suppress publication both on a normal return and when the
        // method throws. The exception still propagates to the caller.
        audited.admin(store -> store.setStatus(DefaultAuditStatus.SUCCESS).setAuditValue("cancelled").cancelAudit());
        assertThrows(IllegalStateException.class, () -> audited.admin(store -> {
            store.setAuditValue("cancelled too").cancelAudit();
            throw new IllegalStateException("boom");
        }));
        audited.admin(store -> store.setStatus(DefaultAuditStatus.SUCCESS).setAuditValue("sent"));

        // If either cancelled call had published, its value would be read here instead of "sent".
        assertEquals("sent", Broker.next(QUEUE).get("auditValue").asText());
    }

    @Test
    void outsideARequestTheThreadsIpAddressAndCorrelationIdAreUsed() throws Exception {
        // With no request bound to the thread, the test expects the IP address and correlation id
        // set through AuditManager to appear in the audit.
        RequestContextHolder.resetRequestAttributes();
        UUID correlationId = UUID.randomUUID();
        AuditManager.setIpAddress("192.0.2.9");
        AuditManager.setCorrelationId(correlationId);
        audited.admin(store -> store.setStatus(DefaultAuditStatus.SUCCESS).setAuditValue("batch"));
        // Both are cleared afterwards so they do not carry into later tests that run on the same
        // thread.
        AuditManager.setIpAddress(null);
        AuditManager.setCorrelationId(null);

        JsonNode audit = Broker.next(QUEUE).get("audit");
        assertEquals("192.0.2.9", audit.get("clientIp").asText());
        assertEquals(correlationId.toString(), audit.get("correlationId").asText());
    }

    @Test
    void actorIsResolvedThroughTheHostsIamDataServiceElseKeptAsGiven() throws Exception {
        audited.admin(store -> {
            store.setStatus(DefaultAuditStatus.SUCCESS).setAuditValue("actor");
            // u1 is the only id TestHost.Iam resolves, so the identifier, type and display name
            // are expected to be replaced by its answer.
            store.setActor("u1", "user", "U1");
        });
        JsonNode actor = Broker.next(QUEUE).get("audit").get("actor");
        assertEquals("u1@lanvirio.test", actor.get("identifier").asText());
        assertEquals("admin", actor.get("type").asText());
        assertEquals("Ursula One", actor.get("displayName").asText());

        // The lookup returns null for u2 and throws for broken. In both cases the actor is
        // expected exactly as given, and the audit is still published.
        for (String unknown : new String[] {"u2", "broken"}) {
            audited.admin(store -> {
                store.setStatus(DefaultAuditStatus.SUCCESS).setAuditValue("actor");
                store.setActor(unknown, "user", "Given Name");
            });
            JsonNode kept = Broker.next(QUEUE).get("audit").get("actor");
            assertEquals(unknown, kept.get("identifier").asText());
            assertEquals("user", kept.get("type").asText());
            assertEquals("Given Name", kept.get("displayName").asText());
        }
    }
}
