/*
 * Watches the call forwarding indicator and sets a forwarding number, reporting outcomes to a
 * single ProvidersForwardingListener as ErrorCode values. getInstance creates one shared instance
 * on first use. startListening stores the listener, gets the TelephonyManager and registers a
 * ForwardingIndicatorListener for forwarding-indicator changes. notifyForwardingChanged turns a
 * state into code 300400 for on or 300401 for off. setForwardingNumber passes a non-empty number
 * to DevicesTools.getSimOperator with a ForwardingCodeDialer and reports 300402 for a null or
 * empty one. resumeListening re-registers only after startListening has created both objects.
 */
package com.welvetec.a;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.welvetec.DevicesTools;
import com.welvetec.ErrorCode;
import com.welvetec.ProvidersForwardingListener;

public final class CallForwardingManager
{

	ProvidersForwardingListener forwardingListener;
	private ForwardingIndicatorListener phoneStateListener;
	private TelephonyManager telephonyManager;
	static final String[] SIM_EXTRA_KEYS =
       new String[]
        {  "subscription",
           "Subscription",
           "com.android.phone.extra.slot",
           "phone",
           "com.android.phone.DialingMode",
           "simId", 
           "simnum",
           "phone_type",
           "simSlot"
        };
	static CallForwardingManager instance = null;
	/**
	 * The first call creates the instance and each later call returns that same object.
	 */
	public static CallForwardingManager getInstance()
	{
		if(instance==null)
			instance = new CallForwardingManager();
		return instance;
	}

	// 呼叫转移指示变化时由监听器回调
	static void notifyForwardingChanged(CallForwardingManager target, boolean forwarding)
	{
		Log.v("FORWARDING_TAG","ON_FORWARDING:"+forwarding);
		// Both branches report to the same callback and differ only in the code; with no listener
		// set, the change is only logged.
		if(forwarding)
		{
			ErrorCode code = new ErrorCode(300400);
			if(target.forwardingListener!=null)
				target.forwardingListener.onCallForwardingIndicatorChanged(code);
		}else{
			ErrorCode code = new ErrorCode(300401);
			if(target.forwardingListener!=null)
				target.forwardingListener.onCallForwardingIndicatorChanged(code);
		}
	}
	
	public final void requestSimOperator(Context context)
	{
		// The operator result goes to a SimOperatorLogger built with this manager and the context.
		DevicesTools.getSimOperator(context, new SimOperatorLogger(this,context));
	}
	
	public final void startListening(Context context,ProvidersForwardingListener listener)
	{
		// Each call replaces the stored listener, so only the most recent one receives reports.
		this.forwardingListener = listener;
		if(telephonyManager==null)
			telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		
		Log.v("FORWARDING_TAG","1-ON_FORWARDING:"+telephonyManager.getPhoneType()+"      "+(TelephonyManager.PHONE_TYPE_NONE)+"   "+(telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE));
		// Devices with PHONE_TYPE_NONE get no listener, so no forwarding callbacks are ever
		// delivered on them. A later call keeps the listener it made, so it is registered once.
		if(phoneStateListener==null && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE)
			phoneStateListener = new ForwardingIndicatorListener(this);
		
		
		if(phoneStateListener!=null)
			telephonyManager.listen(phoneStateListener, android.telephony.PhoneStateListener.LISTEN_CALL_FORWARDING_INDICATOR);
		
		Log.v("FORWARDING_TAG","2-ON_FORWARDING:"+telephonyManager.getPhoneType()+"      "+(TelephonyManager.PHONE_TYPE_NONE)+"   "+(telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE));
	}

	public final void setForwardingNumber(Context context,final String number)
	{
		// A null or empty number never reaches the dialer and is reported as 300402 instead.
		if(number!=null && number.length()>0)
		{
			DevicesTools.getSimOperator(context, new ForwardingCodeDialer(this,number,context));
		}else{
			ErrorCode error = new ErrorCode(300402);
			if(this.forwardingListener!=null)
				forwardingListener.onCallForwardingIndicatorChanged(error);
		}
	}
	
	public final void resumeListening()
	{
		// Does nothing until startListening has created the telephony manager and, on a device
		// whose phone type is not NONE, the listener.
		if(telephonyManager!=null && phoneStateListener!=null)
			telephonyManager.listen(phoneStateListener, android.telephony.PhoneStateListener.LISTEN_CALL_FORWARDING_INDICATOR);
	}
}
