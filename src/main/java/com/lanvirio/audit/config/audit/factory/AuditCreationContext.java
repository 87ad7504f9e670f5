package com.lanvirio.audit.config.audit.factory;

import com.lanvirio.audit.dto.AuditEntity;
import com.lanvirio.audit.dto.DefaultAuditStatus;

import java.lang.annotation.Annotation;

import javax.servlet.http.HttpServletRequest;

import lombok.Builder;
import lombok.Data;

/**
 * Context object containing all the metadata needed to create an audit.
 * This encapsulates the parameter annotations, arguments
 * and other contextual information from the @Auditing annotation.
 */
@Data
@Builder
public final class AuditCreationContext {

    /**
     * Indexed in parallel with args, one row per method parameter.
     */
    private final Annotation[][] parameterAnnotations;
    private final Object[] args;
    private final String actorType;
    /**
     * Neither this nor actorType is read by the shown factories; actorType is passed on to
     * ActorHandler.
     */
    private final String targetType;
    private final AuditEntity targetEntity;
    private final HttpServletRequest request;
    private final String eventTitle;
    private final String eventDescription;
    private final String message;
    private final DefaultAuditStatus status;
    private final String displayMessage;
    /**
     * The raw target argument. EmailAuditFactory needs it to be an IEmailEntity, while
     * targetEntity is the extracted form.
     */
    private final Object targetObject;
}
