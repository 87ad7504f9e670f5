/*
 * Holds one RADIUS request's audit record: the shared Audit plus RADIUS-specific fields that the
 * two-argument constructor copies one-to-one from an AuditStore, or that the generated all-args
 * constructor or builder set directly. Every field except respondedAt is final, so only
 * respondedAt can change after construction, through its Lombok setter. During JSON serialization,
 * null or empty fields are left out.
 */
package com.lanvirio.audit.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

import java.sql.Timestamp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * The custom audit model for Radius Audit
 *
 */
@Data
@AllArgsConstructor
@Builder
@JsonInclude(Include.NON_EMPTY)
public class RadiusAudit implements IAudit, IUpdatable {
    private final Audit audit;
    private final Long customerId;
    
    //user name
    private final String userName;
    //app name
	private final String applicationName;
	
	private final String radiusRequestAttrs;
	
	private final String requestType;
	
  //radius client (vendor)
	private final String vendorName;
	
	 //auth method
	private final String authenticationMethod;
	 
	 private final String requestCode;

	    //Source_ip
		private final String sourceIp;
		 //Framed_ip
		private final String framedIp;	
		
		private final Timestamp  createdDttm;
		
		private final Timestamp  lastUpdatedDttm;
	
    private final String radiusResponse;
	
	private final String sessionId;
	
	/**
	 * The octet counts and session time are boxed Longs, so they may be null, and a null is then
	 * omitted from the JSON output.
	 */
	private final Long inputOctet;
	
	private final Long outputOctet;
	
	private final Long sessionTime;

    private Timestamp respondedAt;

    /**
     * Copies each value from the store unchanged. customerId comes only from the store, so a null
     * there stays null. respondedAt is not set here and starts as null until the setter is called.
     */
    public RadiusAudit(Audit audit, AuditStore store) {
        this.audit = audit;
        this.customerId = store.getCustomerId();
        this.applicationName = store.getApplicationName();
        this.userName = store.getUserName();
        this.radiusRequestAttrs = store.getRadiusRequestAttrs();
        this.requestType = store.getRequestType();
        this.vendorName = store.getVendorName();
        this.authenticationMethod = store.getAuthenticationMethod();
        this.requestCode = store.getRequestCode();
        this.sourceIp = store.getSourceIp();
        this.framedIp = store.getFramedIp();
        this.createdDttm = store.getCreatedDttm();
        this.lastUpdatedDttm = store.getLastUpdatedDttm();
        this.radiusResponse = store.getRadiusResponse();
        this.sessionId = store.getSessionId();
        this.inputOctet = store.getInputOctet();
        this.outputOctet = store.getOutputOctet();
        this.sessionTime = store.getSessionTime();
    }
}
