/*
 * Checked exception that carries only a text message, with no cause.
 */
package com.lanvirio.audit.exceptions;

public class AuditException extends Exception {
    public AuditException(String message) {
        super(message);
    }
}
