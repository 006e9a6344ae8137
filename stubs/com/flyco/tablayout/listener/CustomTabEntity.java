// Stand-in for FlycoTabLayout (not served): what a tab shows.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    /**
     * The library's interface also declares tab icons.
     */
    String getTabTitle();
}
