/*
 * Checks how DefaultAuditStatus and its sub-statuses form their keys and point to their parent
 * status. It also checks how MessageResolver looks up titles, descriptions and messages in the
 * messages.properties found on the test classpath. The lookups are by event name and status key,
 * with fallbacks for missing entries.
 */
package com.lanvirio.audit.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.net.URL;
import java.net.URLClassLoader;

import com.lanvirio.audit.dto.DefaultAuditStatus;
import com.lanvirio.audit.dto.DefaultAuditStatus.DefaultAuditSubStatus;

import org.junit.jupiter.api.Test;

/**
 * Job 16: the host's messages.properties read through MessageResolver, and the status keys.
 */
class MessageResolverTest {

    @Test
    void statusKeysAreLowerCaseDottedAndSubStatusesHangOffTheirParent() {
        // A key is the constant name in lower case with underscores turned into dots, and a
        // sub-status key is prefixed by its parent's, so INVALID_OTP under DENIED gives
        // "denied.invalid.otp".
        assertEquals("failed", DefaultAuditStatus.FAILED.getKey());
        assertEquals("not.delivered", DefaultAuditStatus.NOT_DELIVERED.getKey());
        assertEquals("denied.invalid.otp", DefaultAuditSubStatus.INVALID_OTP.getKey());
        assertEquals("not.delivered.ssl.error", DefaultAuditSubStatus.SSL_ERROR.getKey());
        // getStatus returns the parent status's name, not its key.
        assertEquals("DENIED", DefaultAuditSubStatus.INVALID_OTP.getStatus());
    }

    @Test
    void aSubStatusUsedBeforeAnyStatusStillHasItsParent() throws Exception {
        // The new loader has the platform loader as parent, so it loads its own copy of these
        // classes. There, nothing has initialised DefaultAuditStatus yet.
        URL classes = DefaultAuditStatus.class.getProtectionDomain().getCodeSource().getLocation();
        try (URLClassLoader freshProcess = new URLClassLoader(new URL[] {classes}, ClassLoader.getPlatformClassLoader())) {
            Class<?> subStatus = freshProcess.loadClass(DefaultAuditSubStatus.class.getName());
            // Reading the static field initialises the sub-status class first, and the parent and
            // key must still be set.
            Object invalidOtp = subStatus.getField("INVALID_OTP").get(null);
            assertEquals("DENIED", subStatus.getMethod("getStatus").invoke(invalidOtp));
            assertEquals("denied.invalid.otp", subStatus.getMethod("getKey").invoke(invalidOtp));
        }
    }

    @Test
    void messagesResolveByEventAndStatusKeyWithArguments() {
        // The message found for event "user.update" and key "failed" gets "ann" filled in as its
        // argument.
        assertEquals("Could not update ann", MessageResolver.resolveMessage("user.update",
                DefaultAuditStatus.FAILED.getKey(), "ann"));
        assertEquals("Wrong code", MessageResolver.resolveMessage("otp.verify", DefaultAuditSubStatus.INVALID_OTP.getKey()));
        // Lookup ignores case in both the event name and the status key.
        assertEquals("Wrong code", MessageResolver.resolveMessage("OTP.Verify", "DENIED.INVALID.OTP"));
        // A missing message gives null rather than the key.
        assertNull(MessageResolver.resolveMessage("otp.verify", DefaultAuditSubStatus.EXPIRED.getKey()));
    }

    @Test
    void eventTextsFallBackFromDescriptionToDescAndDisplayMessagesToNull() {
        assertEquals("Update user", MessageResolver.resolveEventTitle("user.update"));
        assertEquals("A user's e-mail address is changed", MessageResolver.resolveEventDescription("user.update"));
        // "user.login" has no description entry, so the test expects the fallback text "A user
        // signs in".
        assertEquals("A user signs in", MessageResolver.resolveEventDescription("user.login"));
        // A missing title comes back as its own lookup key, here "event.no.such.event.title".
        assertEquals("event.no.such.event.title", MessageResolver.resolveEventTitle("no.such.event"));
        assertEquals("E-mail address updated", MessageResolver.resolveDisplayMessage("user.update", "SUCCESS"));
        // A missing display message gives null.
        assertNull(MessageResolver.resolveDisplayMessage("user.update", "FAILED"));
    }
}
