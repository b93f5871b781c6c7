/*
 * Checks that the package's launcher entry opens the custom activity, and that setting that
 * activity up hands itself to the static billing wrapper as its context.
 */
package com.RenteTix.TransgeneWarrior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
	@Test
	public void launcherStartsTheActivityThatGivesTheWrapperItsContext()
	{
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
			.getLaunchIntentForPackage("com.RenteTix.TransgeneWarrior");
		assertEquals(CustomUnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
		CustomUnityPlayerActivity activity = Robolectric.buildActivity(CustomUnityPlayerActivity.class, launch).setup().get();
		// assertSame checks identity, so an equal but different context would fail.
		assertSame(activity, CustomUnityPlayerActivity.payWrapperMM.mContext);
	}
}
