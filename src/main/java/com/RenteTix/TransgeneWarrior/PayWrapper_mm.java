/*
 * Sends game purchase requests to the mm purchase SDK and reports the results back to the game.
 * The Unity_ methods only post messages to a Handler, which then runs Init, Order or cache
 * clearing on the thread that created this object. Init must run first, and orders go through only
 * after onInitFinish reports code 100. Billing results arrive through onBillingFinish, which
 * forwards the paycode to the game's GameCtrl object.
 */
package com.RenteTix.TransgeneWarrior;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class PayWrapper_mm implements OnPurchaseListener
{
	final static int MsgType_Instance = 1000;
	final static int MsgType_Init = 1001;
	final static int MsgType_Order = 1002;
	final static int MsgType_ClearCache = 1003;

	Context mContext;

	private static final String APPID = "YOUR_APP_ID"; 
	private static final String APPKEY = "YOUR_APP_KEY"; 
	private static final String LEASE_PAYCODE = "00000000000000";

	/**
	 * Set only by onInitFinish on code 100; while it is false, Order does nothing, so orders sent
	 * before init completes are dropped, not queued.
	 */
	boolean mOrderable = false;

	Purchase mPur;
	
	/**
	 * Message types with no case here, such as MsgType_Instance, only reach the superclass
	 * handler.
	 */
	Handler handler = new Handler()
    {  
        @Override
        public void handleMessage(Message msg)
        {
        	switch(msg.what)
        	{
        		case MsgType_Init:
        			Init();
        			break;
        		case MsgType_Order:
        			Order(msg.arg1);
        			break;
        		case MsgType_ClearCache:
        			// Needs Init to have run first, because mPur is assigned only there.
        			mPur.clearCache(mContext);
        			break;
        	}
            super.handleMessage(msg);  
        }  
    }; 
    
    public void Unity_Init()
    {
    	Message msg = new Message();
    	msg.what = MsgType_Init;
    	handler.sendMessage(msg);
    }
    
    /**
     * The index travels in arg1, and Order maps it to a paycode when the handler runs.
     */
    public void Unity_Order(int idx)
    {
    	Message msg = new Message();
    	msg.what = MsgType_Order;
    	msg.arg1 = idx;
    	handler.sendMessage(msg);
    }
    
    public void Unity_ClearCache()
    {
    	Message msg = new Message();
    	msg.what = MsgType_ClearCache;
    	handler.sendMessage(msg);
    }

	@Override
	public void onAfterApply() 
	{
		
	}

	@Override
	public void onAfterDownload() 
	{
		
	}

	@Override
	public void onBeforeApply() 
	{
		
	}

	@Override
	public void onBeforeDownload() 
	{
		
	}

	@Override
	public void onBillingFinish(int code, HashMap info) 
	{
		// Codes 102, 104 and 1001 take the success path; every other code takes the failure path.
		if(code == 102 || code == 104 || code == 1001)
		{
			//购买成功，获取返回信息中的paycode进行判断
			String paycode = (String) info.get("Paycode");
			// The game is told only when a non-blank paycode came back; otherwise the result only
			// reaches the log.
			if(paycode != null && paycode.trim().length() != 0)
			{
				//通知游戏该计费点购买成功
				UnityPlayer.UnitySendMessage("GameCtrl", "OnBuyOk", paycode);
			}
			
			Log.i("chenggongle987" + code, "chenggongle987" + code);
		}
		else
		{
			//购买失败，获取返回信息中的paycode
			String paycode = (String) info.get("Paycode");
			if(paycode != null && paycode.trim().length() != 0)
			{
				//通知游戏该计费点购买失败
				UnityPlayer.UnitySendMessage("GameCtrl", "OnBuyFail", paycode);
			}
			
			Log.i("chenggongle654" + code, "chenggongle654" + code);
		}
	}

	@Override
	public void onInitFinish(int code) 
	{
		// Any other code leaves mOrderable false, so every later Order call is skipped without
		// notice.
		if(code == 100)
		{
			//初始化成功，允许下单
			mOrderable = true;
			
			Log.i("chenggongle456", "chenggongle456");
		}
	}

	@Override
	public void onQueryFinish(int code, HashMap info)
	{
		
	}

	@Override
	public void onUnsubscribeFinish(int code) 
	{
		
	}
	
	void Init()
	{
		mPur = Purchase.getInstance();
		// setAppInfo and init each have their own try block, so a failure in the first still lets
		// init be tried; failures are only printed, never reported to the game.
		try 
		{
			mPur.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) 
		{
			e1.printStackTrace();
		}
		try 
		{
			mPur.init(mContext, this);
		} catch (Exception e1) 
		{
			e1.printStackTrace();
		}
		
		Log.i("chenggongle123", "chenggongle123");
	}
	
	void Order(int orderIdx)
	{
		if(mOrderable)
		{
			String OrderID = "";
			// Indices 1 to 26 map to fixed paycodes; any other index leaves OrderID empty, and
			// that empty string is still passed to order.
			switch(orderIdx)
			{
				case 1: OrderID = "30000833447120"; break;
				case 2: OrderID = "30000833447121"; break;
				case 3: OrderID = "30000833447122"; break;
				case 4: OrderID = "30000833447123"; break;
				case 5: OrderID = "30000833447124"; break;
				case 6: OrderID = "30000833447125"; break;
				case 7: OrderID = "30000833447126"; break;
				case 8: OrderID = "30000833447118"; break;
				case 9: OrderID = "30000833447119"; break;
				case 10: OrderID = "30000833447103"; break;
				case 11: OrderID = "30000833447104"; break;
				case 12: OrderID = "30000833447105"; break;
				case 13: OrderID = "30000833447106"; break;
				case 14: OrderID = "30000833447107"; break;
				case 15: OrderID = "30000833447108"; break;
				case 16: OrderID = "30000833447109"; break;
				case 17: OrderID = "30000833447110"; break;
				case 18: OrderID = "30000833447111"; break;
				case 19: OrderID = "30000833447112"; break;
				case 20: OrderID = "30000833447113"; break;
				case 21: OrderID = "30000833447114"; break;
				case 22: OrderID = "30000833447115"; break;
				case 23: OrderID = "30000833447116"; break;
				case 24: OrderID = "30000833447117"; break;
				case 25: OrderID = "30000833447101"; break;
				case 26: OrderID = "30000833447102"; break;				
			}
			Log.i("chenggongle789", "chenggongle789");
			// The outcome comes back later through onBillingFinish on this listener, not as a
			// return value.
			mPur.order(mContext, OrderID, this);
		}
	}
}
