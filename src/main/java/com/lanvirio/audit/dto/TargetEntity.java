/*
 * Contract for objects that expose a single audit target as an AuditEntity.
 */
package com.lanvirio.audit.dto;

public interface TargetEntity {
    AuditEntity extractTarget();
}
