/*
 * Names the audit categories, from admin and SSO to TACACS and RADIUS.
 */
package com.lanvirio.audit.dto;

public enum AuditType {
    ADMIN, SSO, MFA, DEVICEFINGERPRINT,TACACS_AUTHENTICATION,TACACS_AUTHORIZATION,RADIUS
}
