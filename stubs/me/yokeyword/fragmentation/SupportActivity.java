// Stand-in for Fragmentation (not served): the base activity; the back key goes to onBackPressedSupport,
// which screens override, and which by default does the platform's back (pop a fragment or finish).
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        // In Fragmentation the back key is first offered to the top SupportFragment's
        // onBackPressedSupport; this stub skips that and goes straight to the activity's.
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
