/*
 * Sends messages to the Android error log only while enabled is true.
 */
package app.cropview;

import android.util.Log;

public class CropViewLog {

	public static boolean enabled = false;
	
	public static void log(String msg){
		if ( !enabled )
		{
			return;
		}
		Log.e("SimpleCropView", msg);
	}
}
