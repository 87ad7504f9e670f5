/*
 * Collects one audit record per audited call and publishes it through a RabbitMQ writer. initAudit
 * pushes a new Audit and AuditStore onto a per-thread chain of AuditContext objects and mirrors
 * them into the current HTTP request's attributes. The send methods read them back, request first
 * and thread-local second, copy the store's outcome onto the audit, wrap both in a type-specific
 * IAudit and hand it to writeAudits. resetCurrentAudit pops the chain back to the parent context,
 * so each initAudit needs one matching reset on the same thread.
 */
package com.lanvirio.audit.config.audit;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.lanvirio.audit.config.rabbitmq.RabbitMQAuditWriter;
import com.lanvirio.audit.dto.AdminAudit;
import com.lanvirio.audit.dto.Audit;
import com.lanvirio.audit.dto.AuditStore;
import com.lanvirio.audit.dto.AuditType;
import com.lanvirio.audit.dto.DeviceFingerprintAudit;
import com.lanvirio.audit.dto.IAudit;
import com.lanvirio.audit.dto.MFAAudit;
import com.lanvirio.audit.dto.RadiusAudit;
import com.lanvirio.audit.dto.SSOAudit;
import com.lanvirio.audit.dto.TacacsAuthenticationAudit;
import com.lanvirio.audit.dto.TacacsAuthorizationAudit;
import com.lanvirio.audit.exceptions.AuditException;
import com.lanvirio.audit.utility.MessageResolver;
import com.lanvirio.audit.utility.Utility;

import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Component
public class AuditManager {

	public static final Logger LOGGER = (Logger) LogManager.getLogger(AuditManager.class);

	/**
	 * Request attribute names under which the top context's Audit and AuditStore are mirrored;
	 * getCurrentAudit and getCurrentAuditStore look here before the thread-local.
	 */
	public static final String AUDIT_IDENTIFIER = "CURRENT_AUDIT";
	public static final String AUDIT_STORE_IDENTIFIER = "CURRENT_AUDIT_STORE";

	/**
	 * Static copy of the injected writer, assigned in init, so the static writeAudits can publish;
	 * it is null until this bean has been initialised, so writeAudits must not run before then.
	 */
	private static RabbitMQAuditWriter AUDIT_WRITER;

	private final RabbitMQAuditWriter auditWriter;

	/**
	 * The IP address and correlation id feed initAudit when no HTTP request is bound, and
	 * currentContext holds the top of the nested audit chain; nothing in this class removes the
	 * first two, so they persist on the thread until set again.
	 */
	private static final ThreadLocal<String> currentIpAddress = new ThreadLocal<>();
	private static final ThreadLocal<AuditContext> currentContext = new ThreadLocal<>();
	private static final ThreadLocal<UUID> correlationId = new ThreadLocal<>();


	@PostConstruct
	private void init() {
		LOGGER.info("AuditManager online.");
		AUDIT_WRITER = this.auditWriter;
	}

	public static void writeAudits(IAudit... audits) {

		if (audits == null || audits.length < 1) {
			return;
		}

		// Each audit is written on its own: a JSON serialisation failure is logged and the loop
		// moves to the next one, while any other exception propagates to the caller.
		for (IAudit audit : audits) {
			try {
				AUDIT_WRITER.writeAudit(audit);
			} catch (JsonProcessingException e) {
				LOGGER.error("There was an error auditing. Error: {}, Data: {}", e.getMessage(), audit.toString());
				LOGGER.warn("Skipping writing audit.");
			}
		}

	}

	/**
	 * Null outside a request-bound thread, which is what switches the other methods over to
	 * thread-local state.
	 */
	private HttpServletRequest getCurrentRequest() {
		// Use Spring's RequestContextHolder to safely get the current request
		ServletRequestAttributes attrs = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
		return attrs != null ? attrs.getRequest() : null;
	}

	public Audit initAudit(String eventTitle, String eventDescription, String eventKey) {
		LOGGER.info("initAudit :: {}", eventTitle);
		HttpServletRequest request = getCurrentRequest();

		// Without a request, the audit falls back to the values set through setIpAddress and
		// setCorrelationId.
		Audit audit = (request != null) ? new Audit(request, eventTitle, eventDescription) :
				new Audit(getIpAddress(), eventTitle, eventDescription, getCorrelationId());

		AuditStore store = new AuditStore(eventKey);

		setAudit(audit, store);
		return audit;
	}

