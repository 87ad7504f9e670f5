/*
 * Checks three Utility helpers: client IP from a request, correlation ID from a header, and
 * whether a status counts as an error. The request helpers are exercised on Spring's
 * MockHttpServletRequest.
 */
package com.lanvirio.audit.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvirio.audit.dto.DefaultAuditStatus;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

class UtilityTest {

    @Test
    void clientIpIsTheFirstForwardedAddressElseTheRemoteAddress() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // Without a forwarded header, the remote address is returned.
        request.setRemoteAddr("10.9.8.7");
        assertEquals("10.9.8.7", Utility.getIpAddress(request));
        // With a comma-separated X-Forwarded-For, the first address wins over the remote address.
        request.addHeader("X-Forwarded-For", "203.0.113.7, 10.1.2.3");
        assertEquals("203.0.113.7", Utility.getIpAddress(request));
    }

    @Test
    void correlationIdIsTheHeaderWhenItIsAUuid() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // With no header, the result is null.
        assertNull(Utility.getCorrelationId(request));
        UUID id = UUID.randomUUID();
        request.addHeader("X-Correlation-ID", id.toString());
        assertEquals(id, Utility.getCorrelationId(request));
        MockHttpServletRequest notUuid = new MockHttpServletRequest();
        // A header that is not a UUID gives null rather than an exception.
        notUuid.addHeader("X-Correlation-ID", "abc-123");
        assertNull(Utility.getCorrelationId(notUuid));
    }

    @Test
    void failedNotDeliveredDeniedAndTheirSubStatusesAreErrors() {
        // FAILED, NOT_DELIVERED, DENIED and DENIED's sub-status INVALID_OTP all count as errors.
        assertTrue(Utility.isErrorStatus(DefaultAuditStatus.FAILED));
        assertTrue(Utility.isErrorStatus(DefaultAuditStatus.NOT_DELIVERED));
        assertTrue(Utility.isErrorStatus(DefaultAuditStatus.DENIED));
        assertTrue(Utility.isErrorStatus(DefaultAuditStatus.DefaultAuditSubStatus.INVALID_OTP));
        assertFalse(Utility.isErrorStatus(DefaultAuditStatus.SUCCESS));
        assertFalse(Utility.isErrorStatus(DefaultAuditStatus.DELIVERED));
        assertFalse(Utility.isErrorStatus(DefaultAuditStatus.ACCEPTED));
        // SUCCESS, DELIVERED, ACCEPTED and a null status do not count as errors.
        assertFalse(Utility.isErrorStatus(null));
    }
}
