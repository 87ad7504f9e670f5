package com.lanvirio.audit.config.audit;

import com.lanvirio.audit.dto.AuditType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * method-level annotation providing {@code AuditingConfig} with additional
 * information to process it
 *
 * @see AuditingConfig
 *
 * @Note do remember that the annotation does not work with the {@code this}
 * reference of the bean whose method is to be annotated, as proxy is used by
 * spring and the call needs to come through the proxy for it to work.
 *
 */

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface Auditing {
	/**
	 * Message key used by MessageResolver for the event title, description and messages.
	 */
	public String event() default "";

	public AuditType auditType() default AuditType.ADMIN;

	/**
	 * When true, a normal return sends an SSO audit only if the store was marked failed.
	 */
	public boolean isFailure() default false;

	/**
	 * When true, the audit is sent as SSO after the store updates the event.
	 */
	public boolean isEventUpdatable() default false;

}
