// Stand-in for Fragmentation (not served): the base fragment, a support-library Fragment.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

/**
 * This is empty, unlike Fragmentation's SupportFragment, which has onBackPressedSupport, start and
 * pop.
 */
public class SupportFragment extends Fragment {
}
