/*
 * Contract for objects that supply several audit targets as one AuditEntity list.
 */
package com.lanvirio.audit.dto;

import java.util.List;

public interface BulkTargetEntity {
    List<AuditEntity> extractTarget();
}
