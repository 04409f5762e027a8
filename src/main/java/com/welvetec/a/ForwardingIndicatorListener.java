/*
 * CallForwardingManager registers it; the phone service calls it with the indicator flag, which it
 * passes on to the manager that created it.
 */
package com.welvetec.a;

import android.telephony.PhoneStateListener;

// 呼叫转移指示监听
final class ForwardingIndicatorListener extends PhoneStateListener
{
	private final CallForwardingManager target;

	ForwardingIndicatorListener(CallForwardingManager target)
	{
		this.target = target;
	}

	@Override
	public void onCallForwardingIndicatorChanged(boolean cfi)
	{
		CallForwardingManager.notifyForwardingChanged(target, cfi);
	}
}
