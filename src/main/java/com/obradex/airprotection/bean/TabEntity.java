/*
 * Supplies a fixed tab title to the tab layout through CustomTabEntity; the title is set once in
 * the constructor and never changes.
 */
package com.obradex.airprotection.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 主界面标签
 */
public class TabEntity implements CustomTabEntity {

    private final String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
