package com.lanlevio.tool;

/** Stand-in for the VoIP/IM SDK: 通话相关广播 ACTION，按应用包名生成 */
public class UIDfineAction {

    public static String ACTION_DIAL;
    public static String ACTION_CALL_STOP_RECALL_TIMER;
    public static String ACTION_DIAL_STATE;
    public static String ACTION_NET_ERROR_KICKOUT;
    public static String ACTION_CALL_TIME;
    public static String ACTION_ANSWER;
    public static String ACTION_DIAL_HANGUP;
    public static String ACTION_NETWORK_STATE;
    public static String ACTION_PREVIEW_IMG_STATE;

    public static void initAction(String pkg) {
        ACTION_DIAL = pkg + ".ACTION_DIAL";
        ACTION_CALL_STOP_RECALL_TIMER = pkg + ".ACTION_CALL_STOP_RECALL_TIMER";
        ACTION_DIAL_STATE = pkg + ".ACTION_DIAL_STATE";
        ACTION_NET_ERROR_KICKOUT = pkg + ".ACTION_NET_ERROR_KICKOUT";
        ACTION_CALL_TIME = pkg + ".ACTION_CALL_TIME";
        ACTION_ANSWER = pkg + ".ACTION_ANSWER";
        ACTION_DIAL_HANGUP = pkg + ".ACTION_DIAL_HANGUP";
        ACTION_NETWORK_STATE = pkg + ".ACTION_NETWORK_STATE";
        ACTION_PREVIEW_IMG_STATE = pkg + ".ACTION_PREVIEW_IMG_STATE";
    }
}
