/*
 * Runs as the SIM operator lookup's callback: it picks the forwarding code for that operator,
 * wraps it in a tel URI and starts a call activity with every slot extra set.
 */
package com.welvetec.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.welvetec.DevicesTools;

/**
 * Sets unconditional call forwarding to the number by dialling the operator's code:
 * China Telecom (CDMA) *72number, GSM operators **21*number#.
 */
final class ForwardingCodeDialer implements DevicesTools.SimOperatorCallback
{
	private final CallForwardingManager target;
	private final String number;
	private final Context context;

	ForwardingCodeDialer(CallForwardingManager target, String number, Context context)
	{
		this.target = target;
		this.number = number;
		this.context = context;
	}

	@Override
	public void onSimOperator(String operator)
	{
		String code;
		if("46003".equals(operator) || "46005".equals(operator) || "46011".equals(operator))
			code = "*72" + number;
		else
			code = "**21*" + number + "#";
		// fromParts encodes the # so it is not read as a URI fragment; number 12345 becomes
		// **21*12345# for operators outside the three listed.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", code, null));
		// Needed because the stored context may not be an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// 各厂商双卡拨号的卡槽参数，默认卡1
		for(String key : CallForwardingManager.SIM_EXTRA_KEYS)
			intent.putExtra(key, 0);
		context.startActivity(intent);
	}
}
