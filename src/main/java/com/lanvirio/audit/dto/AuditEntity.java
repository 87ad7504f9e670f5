/*
 * Describes one party in an audit, such as an Audit's actor or target, by numeric id, identifier
 * string, type, display name and customer id. Each constructor fills a subset of these fields and
 * leaves the rest null, and NON_EMPTY then keeps those out of the JSON. Setters allow filling or
 * changing each field after construction.
 */
package com.lanvirio.audit.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AuditEntity implements Serializable {
    private Long id;
    private String identifier;
    private String type;
    private String displayName;
    private Long customerId;

    /**
     * id and customerId stay null.
     */
    public AuditEntity(String identifier, String type, String displayName) {
        this.identifier = identifier;
        this.type = type;
        this.displayName = displayName;
    }

    /**
     * Only customerId stays null.
     */
    public AuditEntity(Long id, String identifier, String type, String displayName) {
        this.identifier = identifier;
        this.type = type;
        this.displayName = displayName;
        this.id = id;
    }

    public AuditEntity(final Long id, final String identifier, final String type, final String displayName, final Long customerId) {
        this.id = id;
        this.identifier = identifier;
        this.type = type;
        this.displayName = displayName;
        this.customerId = customerId;
    }

    /**
     * Every field starts null and is filled through the setters.
     */
    public AuditEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public String getType() {
        return this.type;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public Long getCustomerId() {
        return this.customerId;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setIdentifier(final String identifier) {
        this.identifier = identifier;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }

    public void setCustomerId(final Long customerId) {
        this.customerId = customerId;
    }
}