	/**
	 * Pushes a new context whose parent is the current one. Example: initAudit for A then B on one
	 * thread gives B over A; resetCurrentAudit after B restores A in both the thread-local and the
	 * request attributes, and a second reset clears both.
	 */
	private void setAudit(Audit audit, AuditStore store) {
		// get the current thread-local context
		AuditContext parent = currentContext.get();
		// create a new context with the current as parent
		AuditContext ctx = new AuditContext(parent, audit, store);
		LOGGER.debug("Parent context:{} Audit:{} Store:{}", parent, audit, store);
		// set new context as current
		currentContext.set(ctx);

		// propagate into any HTTP request (if present)
		HttpServletRequest request = getCurrentRequest();
		// A null audit or store removes the attribute, so the request always matches the top
		// context.
		if (request != null) {
			if (audit != null) {
				request.setAttribute(AUDIT_IDENTIFIER, audit);
			} else {
				request.removeAttribute(AUDIT_IDENTIFIER);
			}
			if (store != null) {
				request.setAttribute(AUDIT_STORE_IDENTIFIER, store);
			} else {
				request.removeAttribute(AUDIT_STORE_IDENTIFIER);
			}
		}
	}

	/**
	 * Within a request the attribute wins over the thread-local, and the instanceof check ignores
	 * a foreign object stored under the same name. Throws AuditException when neither source has
	 * an audit.
	 */
	private Audit getCurrentAudit() throws AuditException {
		HttpServletRequest request = getCurrentRequest();
		if (request != null) {
			Object auditObj = request.getAttribute(AUDIT_IDENTIFIER);
			if (auditObj instanceof Audit) {
				return (Audit) auditObj;
			}
		}
		AuditContext ctx = currentContext.get();
		if (ctx != null && ctx.getAudit() != null) {
			return ctx.getAudit();
		}
		throw new AuditException("Audit is either null or invalid.");
	}

	private AuditStore getCurrentAuditStore() throws AuditException {
		HttpServletRequest request = getCurrentRequest();
		if (request != null) {
			Object storeObj = request.getAttribute(AUDIT_STORE_IDENTIFIER);
			if (storeObj instanceof AuditStore) {
				return (AuditStore) storeObj;
			}
		}
		AuditContext ctx = currentContext.get();
		if (ctx != null && ctx.getStore() != null) {
			return ctx.getStore();
		}
		throw new AuditException("AuditStore is either null or invalid.");
	}

	/**
	 * Copies the store's outcome onto the audit: status and reason, a fresh log id so each send is
	 * a distinct record, and actor, target, customer id and correlation id only when the store has
	 * them, so earlier values are kept otherwise.
	 */
	public void updateAudit(Audit audit, AuditStore store, AuditType auditType) throws AuditException {
		audit.setAuditStatus(store.getStatus(), store.getReason());
		audit.generateNewLogId();

		if (store.getActor() != null) {
			audit.setActor(store.getActor());
		}

		if (store.getTarget() != null) {
			audit.setTarget(store.getTarget());
		}

		if (store.getCustomerId() != null) {
			audit.setCustomerId(store.getCustomerId());
		}

		// For error statuses with a reason, except on SSO audits, the store's reason is replaced
		// by the message resolved from the event key and status key; this runs after
		// setAuditStatus, so the new text lands on the store, not in that call.
		if (Utility.isErrorStatus(store.getStatus()) && StringUtils.isNotBlank(store.getReason()) && !auditType.equals(AuditType.SSO)) {
			store.setReason(MessageResolver.resolveMessage(store.getEventKey(), store.getStatus().getKey(), store.getMessageArgs()));
		}

		// An explicit display message on the store wins; otherwise one is resolved from the event
		// key and the status value.
		if (StringUtils.isNotBlank(store.getDisplayMessage())) {
			audit.setDisplayMessage(store.getDisplayMessage());
		} else {
			audit.setDisplayMessage(
					MessageResolver.resolveDisplayMessage(store.getEventKey(), store.getStatus().getStatus()));
		}

		if (store.getCorrelationId() != null) {
			audit.setCorrelationId(store.getCorrelationId());
		}
	}

