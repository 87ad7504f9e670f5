package com.lanvirio.audit.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

import java.sql.Timestamp;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The custom MFA considered model object - this will contain the
 * {@link Audit} and custom information related MFA - which are
 * <ul>
 * <li>{@link Audit}
 * <li>transaction id
 * <li>type of challenge
 * <li>device name or
 * <li>location
 * <li>delivered at time
 * <li>challenge-response at
 * </ul>
 *
 */
@Getter
@Setter
@ToString
@JsonInclude(Include.NON_EMPTY)
public class MFAAudit implements IAudit, IUpdatable {
    private final Audit audit;
    private final UUID txnId;

    private String type;
    private String deviceName;
    private String location;
    private Timestamp deliveredAt;
    private Timestamp respondedAt;

    /**
     * Constructor for creating {@link MFAAudit} class
     *
     * @param audit - {@link Audit} to be embedded as audit common info
     * @param store - the store model class to get mfa specific details
     */
    public MFAAudit(Audit audit, AuditStore store) {
        this.audit = audit;
        // Throws IllegalArgumentException unless the store's transaction id is in UUID text form,
        // so the store must always supply one.
        this.txnId = UUID.fromString(store.getTxnId());
        this.type = store.getType();
        this.deviceName = store.getDeviceName();
        this.location = store.getLocation();
        this.deliveredAt = store.getDeliveredAt();
        // This writes into the passed Audit itself, so the caller's object changes too.
        // respondedAt stays null until it is set later.
        this.audit.setCorrelationId(store.getCorrelationId());
    }

    /**
     * The id is stored on the embedded Audit as a string; a null UUID clears it.
     */
    public void setCorrelationId(UUID correlationId) {
        this.audit.setCorrelationId(correlationId != null ? correlationId.toString() : null);
    }

}
