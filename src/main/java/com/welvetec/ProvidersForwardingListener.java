package com.welvetec;

/**
 * Receives call-forwarding results: 300400 indicator on, 300401 indicator off, 300402 empty number.
 */
public interface ProvidersForwardingListener
{
	void onCallForwardingIndicatorChanged(ErrorCode code);
}