	/**
	 * Same steps as the three-argument form, plus overwriting the event title and description and
	 * logging the old and new log ids.
	 */
	public void updateAudit(Audit audit, AuditStore store, String eventTitle, String eventDescription, AuditType auditType) throws AuditException {

		audit.setAuditStatus(store.getStatus(), store.getReason());
		UUID oldLogId = audit.getLogId();
		audit.generateNewLogId();
		audit.setAuditEvent(eventTitle, eventDescription);
		if (store.getActor() != null) {
			audit.setActor(store.getActor());
		}
		if (store.getTarget() != null) {
			audit.setTarget(store.getTarget());
		}
		if (store.getCustomerId() != null) {
			audit.setCustomerId(store.getCustomerId());
		}
		if (Utility.isErrorStatus(store.getStatus()) && StringUtils.isNotBlank(store.getReason())
				&& !auditType.equals(AuditType.SSO)) {
			store.setReason(MessageResolver.resolveMessage(store.getEventKey(),
					store.getStatus().getKey(), store.getMessageArgs()));
		}
		if (StringUtils.isNotBlank(store.getDisplayMessage())) {
			audit.setDisplayMessage(store.getDisplayMessage());
		} else {
			audit.setDisplayMessage(MessageResolver.resolveDisplayMessage(store.getEventKey(),
					store.getStatus().getStatus()));
		}

		if (store.getCorrelationId() != null) {
			audit.setCorrelationId(store.getCorrelationId());
		}

		LOGGER.debug("Old Log ID:{}  New Log ID:{}  Audit:{}", oldLogId, audit.getLogId(), audit);
	}

	/**
	 * store.updateAudit may return a different audit, and the remaining steps apply to that
	 * result. Unlike updateAudit, it neither generates a log id (the caller does) nor rewrites the
	 * reason.
	 */
	public void updateAuditWithEvent(AuditStore store) throws AuditException {
		Audit audit = getCurrentAudit();

		audit = store.updateAudit(audit);

		audit.setAuditStatus(store.getStatus(), store.getReason());

		if (store.getActor() != null) {
			audit.setActor(store.getActor());
		}

		if (store.getTarget() != null) {
			audit.setTarget(store.getTarget());
		}

		if (store.getCustomerId() != null) {
			audit.setCustomerId(store.getCustomerId());
		}

		if (StringUtils.isNotBlank(store.getDisplayMessage())) {
			audit.setDisplayMessage(store.getDisplayMessage());
		} else {
			audit.setDisplayMessage(MessageResolver.resolveDisplayMessage(store.getEventKey(),
					store.getStatus().getStatus()));
		}
	}

	/**
	 * Returns without writing if the store is cancelled; throws AuditException if no audit or
	 * store is current. Unlike the one-argument form, it replaces the event text and, for MFA and
	 * RADIUS, fills a missing client IP from the store.
	 */
	public void sendAudit(AuditType auditType, String eventKey, String eventTitle, String eventDescription) throws AuditException {
		Audit audit = getCurrentAudit();
		AuditStore store = getCurrentAuditStore();
		if (store.getIsCancelled()) {
			LOGGER.info("Current audit is cancelled. Not sending audit.");
			return;
		}
		updateAudit(audit, store, eventTitle, eventDescription, auditType);

		IAudit target = null;

		switch (auditType) {
			case SSO:
				target = new SSOAudit(audit, store);
				break;
			case MFA:
				if (audit.getClientIp() == null) {
					audit.setClientIp(store.getIpAddress());
				}
				target = new MFAAudit(audit, store);
				break;
			case ADMIN:
				target = new AdminAudit(audit, store);
				break;
			case DEVICEFINGERPRINT:
				target = new DeviceFingerprintAudit(audit, store);
				break;
			case TACACS_AUTHENTICATION:
				target = new TacacsAuthenticationAudit(audit, store);
				break;
			case TACACS_AUTHORIZATION:
				target = new TacacsAuthorizationAudit(audit, store);
				break;
			case RADIUS:
				if (audit.getClientIp() == null) {
					audit.setClientIp(store.getIpAddress());
				}
				target = new RadiusAudit(audit, store);
				break;
		}
		writeAudits(target);
	}

	/**
	 * Keeps the event title and description set at initAudit and never fills the client IP from
	 * the store.
	 */
	public void sendAudit(AuditType auditType) throws AuditException {
		Audit audit = getCurrentAudit();
		AuditStore store = getCurrentAuditStore();
		if (store.getIsCancelled()) {
			LOGGER.info("Current audit is cancelled. Not sending audit.");
			return;
		}
		updateAudit(audit, store, auditType);

		IAudit target = null;

		switch (auditType) {
			case SSO:
				target = new SSOAudit(audit, store);
				break;
			case MFA:
				target = new MFAAudit(audit, store);
				break;
			case ADMIN:
				target = new AdminAudit(audit, store);
				break;
			case DEVICEFINGERPRINT:
				target = new DeviceFingerprintAudit(audit, store);
				break;
			case TACACS_AUTHENTICATION:
				target = new TacacsAuthenticationAudit(audit, store);
				break;
			case TACACS_AUTHORIZATION:
				target = new TacacsAuthorizationAudit(audit, store);
				break;
			case RADIUS:
				target = new RadiusAudit(audit, store);
				break;
		}
		writeAudits(target);
	}

