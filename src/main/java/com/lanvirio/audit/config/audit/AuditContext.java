package com.lanvirio.audit.config.audit;

import com.lanvirio.audit.dto.Audit;
import com.lanvirio.audit.dto.AuditStore;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One entry of AuditManager's per-thread stack: the audit and store of one audited call, and the
 * context of the call around it (null at the outermost level).
 */
@Getter
@AllArgsConstructor
public class AuditContext {
    private final AuditContext parent;
    private final Audit audit;
    private final AuditStore store;
}
