/*
 * Feeds a pager its pages from a fragment list given at construction. The page count and each page
 * come straight from that list, so the list order is the page order.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentListAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentListAdapter(ArrayList<Fragment> fragmentList, FragmentManager childFragmentManager) {
        super(childFragmentManager);
        // The caller's list object itself is kept, so later changes to it change what the pager
        // reports.
        fragments = fragmentList;
    }

    @Override

    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position indexes the list directly and must be below getCount().
        return fragments.get(position);
    }
}
