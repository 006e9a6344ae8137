/*
 * Reports whether a permission request ended granted or denied.
 */
package com.obradex.android.platform.permission;

/**
 * 权限申请结果
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
