/*
 * Negative-button handler for the offline prompt: closes the prompt and, when the analytics thread
 * has built a progress dialog, dismisses that too, so the app carries on.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.content.DialogInterface;

final class DismissListener
        implements DialogInterface.OnClickListener {
    final ExitPromptRunnable owner;

    DismissListener(ExitPromptRunnable ownerArg) {
        owner = ownerArg;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        if (((owner).owner).progressDialog != null) {
            ((owner).owner).progressDialog.dismiss();
        }
    }
}
