/*
 * Builds a PermissionData through plain setters, starting with an empty, changeable permission
 * list.
 */
package com.obradex.android.platform.permission;

import java.util.ArrayList;

public class PermissionForm {

    private PermissionData mPermissionData;

    public PermissionForm() {
        mPermissionData = new PermissionData();
        mPermissionData.setPermissionList(new ArrayList<Permission>());
    }

    public void setRequired(boolean required) {
        mPermissionData.setRequired(required);
    }

    public void setTitle(String title) {
        mPermissionData.setTitle(title);
    }

    public void setSubTitle(String subTitle) {
        mPermissionData.setSubTitle(subTitle);
    }

    public void setDescription(String description) {
        mPermissionData.setDescription(description);
    }

    public void setCancelText(String text) {
        mPermissionData.setCancelText(text);
    }

    public void setConfirmText(String text) {
        mPermissionData.setConfirmText(text);
    }

    /**
     * Adds to the end of the list and does not check for duplicates, so the same permission can
     * appear twice.
     */
    public void addPermission(Permission permission) {
        mPermissionData.getPermissionList().add(permission);
    }

    /**
     * Returns the object held by this form rather than a copy, so later calls to the form's
     * setters still change what the caller holds.
     */
    public PermissionData getPermissionData() {
        return mPermissionData;
    }

}
