/*
 * Builds a single sign-on audit record around a shared Audit, adding customer, application,
 * protocol and request and response detail. Both constructors write the correlation id into the
 * wrapped Audit. When that Audit's status equals the FAILED status, ignoring case, they also set
 * its reason, so the Audit's status must already be set before construction. Null or empty fields
 * are omitted from the JSON output.
 */
package com.lanvirio.audit.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

import org.apache.commons.lang3.StringUtils;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The Single Sign-On model object for saving Audit data - This class wraps
 * the {@link Audit} class by adding SSO Audit specific fields
 */
@Getter
@Setter
@ToString
@JsonInclude(Include.NON_EMPTY)
public class SSOAudit implements IAudit, IUpdatable {

    private final Audit audit;

    private final Long customerId;

    private Long appId;

    private String userId;

    private String values;

    private String protocol;

    private Boolean isBrokerFlow;

    private String attributes;

    private String request;

    private String response;

    public SSOAudit(Audit audit, AuditStore store) {
        this.audit = audit;
        // the store's customer id takes precedence over the audit's
        Long tempCid = audit.getCustomerId();
        // For example, an audit customer of 7 and a store customer of 12 give 12, while a null
        // store customer keeps 7.
        if(store.getCustomerId() != null)
            tempCid = store.getCustomerId();
        this.customerId = tempCid;
        
        this.appId = store.getAppId();
        this.userId = store.getUserId();
        // Falls back to the store's audit value when values is null. The cast throws
        // ClassCastException if that value is not a String.
        this.values = store.getValues() == null ? (String) store.getAuditValue() : store.getValues();
        this.protocol = store.getProtocol();
        this.isBrokerFlow = store.getIsBrokerFlow();
        this.attributes = store.getAttributes();
        this.request = store.getRequest();
        this.response = store.getResponse();
        this.audit.setCorrelationId(store.getCorrelationId());
        // On failure, the reason is taken from the store's display message.
        if (StringUtils.equalsIgnoreCase(this.audit.getStatus(), DefaultAuditStatus.FAILED.status)) {
            this.audit.setReason(store.getDisplayMessage());
        }
    }

    /**
     * Builds the record from explicit values without a store. customerId is used as given, and
     * appId, userId, attributes, request and response stay null. On failure, the values string
     * also serves as the reason.
     */
    public SSOAudit(Audit audit, Long customerId, String values, String protocol, Boolean isBrokerFlow, String correlationId) {
        this.audit = audit;
        this.customerId = customerId;
        this.values = values;
        this.protocol = protocol;
        this.isBrokerFlow = isBrokerFlow;
        this.audit.setCorrelationId(correlationId);
        if (StringUtils.equalsIgnoreCase(this.audit.getStatus(), DefaultAuditStatus.FAILED.status)) {
            this.audit.setReason(values);
        }
    }

}
