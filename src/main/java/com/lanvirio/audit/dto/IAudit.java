package com.lanvirio.audit.dto;

import java.io.Serializable;

/**
 * The marker interface to indicate, an event data is an audit data to be
 * stored in the audit store.
 *
 */
public interface IAudit extends Serializable {

}
