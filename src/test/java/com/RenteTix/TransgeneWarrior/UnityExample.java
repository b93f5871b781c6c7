package com.RenteTix.TransgeneWarrior;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The game's part: starts the activity, then makes the calls that the game's scripts make.
// Run: mvn test -Dtest=UnityExample -Ditems=1,26,27
@RunWith(RobolectricTestRunner.class)
public class UnityExample
{
	@Test
	public void play()
	{
		Robolectric.buildActivity(CustomUnityPlayerActivity.class).setup();
		PayWrapper_mm pay = CustomUnityPlayerActivity.payWrapperMM;
		pay.Unity_Init();
		// Without -Ditems only item 1 is ordered; a non-number throws NumberFormatException.
		for (String idx : System.getProperty("items", "1").split(","))
		{
			pay.Unity_Order(Integer.parseInt(idx.trim()));
		}
		pay.Unity_ClearCache();
		// Runs posted callbacks so their results are logged before the test ends.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
