package com.lanvirio.audit.config.audit;

import com.lanvirio.audit.dto.AuditType;
import com.lanvirio.audit.dto.DefaultAuditStatus;
import com.lanvirio.audit.filter.CustomGatewayFilter;
import com.lanvirio.audit.utility.MessageResolver;

import java.lang.reflect.Method;

import javax.annotation.PostConstruct;
import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Around every method annotated with Auditing, this starts an audit before the call. After the
 * call returns or throws, it sends the audit and pops the context.
 */
@Component
@Aspect
public class AuditingConfig {

	private static final Logger LOGGER = LogManager.getLogger(AuditingConfig.class);
	ThreadLocal<HttpServletRequest> threadLocal = new ThreadLocal<HttpServletRequest>();


	@Autowired
	private CustomGatewayFilter customGatewayFilter;

	@Autowired
	private AuditManager auditManager;

	@Autowired
	private HttpServletRequest httpRequest;

	@PostConstruct
	private void init() {
		LOGGER.info("Aspect Component Registered.");
	}

	/**
	 * The advice to be executed before executing the advised method. This
	 * method initializes the Audit object based on the {@code @Auditing}
	 * event, whose title and description are resolved by
	 * {@code MessageResolver}.
	 *
	 * @param call
	 */
	@Before("@annotation(com.lanvirio.audit.config.audit.Auditing)")
	public void beforeAudit(JoinPoint call) {
		// Errors are logged and swallowed, so an audit failure never blocks the advised method. In
		// that case no context is pushed, and the later send finds none.
		try {
			
			MethodSignature signature = (MethodSignature) call.getSignature();
			Method method = signature.getMethod();
			Auditing auditing = method.getAnnotation(Auditing.class);
			String eventKey = auditing.event();

			String eventTitle = MessageResolver.resolveEventTitle(eventKey);
			String eventDescription = MessageResolver.resolveEventDescription(eventKey);
			auditManager.initAudit(eventTitle, eventDescription, eventKey);

		} catch (Exception e) {
			LOGGER.error("Auditing failed due to : {}", e.getMessage(), e);
		}
	}

	/**
	 * The advice executed after executing the advised method successfully. This
	 * method resolves the event and, depending on the {@code isEventUpdatable}
	 * and {@code isFailure} flags of the annotation, sends the updatable-event
	 * audit, the regular audit or the SSO failure audit. Afterwards the current
	 * audit is reset to its parent.
	 *
	 * @param call
	 * @param targetObject
	 */

	@AfterReturning(pointcut = "@annotation(com.lanvirio.audit.config.audit.Auditing)", returning = "targetObject")
	public void succesfulAudit(JoinPoint call, Object targetObject) {

		try {
			// Both lookups read the same annotation from the method signature.
			AuditType auditType = getAuditTypeFromJoinPoint(call);
			Auditing auditing = getAuditing(call);
			boolean isFailure = auditing.isFailure();
			boolean isEventUpdatable = auditing.isEventUpdatable();

			String eventKey = auditing.event();
			String eventTitle = MessageResolver.resolveEventTitle(eventKey);
			String eventDescription = MessageResolver.resolveEventDescription(eventKey);

			if (isEventUpdatable) {
				auditManager.sendAuditWithUpdatableEvent(auditType, isFailure, eventKey, eventTitle, eventDescription);
			} else {

				if (!isFailure) {
					auditManager.sendAudit(auditType, eventKey, eventTitle, eventDescription);
				} else {
					auditManager.checkAndSendSSOFailureAudit(eventKey, eventTitle, eventDescription);
				}
			}

			// Clearing all the auditing related sources
			auditManager.resetCurrentAudit();

		} catch (Exception e) {
			// Reset also runs on the error path, so a failed send still pops the context that
			// beforeAudit pushed.
			LOGGER.error("Auditing failed due to : {}", e.getMessage());
			auditManager.resetCurrentAudit();
		}

	}

	/**
	 * The advice executed after throwing an exception during execution of the
	 * method. It sets the status for the {@code AuditStore} to failed, sends
	 * the audit and resets the current {@code Audit}.
	 *
	 * @param call
	 * @param exception
	 */

	@AfterThrowing(pointcut = "@annotation(com.lanvirio.audit.config.audit.Auditing)", throwing = "exception")
	public void failedAudit(JoinPoint call, Exception exception) {

		try {
			// The status and reason are set on the thread-local store before sending, so the
			// exception message becomes the recorded reason. For non-SSO types, updateAudit then
			// swaps it for the resolved error message.
			AuditManager.getStore().setStatus(DefaultAuditStatus.FAILED).setReason(exception.getMessage());
			AuditType auditType = getAuditTypeFromJoinPoint(call);
			// The short form keeps the title and description resolved in beforeAudit.
			auditManager.sendAudit(auditType);
			auditManager.resetCurrentAudit();
		} catch (Exception e) {
			// Logging both exceptions keeps the advised method's own error visible when auditing
			// itself fails. Because this advice throws nothing, the original exception still
			// reaches the caller.
			LOGGER.error("Auditing failed due to : {}", e.getMessage(), e);
			if (exception != null) {
				LOGGER.error("Underlying exception: {}", exception.getMessage(), exception);
			} else {
				LOGGER.error("No Underlying exception provided.");
			}
			auditManager.resetCurrentAudit();
		}

	}

	/**
	 * Returns the audit type declared on the {@code Auditing} annotation of the
	 * join point's method, so that Admin, MFA, SSO and other audits are kept
	 * separate.
	 * 
	 * <p>
	 * If the method is not annotated or cannot be determined,
	 * {@code AuditType.ADMIN} is assumed.
	 *
	 * @param joinPoint
	 * @return {@code AuditType} of the join point
	 */
	private AuditType getAuditTypeFromJoinPoint(JoinPoint joinPoint) {
		// Falls back to ADMIN when the annotation is absent or the signature cannot be read, so a
		// send is always attempted.
		try {
			
			MethodSignature signature = (MethodSignature) joinPoint.getSignature();
			Method method = signature.getMethod();
			if (method.isAnnotationPresent(Auditing.class)) {
				Auditing auditing = method.getAnnotation(Auditing.class);
				return auditing.auditType();
			}

			LOGGER.error("Not @Auditing annotation present on method : {}. Still using {}", method.getName(),
					AuditType.ADMIN);

		} catch (Exception e) {
			LOGGER.error("No such method : {}. Cannot determine appropriate audit type, assuming {}",
					joinPoint.getSignature().getName(), AuditType.ADMIN);

		}
		return AuditType.ADMIN;
	}

	/**
	 * Returns the {@code Auditing} annotation available in the target method.
	 *
	 * @param call
	 * @return the {@code Auditing} annotation of the method
	 */
	private Auditing getAuditing(JoinPoint call) {
		// Returns null when the method has no Auditing annotation. succesfulAudit then fails
		// inside its try block and only resets.
		MethodSignature signature = (MethodSignature) call.getSignature();
		Method method = signature.getMethod();
		return method.getAnnotation(Auditing.class);

	}

}
