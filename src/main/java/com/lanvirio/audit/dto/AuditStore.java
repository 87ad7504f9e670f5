/*
 * Collects the fields of one audit event through chainable setters, starting from only an event
 * key. Callers fill in the actor, target, status and the SSO, device-fingerprint, RADIUS or TACACS
 * details, and readers get them back through the class-level Lombok getters;
 * DeviceFingerprintAudit, for one, copies its fields from here. The customer id is kept in step
 * with the actor and target entities, whichever is set first. setActor enriches its input through
 * an IamDataService bean looked up from the static context, and falls back to the given values on
 * any failure.
 */
package com.lanvirio.audit.dto;

import com.lanvirio.audit.service.IamDataService;
import com.lanvirio.audit.utility.StaticContextFilter;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.apache.commons.lang3.StringUtils;

@Getter
@ToString
public class AuditStore {
    private String eventKey;      //Audit Type
    private Long customerId;      //CustomerId
    private AuditEntity actor;          //Actor info: who performed action
    private AuditEntity target;         //Target info: to whom is the action being performed
    private IAuditStatus status;        //Action status: SUCCESS/FAILED/DELIVERED/NOT DELIVERED/ACCEPTED/DENIED
    private String reason;        //Reason of failure
    private String displayMessage;// A meaningful message to display on screen
    private String auditKey;      //Property Name
    private Object auditValue;    //Property Value
    private final HashMap<String, Object> xtraAttributes = new HashMap<>(); //Any extra attributes

    private String userId;
    private Long appId;
    private String values;
    private String protocol; // SSO protocol
    private Boolean isBrokerFlow;
    @Setter
    private String attributes;
    @Setter
    private String transactionId;
    private boolean isFailure;
    private boolean isEventUpdatable;
    private String txnId;
    private String type;
    private String deviceName;
    private String location;
    private Timestamp deliveredAt;
    private Object[] messageArgs;
    private String decision;
    private String macAddress;
    private String mismatchedAttributes;
    private String sessionId;
    private String ipAddress;
    private String profileMatch;
    private String policyDecision;
    private String attributesMatchCount;
    private String userName;
    private String applicationName;
    private String requestType;
    private String vendorName;
    private String service;
    private String authenticationMethod;
    private String sourceIp;
    private String framedIp;
    private String requestCode;
    private Timestamp createdDttm;
    private Timestamp lastUpdatedDttm;
    private String tacacsRequestAttrs;
    private String message;
    private String command;
    private Integer allowedPrivilege;
    private String radiusRequestAttrs;
    private String radiusResponse;
    private Long inputOctet;
    private Long outputOctet;
    private Long sessionTime;
    /**
     * Boxed but starts as false, so isCancelled() can unbox it without a null check.
     */
    private Boolean isCancelled = false;
    /**
     * Excluded from toString so the service bean is not printed with the event.
     */
    @ToString.Exclude
    private IamDataService iamDataService;

    /**
     * Only the event key is set; every other field stays null or false until a setter runs, and
     * actor and target stay null until setActor, setTarget or an empty method is called.
     */
    public AuditStore(String eventKey) {
        this.eventKey = eventKey;
    }

    private AuditEntity getEntity(String identifier, String type, String displayName) {
        return new AuditEntity(identifier, type, displayName);
    }
    /**
     * Looks the given identity up through the IAM service and, when a UserInfo comes back,
     * replaces all three values with its identifier, type and display name. A null result or any
     * exception, including one from a service that was never found, keeps the caller's values, so
     * an actor is built in every case. The customer id is copied only if setCustomerId ran
     * earlier; if it runs later, it updates this actor itself.
     */
    public void setActor(String identifier, String type, String displayName) {
        String originalIdentifier = identifier;
        String originalType = type;
        String originalDisplayName = displayName;
        try {
            getIamDataService();
            IamDataService.UserInfo userInfo = iamDataService.getUserInfo(identifier, displayName, type);
            if (null != userInfo) {
                displayName = userInfo.getDisplayName();
                identifier = userInfo.getIdentifier();
                type = userInfo.getType();
            } else {
                displayName = originalDisplayName;
                identifier = originalIdentifier;
                type = originalType;
            }
        } catch (Exception e) {
            displayName = originalDisplayName;
            identifier = originalIdentifier;
            type = originalType;
        }
        this.actor = getEntity(identifier, type, displayName);
        if (null != this.customerId) {
            this.actor.setCustomerId(this.customerId);
        }
    }

