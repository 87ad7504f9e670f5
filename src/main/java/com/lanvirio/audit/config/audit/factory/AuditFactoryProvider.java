package com.lanvirio.audit.config.audit.factory;

import com.lanvirio.audit.dto.AuditType;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.PostConstruct;

import lombok.RequiredArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Provides the appropriate AuditFactory for a given AuditType.
 */
@Component
@RequiredArgsConstructor
public class AuditFactoryProvider {

    private static final Logger log = LoggerFactory.getLogger(AuditFactoryProvider.class);

    private final EmailAuditFactory emailAuditFactory;
    private final AdminAuditFactory adminAuditFactory;

    private Map<AuditType, AuditFactory> factories;

    @PostConstruct
    private void init() {
        factories = new EnumMap<>(AuditType.class);
        factories.put(AuditType.EMAIL, emailAuditFactory);
        factories.put(AuditType.ADMIN, adminAuditFactory);
        // SSO and MFA audits share the admin factory.
        factories.put(AuditType.SSO, adminAuditFactory);
        factories.put(AuditType.MFA, adminAuditFactory);

        log.info("AuditFactoryProvider initialized with {} factories", factories.size());
    }

    /**
     * Gets the appropriate AuditFactory for the given audit type.
     *
     * @param auditType The type of audit to create
     * @return The corresponding AuditFactory
     */
    public AuditFactory getFactory(AuditType auditType) {
        // Return the factory for the given type, or default to ADMIN if not found.
        return factories.getOrDefault(auditType, adminAuditFactory);
    }
}