	/**
	 * When the store isn't updatable, isFailure chooses between the SSO failure path and a normal
	 * send of auditType. When it is, the audit is refreshed through the store, given a new log id
	 * and always written as an SSOAudit, whatever auditType says.
	 */
	public void sendAuditWithUpdatableEvent(AuditType auditType, Boolean isFailure, String eventKey, String eventTitle, String eventDescription)
			throws AuditException {
		AuditStore store = getCurrentAuditStore();

		if (store.isCancelled()) {
			LOGGER.info("Current audit is cancelled. Not sending audit.");
			return;
		}

		if (!store.isEventUpdatable()) {
			if (isFailure) {
				checkAndSendSSOFailureAudit(eventKey, eventTitle, eventDescription);
			} else {
				sendAudit(auditType, eventKey, eventTitle, eventDescription);
			}
		} else {

			updateAuditWithEvent(store);
			getCurrentAudit().generateNewLogId();

			IAudit target = new SSOAudit(getCurrentAudit(), getCurrentAuditStore());

			writeAudits(target);
		}
	}

	/**
	 * Pops one context level and syncs the request attributes to the parent, removing them when
	 * there is none. Does nothing without a current context and logs instead of throwing, so it
	 * can run in cleanup paths.
	 */
	public void resetCurrentAudit() {
		try {
			AuditContext ctx = currentContext.get();
			if (ctx == null) {
				return;
			}
			AuditContext parent = ctx.getParent();
			currentContext.set(parent);
			// also update HTTP request to reflect parent values
			HttpServletRequest request = getCurrentRequest();
			if (request != null) {
				if (parent != null) {
					if (parent.getAudit() != null) {
						request.setAttribute(AUDIT_IDENTIFIER, parent.getAudit());
					} else {
						request.removeAttribute(AUDIT_IDENTIFIER);
					}
					if (parent.getStore() != null) {
						request.setAttribute(AUDIT_STORE_IDENTIFIER, parent.getStore());
					} else {
						request.removeAttribute(AUDIT_STORE_IDENTIFIER);
					}
				} else {
					request.removeAttribute(AUDIT_IDENTIFIER);
					request.removeAttribute(AUDIT_STORE_IDENTIFIER);
				}
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
	}

	/**
	 * Reads only the thread-local context, not request attributes, and returns null instead of
	 * throwing when no audit is active.
	 */
	public static AuditStore getStore() {
		AuditContext ctx = currentContext.get();
		return ctx != null ? ctx.getStore() : null;
	}

	public static Audit getAudit() {
		AuditContext ctx = currentContext.get();
		return ctx != null ? ctx.getAudit() : null;
	}

	public static void setIpAddress(String ipAddress) {
		currentIpAddress.set(ipAddress);
	}

	public static String getIpAddress() {
		return currentIpAddress.get();
	}

	@Autowired
	public AuditManager(final RabbitMQAuditWriter auditWriter) {
		this.auditWriter = auditWriter;
	}

	/**
	 * Writes an SSO audit only when the store is not cancelled and marks a failure; otherwise it
	 * returns quietly, so a successful call produces no record here.
	 */
	public void checkAndSendSSOFailureAudit(String eventKey, String eventTitle, String eventDescription)
			throws AuditException {
		Audit audit = getCurrentAudit();
		AuditStore auditStore = getCurrentAuditStore();
		IAudit target = null;
		if (auditStore.getIsCancelled()) {
			LOGGER.info("Current audit is cancelled. Not sending audit.");
			return;
		}
		if (!auditStore.isFailure()) {
			return;
		}
		updateAudit(audit, auditStore, eventTitle, eventDescription, AuditType.SSO);
		target = new SSOAudit(audit, getCurrentAuditStore());
		writeAudits(target);
	}

	public static void setCorrelationId(UUID id) {
		correlationId.set(id);
	}

	public static UUID getCorrelationId() {
		return correlationId.get();
	}

}
