/*
 * Unity activity that, in onCreate, gives itself as the context to one payment wrapper shared
 * through a static field, so the wrapper has a context for its SDK calls only after onCreate has
 * run.
 */
package com.RenteTix.TransgeneWarrior;

import android.content.Context;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class CustomUnityPlayerActivity extends UnityPlayerActivity
{
	private Context mContext = null;
	public static PayWrapper_mm payWrapperMM = new PayWrapper_mm();
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mContext = this;
	
		//Give the payment wrapper its context
		payWrapperMM.mContext = this;
	}
}
