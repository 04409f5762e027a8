package com.welvetec;

/**
 * Result code handed to ProvidersForwardingListener.
 */
public class ErrorCode
{
	private final int code;

	public ErrorCode(int code)
	{
		this.code = code;
	}

	public int getCode()
	{
		return code;
	}
}
