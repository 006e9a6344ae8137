/*
 * PopupWindow subclass that passes its constructor arguments and drop-down offsets straight
 * through to PopupWindow.
 */
package com.obradex.airprotection.util;

import android.view.View;
import android.widget.PopupWindow;

public class XLPopupWindow extends PopupWindow
{

	public XLPopupWindow(View contentView, int width, int height)
	{
		super(contentView, width, height);
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff)
	{
		super.showAsDropDown(anchor,xoff,yoff);
	}

}
