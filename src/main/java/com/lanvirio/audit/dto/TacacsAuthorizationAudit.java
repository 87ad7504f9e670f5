package com.lanvirio.audit.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Getter;

/**
 * A TACACS authentication audit with the command that was authorized.
 */
@Getter
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class TacacsAuthorizationAudit extends TacacsAuthenticationAudit {

    private final String command;

    public TacacsAuthorizationAudit(Audit audit, AuditStore store) {
        super(audit, store);
        this.command = store.getCommand();
    }
}
