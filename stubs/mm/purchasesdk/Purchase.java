// Stand-in for the MM billing SDK, which is not rebuilt here: init succeeds, and every order answers
// unpaid unless a test's own call has set paid.
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class Purchase
{
	static final int UNPAID = 401;
	static final int PAID = 102;
	public static boolean paid = false;
	private static final Purchase instance = new Purchase();

	public static Purchase getInstance()
	{
		return instance;
	}

	public void setAppInfo(String appId, String appKey)
	{
	}

	public void init(Context context, OnPurchaseListener listener)
	{
		listener.onInitFinish(100);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener)
	{
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("Paycode", paycode);
		listener.onBillingFinish(paid ? PAID : UNPAID, info);
	}

	public static void clearCache(Context context)
	{
		Log.i("Purchase", "clearCache");
	}
}
