/*
 * Checks how AdminAudit and SSOAudit take their fields from an Audit combined with an AuditStore,
 * and that an AuditStore hands its customer id to its target in either call order. Every test
 * builds fresh objects through the audit helper, so no state is shared between tests, and each
 * case varies only what the store supplies.
 */
package com.lanvirio.audit.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The rules by which the records take their values from the audit and the store.
 */
class AuditRecordsTest {

    /**
     * Every audit built here has a FAILED status and the reason "raw reason", so SSOAudit's
     * failure handling always applies and only the customer id differs between cases.
     */
    private static Audit audit(Long customerId) {
        Audit audit = new Audit("192.0.2.1", "Update user", "A user is changed", null);
        audit.setCustomerId(customerId);
        audit.setAuditStatus(DefaultAuditStatus.FAILED, "raw reason");
        return audit;
    }

    @Test
    void adminAuditPrefersTheStoresCustomerIdAndAuditKeyAndWritesValuesAsJson() {
        // The store's customer id 7 and key "email" win over the audit's 5 and its title "Update
        // user". The value 42 comes back as the JSON text "42", which also becomes the audit's
        // display message.
        AdminAudit fromStore = new AdminAudit(audit(5L),
                new AuditStore("user.update").setCustomerId(7L).setAuditKey("email").setAuditValue(42));
        assertEquals(7L, fromStore.getCustomerId());
        assertEquals("email", fromStore.getAuditKey());
        assertEquals("42", fromStore.getAuditValue());
        assertEquals("42", fromStore.getAudit().getDisplayMessage());

        Audit shown = audit(5L);
        shown.setDisplayMessage("Shown");
        // With no customer id or key on the store, the audit's own values are used, and the list
        // is written as the JSON array ["a","b"].
        AdminAudit fromAudit = new AdminAudit(shown, new AuditStore("user.update").setAuditValue(List.of("a", "b")));
        assertEquals(5L, fromAudit.getCustomerId());
        assertEquals("Update user", fromAudit.getAuditKey());
        assertEquals("[\"a\",\"b\"]", fromAudit.getAuditValue());
        // A display message already set on the audit is kept rather than replaced by the store's
        // value.
        assertEquals("Shown", shown.getDisplayMessage());
    }

    @Test
    void ssoAuditFallsBackToTheAuditValueAndGivesFailuresTheDisplayMessageAsReason() {
        AuditStore store = new AuditStore("user.login").setAuditValue("value").setDisplayMessage("Wrong password");
        SSOAudit sso = new SSOAudit(audit(null), store);
        assertEquals("value", sso.getValues());
        // Because the audit is FAILED, the store's display message becomes the reason in place of
        // "raw reason".
        assertEquals("Wrong password", sso.getAudit().getReason());
        // An explicit setValues takes priority over the audit value.
        assertEquals("given", new SSOAudit(audit(null), store.setValues("given")).getValues());
    }

    @Test
    void storesCustomerIdReachesItsTargetWhicheverIsSetFirst() {
        // setCustomerId is called here before the target exists, and in the second case after it.
        AuditStore before = new AuditStore("user.update").setCustomerId(9L);
        before.setTarget("t-1", "user", "Target");
        assertEquals(9L, before.getTarget().getCustomerId());
        AuditStore after = new AuditStore("user.update");
        after.setTarget("t-1", "user", "Target");
        after.setCustomerId(9L);
        assertEquals(9L, after.getTarget().getCustomerId());
    }
}
