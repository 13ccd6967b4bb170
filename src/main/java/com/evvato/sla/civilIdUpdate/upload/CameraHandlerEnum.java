/*
 * Four constants, front, back, both and single, with no fields or behaviour.
 */
package com.evvato.sla.civilIdUpdate.upload;

public enum CameraHandlerEnum {
    front, back, both, single;
}
