package com.wang.catchexce;

import android.content.Context;

/**
 * Stand-in for the ScreenUtil of an outside library that is not in this tree: converts between
 * pixels and density-independent pixels with the display's density.
 */
public class ScreenUtil
{
	public static int px2dip(Context context,float pxValue)
	{
		return (int)(pxValue/context.getResources().getDisplayMetrics().density+0.5f);
	}
	
	public static int dip2px(Context context,float dpValue)
	{
		return (int)(dpValue*context.getResources().getDisplayMetrics().density+0.5f);
	}
}
