/*
 * Checks which AuditEntity TargetHandler.extractTarget builds for each kind of target object:
 * entity wrappers, UUIDs, numbers, bulk targets, strings and lists. It also checks that
 * extractMultipleTarget yields a list only for bulk targets. Every test shares one handler and the
 * same two entities.
 */
package com.lanvirio.audit.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.lanvirio.audit.dto.AuditEntity;
import com.lanvirio.audit.dto.BulkTargetEntity;
import com.lanvirio.audit.dto.TargetEntity;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * Job 14.
 */
class TargetHandlerTest {

    private final TargetHandler handler = new TargetHandler();

    private final AuditEntity first = new AuditEntity("a-1", "app", "App One");
    private final AuditEntity second = new AuditEntity("a-2", "app", "App Two");
    /**
     * BulkTargetEntity is built from a lambda that supplies the entity list, so it has a single
     * abstract method.
     */
    private final BulkTargetEntity bulk = () -> List.of(first, second);

    /**
     * Every built entity carries the requested type "user" and the display name "unknown",
     * whatever the identifier is.
     */
    private static void assertEntity(String identifier, AuditEntity entity) {
        assertEquals(identifier, entity.getIdentifier());
        assertEquals("user", entity.getType());
        assertEquals("unknown", entity.getDisplayName());
    }

    @Test
    void singleTargetsAreExtractedByKind() {
        TargetEntity entity = () -> first;
        // A TargetEntity's own entity is returned as the same instance.
        assertSame(first, handler.extractTarget(entity, "user"));
        UUID id = UUID.randomUUID();
        // A UUID or a Long becomes an entity whose identifier is its toString, for example 7L
        // gives "7".
        assertEntity(id.toString(), handler.extractTarget(id, "user"));
        assertEntity("7", handler.extractTarget(7L, "user"));
        // A bulk target is identified by its list's toString, here "[" followed by both entities.
        assertEntity(List.of(first, second).toString(), handler.extractTarget(bulk, "user"));
        // A plain string is not used as the identifier and gives "unknown".
        assertEntity("unknown", handler.extractTarget("plain string", "user"));
    }

    @Test
    void listsAreJudgedByTheirFirstElement() {
        UUID id = UUID.randomUUID();
        // Lists of UUIDs or strings take the list's toString as identifier, and an empty list
        // gives "[]" rather than being rejected.
        assertEntity("[" + id + "]", handler.extractTarget(List.of(id), "user"));
        assertEntity("[x, y]", handler.extractTarget(List.of("x", "y"), "user"));
        assertEntity("[]", handler.extractTarget(List.of(), "user"));
        // A list whose first element is an Integer falls through to "unknown".
        assertEntity("unknown", handler.extractTarget(List.of(1, 2), "user"));
    }

    @Test
    void multipleTargetsComeOnlyFromBulkTargets() {
        assertEquals(List.of(first, second), handler.extractMultipleTarget(bulk, "user"));
        // A plain list, even one holding AuditEntity values, gives null.
        assertNull(handler.extractMultipleTarget(List.of(first), "user"));
    }
}
