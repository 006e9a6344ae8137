/*
 * Immutable pair of a permission code string and its user-facing name, both set once in the
 * constructor.
 */
package com.obradex.android.platform.permission;

/**
 * 一项权限：系统权限码（如 android.permission.CAMERA）与给用户看的名称
 */
public class Permission {

    private String code;
    private String name;

    public Permission(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
