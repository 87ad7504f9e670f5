package com.lanvirio.audit.filter;

import org.springframework.stereotype.Component;

/**
 * The bean that AuditingConfig autowires; it has no behaviour of its own.
 */
@Component
public class CustomGatewayFilter {
}
