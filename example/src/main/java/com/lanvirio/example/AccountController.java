/*
 * Exposes two audited POST endpoints that write into the current audit store from inside the
 * handler. One records a customer's e-mail change and rejects an empty address. The other checks a
 * password and marks its store failed when the check does not pass.
 */
package com.lanvirio.example;

import com.lanvirio.audit.config.PropertiesLoader;
import com.lanvirio.audit.config.audit.AuditManager;
import com.lanvirio.audit.config.audit.Auditing;
import com.lanvirio.audit.dto.AuditType;
import com.lanvirio.audit.dto.DefaultAuditStatus;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class AccountController {

    @Auditing(event = "account.email.update")
    @PostMapping("/accounts/{id}/email")
    public String updateEmail(@PathVariable Long id, @RequestParam(defaultValue = "") String email) {
        // The store is filled before the check, so an empty address still leaves status SUCCESS,
        // the customer id and the empty value in the store when the exception leaves the method.
        AuditManager.getStore().setStatus(DefaultAuditStatus.SUCCESS).setCustomerId(id).setAuditValue(email);
        if (email.isEmpty()) {
            throw new IllegalArgumentException("The e-mail address is empty");
        }
        return "updated\n";
    }

    @Auditing(event = "account.login", auditType = AuditType.SSO, isFailure = true)
    @PostMapping("/login")
    public String login(@RequestParam String user, @RequestParam String password) {
        // Any password other than this literal is denied with a plain response rather than an
        // exception, so the handler returns normally and only the store carries the failure.
        if (!"secret".equals(password)) {
            AuditManager.getStore().setIsFailure(true);
            AuditManager.getStore().setStatus(DefaultAuditStatus.FAILED).setUserId(user).setDisplayMessage("Wrong password");
            return "denied\n";
        }
        // The greeting is read from PropertiesLoader on each call and is followed by the user
        // name.
        return PropertiesLoader.getProperty("login.greeting") + ", " + user + "\n";
    }
}
