// Stand-in for the Unity engine, which is not rebuilt here: a message to a game object is only logged.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		// Only logs; Unity delivers this to the named game object's method.
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
