/*
 * Neither constructor argument is kept, so the logger holds no reference to the manager or context
 * and only writes each operator code to the log.
 */
package com.welvetec.a;

import android.content.Context;
import android.util.Log;

import com.welvetec.DevicesTools;

// requestSimOperator的回调：只记录运营商，CallForwardingManager不保存它
final class SimOperatorLogger implements DevicesTools.SimOperatorCallback
{
	SimOperatorLogger(CallForwardingManager target, Context context)
	{
	}

	@Override
	public void onSimOperator(String operator)
	{
		Log.v("FORWARDING_TAG","SIM_OPERATOR:"+operator);
	}
}
