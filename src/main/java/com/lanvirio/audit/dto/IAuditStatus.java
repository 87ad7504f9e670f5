package com.lanvirio.audit.dto;

/**
 * The audit enums of each module should implement this interface to get
 * standard functionalities of getting status and storage key.
 *
 */
public interface IAuditStatus {
    /**
     *
     * @return status string of the state
     */
    public String getStatus();

    /**
     *
     * @return the <b>storage key</b> for the state - the same status may map to
     *         different keys for different modules.
     */
    public String getKey();
}
