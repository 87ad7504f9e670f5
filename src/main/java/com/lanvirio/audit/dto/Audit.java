package com.lanvirio.audit.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.lanvirio.audit.utility.Utility;

import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class Audit implements IAudit {
    /**
     * Replaced by generateNewLogId while every other field stays, so a reused Audit keeps its
     * correlation id, status and entities.
     */
    private UUID logId;
    private Long customerId;
    private AuditEntity actor;
    private AuditEntity target;
    private String eventType;
    private String eventDescription;
    private String status;
    private String reason;
    private String displayMessage;
    private String clientIp;
    private String correlationId;

    public Audit() {
        this.logId = Utility.getUUID();
        this.clientIp = "0.0.0.0";
        this.correlationId = String.valueOf(Utility.getUUID());
    }

    /**
     * The correlation id stays null when Utility.getCorrelationId finds none on the request;
     * status, reason and display message stay unset until their setters run.
     */
    public Audit(HttpServletRequest request, String eventTitle, String eventDescription) {
        this.setAuditEvent(eventTitle, eventDescription);
        this.logId = Utility.getUUID();
        this.clientIp = Utility.getIpAddress(request);
        UUID correlationId = Utility.getCorrelationId(request);
        if (correlationId != null) {
            this.correlationId = String.valueOf(correlationId);
        }
    }

    /**
     * The client IP is stored exactly as given, with no format check, and may be null.
     */
    public Audit(String clientIp, String eventTitle, String eventDescription, UUID correlationId) {
        this.setAuditEvent(eventTitle, eventDescription);
        this.logId = Utility.getUUID();
        this.clientIp = clientIp;
        if (correlationId != null) {
            this.correlationId = String.valueOf(correlationId);
        }
    }

    private AuditEntity getEntity(String identifier, String type, String displayName) {
        return new AuditEntity(identifier, type, displayName);
    }

    /**
     * There is no separate eventType setter, so this is the only way to change the event type
     * after construction. AdminAudit uses that value as its key when the store gives none.
     */
    public void setAuditEvent(String eventTitle, String eventDescription) {
        this.eventType = eventTitle;
        this.eventDescription = eventDescription;
    }

    /**
     * Only the string from getStatus() is kept, and a null status throws. The reason is
     * overwritten even when null is passed.
     */
    public void setAuditStatus(IAuditStatus status, String reason) {
        this.status = status.getStatus();
        this.reason = reason;
    }

    public void generateNewLogId() {
        this.logId = Utility.getUUID();
    }

    /**
     * Changes only the reason and leaves the stored status as it was.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "Audit(logId=" + this.getLogId() + ", customerId=" + this.getCustomerId() + ", actor=" + this.getActor() + ", target=" + this.getTarget() + ", eventType=" + this.getEventType() + ", eventDescription=" + this.getEventDescription() + ", status=" + this.getStatus() + ", reason=" + this.getReason() + ", displayMessage=" + this.getDisplayMessage() + ", clientIp=" + this.getClientIp() + ", correlationId=" + this.getCorrelationId() + ")";
    }

    public UUID getLogId() {
        return this.logId;
    }

    public AuditEntity getActor() {
        return this.actor;
    }

    public AuditEntity getTarget() {
        return this.target;
    }

    public String getEventType() {
        return this.eventType;
    }

    public String getEventDescription() {
        return this.eventDescription;
    }

    public String getStatus() {
        return this.status;
    }

    public String getReason() {
        return this.reason;
    }

    public String getDisplayMessage() {
        return this.displayMessage;
    }

    public String getClientIp() {
        return this.clientIp;
    }

    public String getCorrelationId() {
        return this.correlationId;
    }

    public Long getCustomerId() {
        return this.customerId;
    }


    public void setCustomerId(final Long customerId) {
        this.customerId = customerId;
    }

    public void setActor(final AuditEntity actor) {
        this.actor = actor;
    }

    public void setTarget(final AuditEntity target) {
        this.target = target;
    }

    public void setEventDescription(final String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public void setDisplayMessage(final String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public void setClientIp(final String clientIp) {
        this.clientIp = clientIp;
    }

    /**
     * Unlike the constructors, which take a UUID, this accepts any string unchecked.
     */
    public void setCorrelationId(final String correlationId) {
        this.correlationId = correlationId;
    }
}
