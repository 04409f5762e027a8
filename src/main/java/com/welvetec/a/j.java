package com.welvetec.a;

import android.telephony.PhoneStateListener;

// 呼叫转移指示监听
final class j extends PhoneStateListener
{
	private final c target;

	j(c target)
	{
		this.target = target;
	}

	@Override
	public void onCallForwardingIndicatorChanged(boolean cfi)
	{
		c.notifyForwardingChanged(target, cfi);
	}
}
