/*
 * Wraps an Audit together with device-fingerprint details, copied once from an AuditStore at
 * construction. The constructor prefers the store's customer id over the audit's, copies the
 * fingerprint fields and pushes the store's correlation id onto the wrapped audit, so the store
 * must be filled before this is built. Later changes to the store do not reach this object's
 * copied fields.
 */
package com.lanvirio.audit.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Null and empty values are left out of the JSON output.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@ToString
public class DeviceFingerprintAudit implements IAudit, IUpdatable {
    private final Audit audit;
    private final Long customerId;
    @Getter
    private final Long appId;
    @Getter @Setter private String userId;
    @Getter @Setter private String values;
    @Getter @Setter private String decision;
    @Getter @Setter private String macAddress;
    @Getter @Setter private String mismatchedAttributes;
    @Getter @Setter private String sessionId;
    @Getter @Setter private String ipAddress;
    @Getter @Setter private String location;
    @Getter @Setter private String profileMatch;
    @Getter @Setter private String policyDecision;
    @Getter @Setter private String attributesMatchCount;

    public DeviceFingerprintAudit(Audit audit, AuditStore store) {
        this.audit = audit;
        // Example: audit customer 5 with store customer null gives 5; with store customer 7 it
        // gives 7.
        Long tempCid = audit.getCustomerId();
        if (null != store.getCustomerId()) {
            tempCid = store.getCustomerId();
        }
        this.customerId = tempCid;
        this.appId = store.getAppId();
        this.userId = store.getUserId();
        this.values = store.getValues();
        this.decision = store.getDecision();
        this.macAddress = store.getMacAddress();
        this.mismatchedAttributes = store.getMismatchedAttributes();
        this.sessionId = store.getSessionId();
        this.ipAddress = store.getIpAddress();
        this.location = store.getLocation();
        this.profileMatch = store.getProfileMatch();
        this.policyDecision = store.getPolicyDecision();
        this.attributesMatchCount = store.getAttributesMatchCount();
        this.audit.setCorrelationId(store.getCorrelationId());
    }

    public Audit getAudit() {
        return audit;
    }

    public Long getCustomerId() {
        return customerId;
    }

    /**
     * Converts the UUID to the string form the audit holds, with null passed through as null.
     */
    public void setCorrelationId(UUID correlationId) {
        audit.setCorrelationId(correlationId != null ? correlationId.toString() : null);
    }

}
