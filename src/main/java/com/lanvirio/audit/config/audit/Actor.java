package com.lanvirio.audit.config.audit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation used to mark a method parameter as the actor performing auditable actions.
 * This annotation is used in conjunction with the @Auditing annotation on methods.
 *
 * The parameter type must extend ActorEntity or be Long or RequestFacade
 * (checked at compile time by AuditingAnnotationProcessor).
 */

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface Actor {

}
