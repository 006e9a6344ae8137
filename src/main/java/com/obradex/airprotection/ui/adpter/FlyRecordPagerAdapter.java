/*
 * Pager adapter for the flight-record pages; it adds nothing to FragmentListAdapter and simply
 * passes on the fragment list and the manager.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * 飞行记录的页面
 */
public class FlyRecordPagerAdapter extends FragmentListAdapter {

    public FlyRecordPagerAdapter(ArrayList<Fragment> fragmentList, FragmentManager fragmentManager) {
        super(fragmentList, fragmentManager);
    }
}
