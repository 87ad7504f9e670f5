package com.lanvirio.audit.config.audit.factory;

import com.lanvirio.audit.dto.IAudit;

/**
 * Interface for factories that create specific audit objects.
 * Each implementation handles the creation logic for a specific audit type.
 */
public interface AuditFactory {
    
    /**
     * Creates an audit object based on the provided context.
     *
     * @param context The context containing all necessary information to create the audit
     * @return The created audit object
     */
    IAudit createAudit(AuditCreationContext context);
}
