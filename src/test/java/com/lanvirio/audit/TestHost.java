/*
 * Acts as the Spring Boot application the tests load. It holds a REST controller, a service whose
 * methods each carry @Auditing with a different audit type or flag, and an IAM lookup that the
 * library finds as a bean. Each service method hands the current store to the caller's consumer,
 * so each test decides inside the audited call what the store holds and whether the call throws.
 */
package com.lanvirio.audit;

import com.lanvirio.audit.config.audit.AuditManager;
import com.lanvirio.audit.config.audit.Auditing;
import com.lanvirio.audit.dto.AuditStore;
import com.lanvirio.audit.dto.AuditType;
import com.lanvirio.audit.dto.DefaultAuditStatus;
import com.lanvirio.audit.service.IamDataService;

import java.util.function.Consumer;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The host of the tests: a Spring Boot web application that scans com.lanvirio.audit, as a host
 * of the library does, with audited handlers and services and an IAM lookup of its own.
 */
@SpringBootApplication
public class TestHost {

    @RestController
    public static class UserController {

        /**
         * The store is filled before validation, so an address without @ still reaches the audit
         * with status SUCCESS and its value, while the thrown exception fails the request.
         */
        @Auditing(event = "user.update")
        @PostMapping("/users")
        public String update(@RequestParam String email) {
            AuditManager.getStore().setStatus(DefaultAuditStatus.SUCCESS).setAuditValue(email);
            if (!email.contains("@")) {
                throw new IllegalArgumentException("invalid e-mail: " + email);
            }
            return "updated";
        }
    }

    /**
     * One audited method for each kind of annotation; the caller's work fills the store.
     */
    @Service
    public static class Audited {

        @Auditing(event = "user.update")
        public void admin(Consumer<AuditStore> work) {
            // getStore() is read inside the audited method, so the consumer writes to the store of
            // this call rather than to an enclosing one.
            work.accept(AuditManager.getStore());
        }

        @Auditing(event = "user.login", auditType = AuditType.SSO)
        public void sso(Consumer<AuditStore> work) {
            work.accept(AuditManager.getStore());
        }

        @Auditing(event = "otp.verify", auditType = AuditType.MFA)
        public void mfa(Consumer<AuditStore> work) {
            work.accept(AuditManager.getStore());
        }

        @Auditing(event = "device.check", auditType = AuditType.DEVICEFINGERPRINT)
        public void deviceFingerprint(Consumer<AuditStore> work) {
            work.accept(AuditManager.getStore());
        }

        @Auditing(event = "tacacs.login", auditType = AuditType.TACACS_AUTHENTICATION)
        public void tacacsAuthentication(Consumer<AuditStore> work) {
            work.accept(AuditManager.getStore());
        }

        @Auditing(event = "tacacs.command", auditType = AuditType.TACACS_AUTHORIZATION)
        public void tacacsAuthorization(Consumer<AuditStore> work) {
            work.accept(AuditManager.getStore());
        }

        @Auditing(event = "radius.login", auditType = AuditType.RADIUS)
        public void radius(Consumer<AuditStore> work) {
            work.accept(AuditManager.getStore());
        }

        /**
         * Uses the same event as sso, but with isFailure the tests expect an audit only when the
         * consumer marks the store failed.
         */
        @Auditing(event = "user.login", auditType = AuditType.SSO, isFailure = true)
        public void ssoOnFailure(Consumer<AuditStore> work) {
            work.accept(AuditManager.getStore());
        }

        /**
         * Publishes as SSO only when the consumer sets the store's updatable flag, and as an admin
         * audit otherwise.
         */
        @Auditing(event = "user.update", isEventUpdatable = true)
        public void updatable(Consumer<AuditStore> work) {
            work.accept(AuditManager.getStore());
        }
    }

    /**
     * Knows the user "u1", answers null for anyone else and fails for "broken".
     */
    @Component
    public static class Iam implements IamDataService {

        @Override
        public UserInfo getUserInfo(String userId, String domain, String userType) {
            // A failing lookup, used to check that the actor given to the store is kept unchanged.
            if ("broken".equals(userId)) {
                throw new IllegalStateException("IAM is down");
            }
            // Only u1 resolves, and its display name, identifier and type replace the ones passed
            // to setActor.
            return "u1".equals(userId) ? new UserInfo("Ursula One", "u1@lanvirio.test", "admin") : null;
        }
    }
}
