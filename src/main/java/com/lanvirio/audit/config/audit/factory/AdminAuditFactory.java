/*
 * Builds an AdminAudit from the context of an audited call. The actor comes from the first @Actor
 * argument through ActorHandler, using the injected request; the target entity is taken ready-made
 * from the context. An Audit is filled from both and wrapped with the message, title, status and
 * target message arguments.
 */
package com.lanvirio.audit.config.audit.factory;

import com.lanvirio.audit.config.audit.Actor;
import com.lanvirio.audit.dto.AdminAudit;
import com.lanvirio.audit.dto.Audit;
import com.lanvirio.audit.dto.AuditEntity;
import com.lanvirio.audit.dto.DefaultAuditStatus;
import com.lanvirio.audit.dto.IAudit;
import com.lanvirio.audit.handler.ActorHandler;

import java.lang.annotation.Annotation;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class AdminAuditFactory implements AuditFactory {
    private static final Logger log = LoggerFactory.getLogger(AdminAuditFactory.class);
    
    private final ActorHandler actorHandler;
    private final HttpServletRequest httpRequest;

    @Override
    public IAudit createAudit(AuditCreationContext context) {
        AuditEntity actor = null;
        // Only the first parameter carrying @Actor counts; if its argument is null, no actor is
        // extracted and the Audit gets a null actor.
        Object actorObject = findActorObject(context.getParameterAnnotations(), context.getArgs());
        if (actorObject != null) {
            // Extraction uses the injected request, not the one held in the context.
            actor = actorHandler.extractActor(actorObject, context.getActorType(), httpRequest);
        }

        AuditEntity target = context.getTargetEntity();

        // Set reason for FAILED status
        String reason = null;
        // Only a FAILED status records the context message as the reason; AdminAudit below
        // receives the message whatever the status.
        if (context.getStatus() == DefaultAuditStatus.FAILED) {
            reason = context.getMessage();
        }

        Audit audit = Audit.builder()
                .request(context.getRequest())
                .eventTitle(context.getEventTitle())
                .eventDescription(context.getEventDescription())
                .actor(actor)
                .target(target)
                .auditStatus(context.getStatus())
                .displayMessage(context.getDisplayMessage())
                .reason(reason)
                .messageArgs(target != null ? target.getMessageArgs() : null)
                .build();

        // Fall back to a Long actor as the customer ID
        if (audit.getCustomerId() == null && actorObject instanceof Long) {
            // E.g. an @Actor argument of 42L, with no customer ID from the builder, gives customer
            // ID 42; an ActorEntity argument never triggers this.
            audit.setCustomerId((Long) actorObject);
        }

        return new AdminAudit(audit, context.getMessage(), context.getEventTitle(), context.getStatus(), 
                target != null ? target.getMessageArgs() : null);
    }

    private Object findActorObject(Annotation[][] parameterAnnotations, Object[] args) {
        for (int i = 0; i < parameterAnnotations.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation.annotationType().equals(Actor.class)) {
                    // Position i indexes both arrays, so the annotations and args must describe
                    // the same method and call.
                    return args[i];
                }
            }
        }
        return null;
    }

    public AdminAuditFactory(final ActorHandler actorHandler, final HttpServletRequest httpRequest) {
        this.actorHandler = actorHandler;
        this.httpRequest = httpRequest;
    }
}
