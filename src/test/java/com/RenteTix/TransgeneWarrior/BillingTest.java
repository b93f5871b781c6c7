/*
 * Drives the billing wrapper under Robolectric as the game would, checking it only through the
 * Android log: game-object messages under the Unity tag, the SDK's cache clearing under Purchase.
 */
package com.RenteTix.TransgeneWarrior;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest
{
	PayWrapper_mm pay = CustomUnityPlayerActivity.payWrapperMM;

	@Before
	public void startGame()
	{
		Robolectric.buildActivity(CustomUnityPlayerActivity.class).setup();
	}

	List<String> logged(String tag)
	{
		// Idles the main looper first so work the wrapper posted there runs and logs before the
		// log is read. Calling this also flushes earlier orders.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void ordersTellGameCtrlEachPaycodeAndWhetherItWasPaid()
	{
		pay.Unity_Init();
		pay.Unity_Order(1);
		pay.Unity_Order(26);
		logged("Unity"); // runs the unpaid orders before the stand-in is set paid
		// paid is static and shared by every test, so the finally block resets it even when the
		// assertion fails.
		Purchase.paid = true;
		try
		{
			pay.Unity_Order(10);
			assertEquals(Arrays.asList("GameCtrl.OnBuyFail(30000833447120)", "GameCtrl.OnBuyFail(30000833447102)",
				"GameCtrl.OnBuyOk(30000833447103)"), logged("Unity"));
		}
		finally
		{
			Purchase.paid = false;
		}
	}

	@Test
	public void nothingIsOrderedBeforeInitNorOutsideTheItems()
	{
		// A fresh wrapper that was never initialised must log nothing, even for a valid item.
		new PayWrapper_mm().Unity_Order(1);
		pay.Unity_Init();
		pay.Unity_Order(27);
		assertEquals(Arrays.asList(), logged("Unity"));
	}

	@Test
	public void clearCacheReachesTheSdk()
	{
		pay.Unity_ClearCache();
		assertEquals(Arrays.asList("clearCache"), logged("Purchase"));
	}
}
