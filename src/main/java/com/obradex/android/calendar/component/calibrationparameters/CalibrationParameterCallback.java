/*
 * Receives a message and a related object when a parameter check fails.
 */
package com.obradex.android.calendar.component.calibrationparameters;

/**
 * 参数校验失败回调
 */
public interface CalibrationParameterCallback {

    void calibrationParameterCallback(String message, Object obj);
}
