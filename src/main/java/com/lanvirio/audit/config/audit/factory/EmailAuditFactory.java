/*
 * Builds an EmailAudit for an audited call. The actor comes from the first @Actor argument through
 * ActorHandler, and the Audit is filled from the context. The email payload comes from the target
 * object, which must implement IEmailEntity; the Audit is attached to that payload and the payload
 * returned. When the target is not an email entity or gives no payload, the method returns null
 * and the built Audit is dropped, so callers must handle a null result.
 */
package com.lanvirio.audit.config.audit.factory;

import com.lanvirio.audit.config.audit.Actor;
import com.lanvirio.audit.dto.Audit;
import com.lanvirio.audit.dto.AuditEntity;
import com.lanvirio.audit.dto.DefaultAuditStatus;
import com.lanvirio.audit.dto.EmailAudit;
import com.lanvirio.audit.dto.IAudit;
import com.lanvirio.audit.dto.IEmailEntity;
import com.lanvirio.audit.handler.ActorHandler;

import java.lang.annotation.Annotation;

import javax.servlet.http.HttpServletRequest;

import lombok.RequiredArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
@RequiredArgsConstructor
public class EmailAuditFactory implements AuditFactory {
    private static final Logger log = LoggerFactory.getLogger(EmailAuditFactory.class);

    private final ActorHandler actorHandler;

    @Override
    public IAudit createAudit(AuditCreationContext ctx) {
        // Try to find actor in parameters
        AuditEntity actor = findActor(ctx.getParameterAnnotations(), ctx.getArgs(), ctx.getActorType(), ctx.getRequest());
        
        AuditEntity target = ctx.getTargetEntity();

        // Handle error message for FAILED status
        String reason = null;
        if (ctx.getStatus() == DefaultAuditStatus.FAILED) {
            reason = ctx.getMessage();
        }

        Audit audit = Audit.builder()
                .eventTitle(ctx.getEventTitle())
                .eventDescription(ctx.getEventDescription())
                .actor(actor)
                .target(target)
                .auditStatus(ctx.getStatus())
                .displayMessage(ctx.getDisplayMessage())
                .reason(reason)
                .clientIp("0.0.0.0")
                .build();

        // Now get the EmailAudit payload from the target
        Object obj = ctx.getTargetObject();
        if (!(obj instanceof IEmailEntity)) {
            log.warn("Target object is not an IEmailEntity, returning null");
            return null;
        }

        IEmailEntity emailEntity = (IEmailEntity) obj;
        EmailAudit emailAudit = emailEntity.extractEmail();

        if (emailAudit == null) {
            log.warn("IEmailEntity.extractEmail() returned null");
            return null;
        }

        // Extract Customer ID if available
        if (emailAudit.getCustomerId() != null) {
            // A null customer ID on the payload leaves the Audit's customer ID as the builder set
            // it.
            audit.setCustomerId(emailAudit.getCustomerId());
        }

        // Attaching the Audit makes the returned payload carry the actor, target, status and
        // reason built above.
        emailAudit.setAudit(audit);
        
        return emailAudit;
    }

    private AuditEntity findActor(Annotation[][] parameterAnnotations, Object[] args, String actorType, HttpServletRequest httpRequest) {
        for (int i = 0; i < parameterAnnotations.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation.annotationType().equals(Actor.class)) {
                    // Returns on the first @Actor parameter, even when extraction from its
                    // argument yields null.
                    return actorHandler.extractActor(args[i], actorType, httpRequest);
                }
            }
        }
        return null;
    }
}
