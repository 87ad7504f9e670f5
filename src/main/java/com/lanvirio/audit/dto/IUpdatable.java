package com.lanvirio.audit.dto;

import java.io.Serializable;

/**
 * The audit items implementing this interface shall be maintained
 * for update calls.
 *
 */
public interface IUpdatable extends Serializable {

}
