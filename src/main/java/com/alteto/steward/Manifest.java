/*
 * Holds the app's custom permission names as string constants in a nested class, so code can refer
 * to them by name instead of repeating literals.
 */
package com.alteto.steward;

public final class Manifest {
	
	public static final class permission{
		public final static String RECEIVE_MSG="com.alteto.steward.permission.RECEIVE_MSG";//接收消息权限
		public final static String JPUSH_MESSAGE="com.alteto.steward.permission.JPUSH_MESSAGE";//极光推送权限
		public static final String INCOMING_CALL = "com.alteto.steward.permission.INCOMING_CALL";
		
	}
	

}
