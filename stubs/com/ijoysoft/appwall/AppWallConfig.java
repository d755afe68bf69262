package com.ijoysoft.appwall;

import android.content.Context;
import android.widget.Toast;

/**
 * Plain stand-in for the app-wall ad SDK, which is not rebuilt here: it only says that no ads are
 * shown.
 */
public class AppWallConfig
{
	public static void IntentActivity(Context context)
	{
		Toast.makeText(context,"No app wall in this build",Toast.LENGTH_SHORT).show();
	}
}
