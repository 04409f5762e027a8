package com.welvetec.a;

import android.content.Context;
import android.util.Log;

import com.welvetec.DevicesTools;

// requestSimOperator的回调：只记录运营商，c不保存它
final class g implements DevicesTools.SimOperatorCallback
{
	g(c target, Context context)
	{
	}

	@Override
	public void onSimOperator(String operator)
	{
		Log.v("FORWARDING_TAG","SIM_OPERATOR:"+operator);
	}
}