    /**
     * Despite the name this returns nothing: it fetches all IamDataService beans from the static
     * context and stores one in the field. Each non-null bean overwrites the previous one, so with
     * several beans the last in map iteration order wins; with none, the field keeps whatever it
     * held before.
     */
    private void getIamDataService() {
        Map<String, IamDataService> iamDataServiceHashMap = StaticContextFilter.getBeansOfType(IamDataService.class);
        for (IamDataService iamDataServiceImpl : iamDataServiceHashMap.values()) {
            if (null != iamDataServiceImpl) {
                this.iamDataService = iamDataServiceImpl;
            }
        }
    }

    /**
     * Unlike setActor, takes the values as given, with no lookup.
     */
    public void setTarget(String identifier, String type, String displayName) {
        this.target = getEntity(identifier, type, displayName);
        if (null != this.customerId) {
            this.target.setCustomerId(this.customerId);
        }
    }

    /**
     * The new no-arg entity is not given this store's customer id here; a later setCustomerId call
     * sets it.
     */
    public AuditStore emptyTarget() {
        this.target = new AuditEntity();
        return this;
    }

    public AuditStore emptyActor() {
        this.actor = new AuditEntity();
        return this;
    }

    public AuditStore addExtraAttributes(String key, Object value) {
        xtraAttributes.put(key, value);
        return this;
    }

    /**
     * Also pushes the id onto whichever of actor and target already exist, so calling it before or
     * after setActor or setTarget gives the same result. A null id is written through to them as
     * well.
     */
    public AuditStore setCustomerId(Long customerId) {
        this.customerId = customerId;
        if (null != actor) {
            actor.setCustomerId(customerId);
        }
        if (null != target) {
            target.setCustomerId(customerId);
        }
        return this;
    }

    /**
     * Java resolves setStatus(status) with no extra arguments to the one-argument overload below;
     * this form runs when message arguments are passed and stores the array as given.
     */
    public AuditStore setStatus(IAuditStatus status, Object... messageArgs) {
        this.status = status;
        this.messageArgs = messageArgs;
        return this;
    }

