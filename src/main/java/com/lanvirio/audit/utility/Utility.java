package com.lanvirio.audit.utility;

import com.lanvirio.audit.dto.DefaultAuditStatus;
import com.lanvirio.audit.dto.IAuditStatus;

import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

public class Utility {

    private static final String FORWARDED_FOR_HEADER = "X-Forwarded-For";
    private static final String CORRELATION_ID_HEADER = "X-Correlation-ID";

    public static UUID getUUID() {
        return UUID.randomUUID();
    }

    /**
     * The first address of X-Forwarded-For (the original client), else the remote address.
     */
    public static String getIpAddress(HttpServletRequest request) {
        String forwardedFor = request.getHeader(FORWARDED_FOR_HEADER);
        if (StringUtils.isNotBlank(forwardedFor)) {
            return forwardedFor.split(",")[0].trim();
        }
        return request.getRemoteAddr();
    }

    /**
     * Null when the header is absent or not a UUID.
     */
    public static UUID getCorrelationId(HttpServletRequest request) {
        String correlationId = request.getHeader(CORRELATION_ID_HEADER);
        try {
            return correlationId != null ? UUID.fromString(correlationId) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Sub-statuses report their parent's status, so they count as errors too.
     */
    public static boolean isErrorStatus(IAuditStatus status) {
        if (status == null) {
            return false;
        }
        return StringUtils.equalsAny(status.getStatus(), DefaultAuditStatus.FAILED.getStatus(),
                DefaultAuditStatus.NOT_DELIVERED.getStatus(), DefaultAuditStatus.DENIED.getStatus());
    }
}
