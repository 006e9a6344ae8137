/*
 * Mutable description of a permission request: whether it is required, the permissions asked for,
 * and the dialog texts (title, subtitle, description, cancel and confirm labels). Every field is
 * plain state with a getter and setter and no checks, so unset fields stay null and required
 * starts as false.
 */
package com.obradex.android.platform.permission;

import java.util.List;

/**
 * 权限申请内容，以 JSON 交给 PermissionActivity
 */
public class PermissionData {

    /**
     * Stays false until setRequired is called; what a required request changes is decided by the
     * code that reads it.
     */
    private boolean required;
    private List<Permission> permissionList;
    private String title;
    private String subTitle;
    private String description;
    private String cancelText;
    private String confirmText;

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public List<Permission> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(List<Permission> permissionList) {
        this.permissionList = permissionList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }
}
