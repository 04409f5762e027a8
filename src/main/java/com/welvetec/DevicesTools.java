/*
 * Reads the SIM operator code from the telephony service and hands it straight to the callback,
 * which runs synchronously on the caller's thread before getSimOperator returns.
 */
package com.welvetec;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class DevicesTools
{
	// 取得SIM卡运营商(MCC+MNC)后回调
	public interface SimOperatorCallback
	{
		void onSimOperator(String operator);
	}

	public static void getSimOperator(Context context, SimOperatorCallback callback)
	{
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		callback.onSimOperator(tm.getSimOperator());
	}
}