    public AuditStore setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public AuditStore setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
        return this;
    }

    public AuditStore setAuditKey(String auditKey) {
        this.auditKey = auditKey;
        return this;
    }

    public AuditStore setAuditValue(Object value) {
        this.auditValue = value;
        return this;
    }

    public AuditStore setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AuditStore setAppId(Long appId) {
        this.appId = appId;
        return this;
    }

    /**
     * Short form: sets only protocol, broker flag and status, leaving values, reason, request,
     * response and correlation id as they were.
     */
    public AuditStore setSSOAudit(String protocol, Boolean isBrokerFlow, IAuditStatus status) {
        this.protocol = protocol;
        this.isBrokerFlow = isBrokerFlow;
        this.status = status;
        return this;
    }

    @Getter
    @Setter
    private String request;

    @Getter
    @Setter
    private String response;


    @Setter
    private String eventType;

    @Getter
    @Setter
    private String eventDescription;

    /**
     * Held as a String; setSSOAudit and setCorrelationId both convert the UUID with toString and
     * keep null as null.
     */
    private String correlationId;
    /**
     * Full form: values is stored as both values and the display message, and also as the reason
     * when the status string equals FAILED, ignoring case. status must be non-null because its
     * getStatus is called. Example: FAILED with values "bad" sets values, displayMessage and
     * reason to "bad"; a sub-status such as EXPIRED reports its parent's "DENIED" and leaves
     * reason unchanged.
     */
    public AuditStore setSSOAudit(String protocol, Boolean isBrokerFlow, IAuditStatus status, String values, String request, String response, UUID correlationId) {
        this.protocol = protocol;
        this.isBrokerFlow = isBrokerFlow;
        this.status = status;
        this.values = values;
        this.displayMessage = values;
        this.request = request;
        this.response = response;
        this.correlationId = correlationId != null ? correlationId.toString() : null;

        if (StringUtils.equalsIgnoreCase(this.status.getStatus(), DefaultAuditStatus.FAILED.getStatus())) {
            this.reason = values;
        }
        return this;
    }
    public AuditStore setProtocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    public AuditStore setIsBrokerFlow(Boolean isBrokerFlow) {
        this.isBrokerFlow = isBrokerFlow;
        return this;
    }

    public AuditStore setValues(String values) {
        this.values = values;
        return this;
    }

    public AuditStore setTxnId(String txnId) {
        this.txnId = txnId;
        return this;
    }

    public AuditStore setType(String type) {
        this.type = type;
        return this;
    }

    public AuditStore setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public AuditStore setLocation(String location) {
        this.location = location;
        return this;
    }
    public AuditStore setDeliveredAt(Timestamp deliveredAt) {
        this.deliveredAt = deliveredAt;
        return this;
    }

    public AuditStore setRadiusRequestAttrs(String radiusRequestAttrs) {
        this.radiusRequestAttrs = radiusRequestAttrs;
        return this;
    }

    public AuditStore setRadiusResponse(String radiusResponse) {
        this.radiusResponse = radiusResponse;
        return this;
    }

    public AuditStore setInputOctet(Long inputOctet) {
        this.inputOctet = inputOctet;
        return this;
    }

    public AuditStore setOutputOctet(Long outputOctet) {
        this.outputOctet = outputOctet;
        return this;
    }

    public AuditStore setSessionTime(Long sessionTime) {
        this.sessionTime = sessionTime;
        return this;
    }
    /**
     * Unlike emptyActor, this builds the placeholder with the four-argument constructor and fixed
     * values, and returns nothing.
     */
    public void setEmptyActor() {
        actor = new AuditEntity(-1L, "null", "EMPTY", "N/A");
    }

    /**
     * The field is a primitive boolean, so passing null throws NullPointerException on unboxing;
     * setIsEventUpdatable behaves the same way.
     */
    public void setIsFailure(Boolean isFailure) {
        this.isFailure = isFailure;
    }

    public void setIsEventUpdatable(Boolean isEventUpdatable) {
        this.isEventUpdatable = isEventUpdatable;
    }
    /**
     * Copies only the event type and description onto the given audit, which is changed in place
     * and returned for chaining.
     */
    public Audit updateAudit(Audit audit) {
        audit.setAuditEvent(getEventType(), getEventDescription());
        return audit;
    }
    public void setCorrelationId(UUID correlationId) {
        this.correlationId = correlationId != null ? correlationId.toString() : null;
    }
    public boolean isCancelled() {
        return this.isCancelled;
    }

    /**
     * One-way: no method in this class sets the flag back to false.
     */
    public void cancelAudit() {
        this.isCancelled = true;
    }
    public AuditStore setDecision(String decision) {
        this.decision = decision;
        return this;
    }

    public AuditStore setMacAddress(String macAddress) {
        this.macAddress = macAddress;
        return this;
    }

    public AuditStore setMismatchedAttributes(String mismatchedAttributes) {
        this.mismatchedAttributes = mismatchedAttributes;
        return this;
    }

    public AuditStore setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public AuditStore setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
        return this;
    }

    public AuditStore setProfileMatch(String profileMatch) {
        this.profileMatch = profileMatch;
        return this;
    }

    public AuditStore setPolicyDecision(String policyDecision) {
        this.policyDecision = policyDecision;
        return this;
    }

    public AuditStore setAttributesMatchCount(String attributesMatchCount) {
        this.attributesMatchCount = attributesMatchCount;
        return this;
    }

    public AuditStore setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public AuditStore setApplicationName(String applicationName) {
        this.applicationName = applicationName;
        return this;
    }

    public AuditStore setRequestType(String requestType) {
        this.requestType = requestType;
        return this;
    }

    public AuditStore setVendorName(String vendorName) {
        this.vendorName = vendorName;
        return this;
    }

    public AuditStore setService(String service) {
        this.service = service;
        return this;
    }

    public AuditStore setAuthenticationMethod(String authenticationMethod) {
        this.authenticationMethod = authenticationMethod;
        return this;
    }

    public AuditStore setRequestCode(String requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public AuditStore setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
        return this;
    }

    public AuditStore setFramedIp(String framedIp) {
        this.framedIp = framedIp;
        return this;
    }

    public AuditStore setCreatedDttm(Timestamp createdDttm) {
        this.createdDttm = createdDttm;
        return this;
    }

    public AuditStore setLastUpdatedDttm(Timestamp lastUpdatedDttm) {
        this.lastUpdatedDttm = lastUpdatedDttm;
        return this;
    }


    public AuditStore setTacacsRequestAttrs(String tacacsRequestAttrs) {
        this.tacacsRequestAttrs = tacacsRequestAttrs;
        return this;
    }

    /**
     * The overload Java picks for setStatus(status); unlike the varargs form, it keeps any earlier
     * messageArgs.
     */
    public AuditStore setStatus(IAuditStatus status) {
        this.status = status;
        return this;
    }

    public AuditStore setMessage(String message) {
        this.message = message;
        return this;
    }

    public AuditStore setCommand(String command) {
        this.command = command;
        return this;
    }

    public AuditStore setAllowedPrivilege(Integer allowedPrivilege) {
        this.allowedPrivilege = allowedPrivilege;
        return this;
    }
}
