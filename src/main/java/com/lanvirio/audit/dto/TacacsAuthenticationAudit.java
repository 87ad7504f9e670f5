/*
 * Holds one TACACS authentication audit record as an immutable value, serialized to JSON without
 * null or empty fields. Instances come from the builder, the all-arguments constructor, or the
 * store-copy constructor, which fills every field except audit from an AuditStore.
 */
package com.lanvirio.audit.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import lombok.experimental.NonFinal;

import java.sql.Timestamp;

/**
 * Lombok makes each field private and final with a getter, and NonFinal leaves the class open to
 * subclassing. The all-arguments constructor takes fields in declaration order.
 */
@Builder
@Value
@NonFinal
@AllArgsConstructor
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class TacacsAuthenticationAudit implements IAudit, IUpdatable {

    Audit audit;
    IAuditStatus status;
    Long customerId;
    String userName;
    String applicationName;
    String tacacsRequestAttrs;
    String requestType;
    String vendorName;
    String authenticationMethod;
    String message;
    String requestCode;
    String sourceIp;
    String framedIp;
    Timestamp createdDttm;
    Timestamp lastUpdatedDttm;
    Integer allowedPrivilege;

    /**
     * Takes audit from the caller and every other field from store. A null store throws
     * NullPointerException at the first getter call. Null values read from store stay null and are
     * left out of JSON.
     */
    public TacacsAuthenticationAudit(Audit audit, AuditStore store){
        this.audit = audit;
        this.customerId = store.getCustomerId();
        this.userName = store.getUserName();
        this.applicationName = store.getApplicationName();
        this.tacacsRequestAttrs= store.getTacacsRequestAttrs();
        this.requestType = store.getRequestType();
        this.vendorName= store.getVendorName();
        this.status = store.getStatus();
        this.authenticationMethod = store.getAuthenticationMethod();
        this.message = store.getMessage();
        this.requestCode = store.getRequestCode();
        this.sourceIp = store.getSourceIp();
        this.framedIp = store.getFramedIp();
        this.createdDttm = store.getCreatedDttm();
        this.lastUpdatedDttm = store.getLastUpdatedDttm();
        this.allowedPrivilege = store.getAllowedPrivilege();

    }
}
