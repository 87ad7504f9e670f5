/*
 * Wraps an Audit with admin fields taken from an AuditStore: a customer id, a key, a value
 * rendered as text, and the extra attributes as JSON text. The constructor applies fallbacks in
 * order: the store's customer id wins over the audit's, the event type stands in for a blank key,
 * and the rendered value becomes the display message when the audit has none. That last step
 * writes into the shared Audit object. NON_EMPTY keeps null and empty fields out of the JSON.
 */
package com.lanvirio.audit.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AdminAudit implements IAudit {

    /**
     * This is the caller's instance, not a copy, so changes made by the constructor are visible to
     * the caller.
     */
    private final Audit audit;
    private final Long customerId;
    private String auditKey;
    private String auditValue;
    /**
     * Holds the JSON text of the store's extra attributes, or null if Jackson could not serialize
     * them.
     */
    private String xtraAttributes;
    private static final Logger LOGGER = LogManager.getLogger(AdminAudit.class);

    public AdminAudit(Audit audit, AuditStore store) {
        this.audit = audit;
        Long tempCid = audit.getCustomerId();
        // For example, audit customer 7 with store customer null gives 7, and store customer 9
        // gives 9.
        if (store.getCustomerId() != null) {
            tempCid = store.getCustomerId();
        }
        this.customerId = tempCid;

        // Serialize the Extra Attributes
        ObjectMapper om = new ObjectMapper();
        try {
            // A null attribute object serializes to the four-character text "null", which
            // NON_EMPTY does not omit.
            this.xtraAttributes = om.writeValueAsString(store.getXtraAttributes());
        } catch (JsonProcessingException e) {
            LOGGER.warn("Cannot convert ExtraAttributes to string. IGNORING :: {}", store.getXtraAttributes());
        }
        // This must run before the display-message fallback, which copies auditValue. The store's
        // value must not be null, because setAuditValue calls getClass on it.
        this.setAuditValue(store.getAuditValue());

        // if no auditKey:: then set it as the event type
        if (StringUtils.isBlank(store.getAuditKey())) {
            this.setAuditKey(audit.getEventType());
        } else {
            this.setAuditKey(store.getAuditKey());
        }

        // if displayMessage is blank then set the "auditValue" as displayMessage
        if (StringUtils.isBlank(audit.getDisplayMessage())) {
            // This mutates the Audit passed in; it is not a local copy.
            audit.setDisplayMessage(this.auditValue);
        }

    }

    public void setAuditValue(Object value) {
        ObjectMapper om = new ObjectMapper();

        // A String is kept as-is, without JSON quotes. Anything else goes through Jackson, so an
        // Integer 5 becomes "5" and a map becomes its JSON object text. If Jackson fails,
        // auditValue keeps whatever it held before.
        if (value instanceof String) {
            this.auditValue = (String) value;
        } else if (value.getClass().isPrimitive()) {
            this.auditValue = value.toString();
        } else {
            try {
                this.auditValue = om.writeValueAsString(value);
            } catch (JsonProcessingException e) {
                LOGGER.warn("Cannot convert audit value to string, skipping operation.");
            }
        }
    }

    public Audit getAudit() {
        return this.audit;
    }

    public Long getCustomerId() {
        return this.customerId;
    }

    public String getAuditKey() {
        return this.auditKey;
    }

    public String getAuditValue() {
        return this.auditValue;
    }

    public String getXtraAttributes() {
        return this.xtraAttributes;
    }

    public void setAuditKey(final String auditKey) {
        this.auditKey = auditKey;
    }

    @Override
    public String toString() {
        return "AdminAudit(audit=" + this.getAudit() + ", customerId=" + this.getCustomerId() + ", auditKey=" + this.getAuditKey() + ", auditValue=" + this.getAuditValue() + ", xtraAttributes=" + this.getXtraAttributes() + ")";
    }
}
