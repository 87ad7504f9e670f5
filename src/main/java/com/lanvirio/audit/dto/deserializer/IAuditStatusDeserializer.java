/*
 * Turns a JSON token into an IAuditStatus by looking up its text in a map supplied at
 * construction, so Jackson can rebuild status values from their string keys.
 */
package com.lanvirio.audit.dto.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.lanvirio.audit.dto.IAuditStatus;

import java.io.IOException;
import java.util.Map;

public class IAuditStatusDeserializer extends JsonDeserializer<IAuditStatus> {
    private Map<String, IAuditStatus> statusMap;

    public IAuditStatusDeserializer(Map<String, IAuditStatus> statusMap) {
        this.statusMap = statusMap;
    }

    @Override
    public IAuditStatus deserialize(JsonParser jp, DeserializationContext context) throws IOException {
        String key = jp.getText();
        IAuditStatus status = statusMap.get(key);
        // A key that is absent from the map fails the whole parse with an IOException naming that
        // key, instead of yielding a null status.
        if (status == null) {
            throw new IOException("Unknown key for IAuditStatus: ".concat(key));
        }
        return status;
    }
}
