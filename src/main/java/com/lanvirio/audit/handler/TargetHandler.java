/*
 * Turns an audit target object of several possible types into an AuditEntity, using a string form
 * of the object as identifier and the given targetType as type. Apart from TargetEntity, which
 * builds its own entity, the third value is always "unknown".
 */
package com.lanvirio.audit.handler;

import com.lanvirio.audit.dto.AuditEntity;
import com.lanvirio.audit.dto.BulkTargetEntity;
import com.lanvirio.audit.dto.TargetEntity;

import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class TargetHandler {

    private static final Logger log = LoggerFactory.getLogger(TargetHandler.class);

    /**
     * Checks run in order and the first match wins; unrecognized types get the identifier
     * "unknown".
     */
    public AuditEntity extractTarget(Object targetObject, String targetType){
        if (targetObject instanceof TargetEntity){
            return ((TargetEntity) targetObject).extractTarget();
        }

        if(targetObject instanceof UUID){
            return new AuditEntity(targetObject.toString(), targetType, "unknown");
        }

        if(targetObject instanceof Long){
            return new AuditEntity(targetObject.toString(), targetType, "unknown");
        }

        // The bulk list is collapsed into its toString form, so one entity stands for all targets,
        // unlike extractMultipleTarget.
        if(targetObject instanceof BulkTargetEntity){
            final List<AuditEntity> list = ((BulkTargetEntity) targetObject).extractTarget();
            //convert list<AuditEntity> to string and return
            return new AuditEntity(list.toString(), targetType, "unknown");
        }

        if (targetObject instanceof List){
            List<?> list = (List<?>) targetObject;
            if (list.isEmpty()) {
                return new AuditEntity("[]", targetType, "unknown");
            }

            // Only the first element's type is checked, e.g. UUIDs u1 and u2 give the identifier
            // "[u1, u2]"; other element types give "unknown".
            Object item = list.get(0);
            if(item instanceof UUID){
                return new AuditEntity(list.toString(), targetType, "unknown");
            }

            if(item instanceof String){
                return new AuditEntity(list.toString(), targetType, "unknown");
            }

            return new AuditEntity("unknown", targetType, "unknown");
        }

        return new AuditEntity("unknown", targetType, "unknown");
    }

    /**
     * Returns per-target entities only for a BulkTargetEntity and null for any other input, so
     * callers must handle null.
     */
    public List<AuditEntity> extractMultipleTarget(Object targetObject, String targetType){
        if(targetObject instanceof BulkTargetEntity){
            return ((BulkTargetEntity) targetObject).extractTarget();
        }

        return null;
    }
}
