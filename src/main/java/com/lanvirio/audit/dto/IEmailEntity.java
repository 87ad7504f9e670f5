/*
 * Contract for objects that can produce their own EmailAudit record for auditing.
 */
package com.lanvirio.audit.dto;

public interface IEmailEntity {
    EmailAudit extractEmail();
}
