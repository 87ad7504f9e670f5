/*
 * Contract for objects that can supply their acting party as an AuditEntity.
 */
package com.lanvirio.audit.dto;

public interface ActorEntity {
    AuditEntity extractActor();
}
