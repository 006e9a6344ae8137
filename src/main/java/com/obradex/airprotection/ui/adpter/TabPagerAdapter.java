/*
 * Pager adapter for the home screen tabs; it only forwards the fragment list and the manager to
 * FragmentListAdapter.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * 首页五个标签页
 */
public class TabPagerAdapter extends FragmentListAdapter {

    public TabPagerAdapter(ArrayList<Fragment> fragmentList, FragmentManager fragmentManager) {
        super(fragmentList, fragmentManager);
    }
}
