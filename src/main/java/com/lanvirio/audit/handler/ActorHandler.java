/*
 * Resolves the actor of an audited action into an AuditEntity, choosing the source by the actor
 * object's runtime type. An ActorEntity describes itself, and a Tomcat request facade is resolved
 * through IamDataService. A Long customer id first tries the IAM user context of the request and
 * falls back to the CustomersDao record.
 */
package com.lanvirio.audit.handler;

import com.lanvirio.audit.dao.CustomersDao;
import com.lanvirio.audit.dto.ActorEntity;
import com.lanvirio.audit.dto.AuditEntity;
import com.lanvirio.audit.persistent.Customer;
import com.lanvirio.audit.service.IamDataService;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ActorHandler {
    private static final Logger log = LoggerFactory.getLogger(ActorHandler.class);

    private final CustomersDao customerDao;
    private final IamDataService iamDataService;

    public ActorHandler(final CustomersDao customerDao, final IamDataService iamDataService) {
        this.customerDao = customerDao;
        this.iamDataService = iamDataService;
    }

    /**
     * Returns null for any other actor type. actorObject must be non-null, since its class name is
     * read before any other check.
     */
    public AuditEntity extractActor(Object actorObject, String actorType, HttpServletRequest request){

        if (actorObject instanceof ActorEntity){
            return ((ActorEntity) actorObject).extractActor();
        } else {
            String className = actorObject.getClass().getName();

            // Defaulting to "admin" keeps a null from reaching the String switch below, which
            // would throw a NullPointerException.
            if(actorType == null || StringUtils.isBlank(actorType)){
                actorType = "admin";
            }

            // The match is on the exact class name of Tomcat's request wrapper, so another
            // container's request object falls through to the null return.
            if (StringUtils.equalsIgnoreCase(className,"org.apache.catalina.connector.RequestFacade")){
                final HttpServletRequest httpRequest = (HttpServletRequest) actorObject;

                // Every actor type is currently resolved from the request's user info
                switch (actorType) {
                    case "endUser":
                    case "admin":
                    default:
                        return iamDataService.getUserInfo(httpRequest);
                }

            }else if (StringUtils.equalsIgnoreCase(className,"java.lang.Long")){
                // Try to resolve from IAM user context first, fall back to customer data
                AuditEntity auditEntity = null;
                // The IAM context comes from the separate request parameter, not from actorObject;
                // any exception is logged at debug and treated as no result.
                if (request != null) {
                    try {
                        auditEntity = iamDataService.getUserInfo(request);
                    } catch (Exception e) {
                        log.debug("Could not resolve actor from request context, falling back to customer data: {}", e.getMessage());
                    }
                }

                // An IAM result counts only if its identifier is non-blank; otherwise the customer
                // id is used.
                if (auditEntity != null && !StringUtils.isBlank(auditEntity.getIdentifier())) {
                    return auditEntity;
                }

                // Fallback: resolve from customer data
                Long customerId = (Long) actorObject;
                final Customer customer = customerDao.findCustomerById(customerId);
                // The identifier is the email, the type is the customer type, and the name joins
                // first and last name, e.g. "A" and "B" give "A B".
                return new AuditEntity(
                        customer.getEmail().toString(),
                        customer.getCustomerType(),
                        String.format("%s %s", customer.getFname(), customer.getLname())
                );
            }
            return null;
        }
    }
}
