/*
 * Registers IAuditStatusDeserializer on a Jackson ObjectMapper with a map from names to statuses,
 * then checks that JSON strings read back as the mapped instances. One of those instances is a
 * sub-status. Names that are absent from the map must make the parse fail.
 */
package com.lanvirio.audit.dto.deserializer;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.lanvirio.audit.dto.DefaultAuditStatus;
import com.lanvirio.audit.dto.IAuditStatus;

import java.io.IOException;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Job 15.
 */
class IAuditStatusDeserializerTest {

    /**
     * Only these two exact names can be resolved, one mapping to a top-level status and one to a
     * sub-status.
     */
    private final ObjectMapper mapper = new ObjectMapper().registerModule(new SimpleModule()
            .addDeserializer(IAuditStatus.class, new IAuditStatusDeserializer(Map.of(
                    "DENIED", DefaultAuditStatus.DENIED,
                    "INVALID OTP", DefaultAuditStatus.DefaultAuditSubStatus.INVALID_OTP))));

    @Test
    void registeredNamesReadBackIntoTheirStatus() throws Exception {
        // assertSame requires the mapped constant itself, not an equal copy.
        assertSame(DefaultAuditStatus.DENIED, mapper.readValue("\"DENIED\"", IAuditStatus.class));
        assertSame(DefaultAuditStatus.DefaultAuditSubStatus.INVALID_OTP,
                mapper.readValue("\"INVALID OTP\"", IAuditStatus.class));
    }

    @Test
    void unknownOrDifferentlyCasedNamesFailTheParse() {
        // An unknown name raises an IOException whose message contains the unknown key, here LOST.
        IOException unknown = assertThrows(IOException.class, () -> mapper.readValue("\"LOST\"", IAuditStatus.class));
        assertTrue(unknown.getMessage().contains("Unknown key for IAuditStatus: LOST"));
        // The lookup is case-sensitive: "denied" fails even though "DENIED" is mapped.
        assertThrows(IOException.class, () -> mapper.readValue("\"denied\"", IAuditStatus.class));
    }
}
