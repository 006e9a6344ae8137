/*
 * Runs on the UI thread to show the non-cancelable offline prompt, whose exit button kills the
 * process through KillProcessListener and whose continue button only closes dialogs through
 * DismissListener.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.app.AlertDialog;
import android.content.Context;

final class ExitPromptRunnable implements Runnable {
	final AnalyticsThread owner;
	private final Context context;

	ExitPromptRunnable(AnalyticsThread analyticsThread, Context context) {
		this.owner = analyticsThread;
		this.context = context;
	}

	@Override
	public final void run() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setMessage(LocaleStrings.offlineMessage).setTitle(LocaleStrings.networkError).setCancelable(false).setPositiveButton(LocaleStrings.exitButton, new KillProcessListener(
				this)).setNegativeButton(LocaleStrings.continueButton, new DismissListener(this)).show();
	}
}
