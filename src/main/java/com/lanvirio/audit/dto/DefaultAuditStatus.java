package com.lanvirio.audit.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
public enum DefaultAuditStatus implements IAuditStatus {
    SUCCESS("SUCCESS"),
    FAILED("FAILED"),
    DELIVERED("DELIVERED"), //Mail/OTP SMS sent successfully to telecom gateway
    NOT_DELIVERED("NOT DELIVERED",
            DefaultAuditSubStatus.TIMEOUT,  // Telecom gateway didn't respond
            DefaultAuditSubStatus.INVALID_CERTIFICATE, // Trust or cert authority mismatch
            DefaultAuditSubStatus.SSL_ERROR, // SSL exception
            DefaultAuditSubStatus.GATEWAY_REJECTED, // 4xx, 5xx problems at gateway
            DefaultAuditSubStatus.INSUFFICIENT_DATA,// Incorrect or incomplete data for gateway to process
            DefaultAuditSubStatus.UNKNOWN_ERROR
    ),
    ACCEPTED("ACCEPTED"),
    DENIED("DENIED",
            DefaultAuditSubStatus.CANCELLED, //Cancelled before completing
            DefaultAuditSubStatus.IGNORED, // Ignored by admin on device well before timeout period
            DefaultAuditSubStatus.EXPIRED, // Timeout limit reached while waiting for user interaction
            DefaultAuditSubStatus.INVALID_OTP
    );

    @Getter
    String status;
    /**
     * Null for constants built with the single-argument constructor.
     */
    DefaultAuditSubStatus[] subStatuses;

    DefaultAuditStatus(String status) {
        this.status = status;
    }

    /**
     * Each listed sub-status gets this constant as its parent. A sub-status listed under two
     * parents would keep the last one.
     */
    DefaultAuditStatus(String status, DefaultAuditSubStatus... subStatuses) {
        this.status = status;
        this.subStatuses = subStatuses;
        for (DefaultAuditSubStatus subStatus: subStatuses) {
            subStatus.setParent(this);
        }
    }

    @Override
    public String getKey() {
        // Example: "NOT DELIVERED" gives "not.delivered".
        return status.toLowerCase().replace(" ", ".");
    }

    @Getter
    public enum DefaultAuditSubStatus implements IAuditStatus {
        TIMEOUT("TIMEOUT"),
        SSL_ERROR("SSL ERROR"),
        INVALID_CERTIFICATE("INVALID CERTIFICATE"),
        GATEWAY_REJECTED("GATEWAY REJECTED"),
        INSUFFICIENT_DATA("INSUFFICIENT DATA"),
        UNKNOWN_ERROR("UNKNOWN ERROR"),
        CANCELLED("CANCELLED"),
        IGNORED("IGNORED"),
        EXPIRED("EXPIRED"),
        INVALID_OTP("INVALID OTP");

        String status;
        @Setter
        private DefaultAuditStatus parent;

        DefaultAuditSubStatus(String status) {
            this.status = status;
        }

        /**
         * The parent is set by DefaultAuditStatus's constructors, so that enum is loaded first, for
         * a sub-status used before any status.
         */
        public DefaultAuditStatus getParent() {
            DefaultAuditStatus.values();
            return parent;
        }

        /**
         * Returns the parent's status, not this constant's own text. It needs a parent, and every
         * constant here is listed under DENIED or NOT_DELIVERED.
         */
        @Override
        public String getStatus() {
            return getParent().getStatus();
        }

        @Override
        public String getKey() {
            // The own text is used only in the key. Example: INVALID_OTP under DENIED gives
            // "denied.invalid.otp".
            String subKey = this.status.toLowerCase().replace(" ", ".");
            if (getParent() != null) {
                return parent.getKey().concat(".").concat(subKey);
            }
            return subKey;
        }
    }
}
