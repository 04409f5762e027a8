/*
 * Keeps the calling SDK connected with a locally stored login token, starts outgoing calls on
 * request from local broadcasts, and passes SDK callbacks back to the UI as broadcasts. These
 * callbacks cover connection, login, call state, network quality and preview images. onCreate
 * registers this service as the SDK's listener and registers the receiver, then pushDaemon
 * connects if needed. onLogin retries failed logins, and onSdkStatus handles a forced logout or an
 * expired token. The fields uid, callType and hangupReason are written by the receiver and
 * voipSwitch and read later on Timer threads, and a per-second Timer started in onAnswer reports
 * call duration. onStartCommand puts the service in the foreground, using GrayInnerService to
 * share the notification id.
 */
package com.lanlevio.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import com.alteto.steward.Manifest;
import com.alteto.steward.activity.IMLoginOutActivity;
import com.alteto.steward.activity.chad4.AudioConverseActivity;
import com.alteto.steward.activity.chad4.VideoConverseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.Util;
import com.alteto.steward.vo.RsLoginToken;
import com.lanlevio.api.CallType;
import com.lanlevio.api.UCSCall;
import com.lanlevio.api.UCSCameraType;
import com.lanlevio.api.UCSService;
import com.lanlevio.listenerInterface.CallStateListener;
import com.lanlevio.listenerInterface.ConnectionListener;
import com.lanlevio.tool.CameraWindow;
import com.lanlevio.tool.LoginConfig;
import com.lanlevio.tool.TakeCameraTool;
import com.lanlevio.tool.UIDfineAction;
import com.yzxIM.IMManager;
import com.yzxtcp.UCSManager;
import com.yzxtcp.data.UcsReason;
import com.yzxtcp.listener.ILoginListener;
import com.yzxtcp.listener.ISdkStatusListener;
import com.yzxtcp.listener.OnRecvTransUCSListener;
import com.yzxtcp.tools.CustomLog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 网络连接服务监听类，核心通话服务处理类
 */
public class ConnectionService extends Service implements ConnectionListener,
        CallStateListener, ILoginListener, ISdkStatusListener,
        HttpListener {

    // 后台服务通知id
    private static final int GRAY_SERVICE_ID = 1001;
    /**
     * Broadcast action that forces a re-login: the receiver disconnects if the SDK is connected,
     * then connects again with the stored token.
     */
    public static final String YZXLOGIIN ="YZXLOGIIN";
    /**
     * Built in onCreate with this service as its argument; setShow(false) is applied before any
     * use.
     */
    private C2BHttpRequest c2BHttpRequest;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only ever started.
        return null;
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate() {
        super.onCreate();
        c2BHttpRequest = new C2BHttpRequest(this);
        c2BHttpRequest.setShow(false);
        // This VM policy only logs leaked activities, closeables, SQLite objects and
        // registrations; penaltyLog does not crash the app.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectActivityLeaks()
                .detectLeakedClosableObjects().detectLeakedSqlLiteObjects()
                .detectLeakedRegistrationObjects().penaltyLog().build());
        
        // 监听网络连接状态回调
        UCSService.addConnectionListener(this);
        UCSCall.addCallStateListener(this);// 监听相关电话状态回调
        UCSCall.setCameraPreViewStatu(this, false);// 关闭摄像头
        UCSCall.setExtAudioTransEnable(this, false);// 设置扩展音频失效

        UCSService.init(this, true); // 初始化sdk
        UCSService.init(this, false); // 正式环境使用如下配置
        // Runs before the filter below reads the UIDfineAction action constants, which this call
        // sets from the package name.
        UIDfineAction.initAction(getPackageName());// 设置ACTION
        // Every action added here is handled by br, which tells them apart by comparing getAction
        // against the same constants.
        IntentFilter ift = new IntentFilter();
        ift.addAction(UIDfineAction.ACTION_DIAL);
        ift.addAction(UIDfineAction.ACTION_CALL_STOP_RECALL_TIMER);
        ift.addAction(UIDfineAction.ACTION_CALL_STOP_RECALL_TIMER);
        ift.addAction(YZXLOGIIN);
        // From API 33 the receiver is registered as not exported, so only this app can reach it;
        // on older versions senders must hold the RECEIVE_MSG permission instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(br, ift, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(br, ift, Manifest.permission.RECEIVE_MSG, null);
        }
        UCSManager.setTransAckData("2016-06-24 13:44:42: TRACE_CALL_BACK:  summary:TraceLog   detail:CALL_LOG:CALLID:67894056190787oJnYa2016-06-24 13:44:42: TRACE_CALL_BACK:  summary:TraceLog   detail:CALL_LOG:CALLID:67894056190787oJnYa2016-06-24 13:44:42: TRACE_CALL_BACK:  summary:TraceLog   detail:CALL_LOG:CALLID:67894056190787oJnYa2016-06-24 13:44:42: TRACE_CALL_BACK:  summary:TraceLog   detail:CALL_LOG:CALLID:67894056190787oJnYa2016-06-24 13:44:42: TRACE_CALL_BACK:  summary:TraceLog   detail:CALL_LOG:CALLID:67894056190787oJnYa");

        // Connects right away if the SDK is not connected and a usable token is stored; the
        // outcome arrives in onLogin.
        pushDaemon();
        
        // Routes SDK status events, such as a forced logout or token timeout, to onSdkStatus.
        IMManager imManager = IMManager.getInstance(getApplicationContext());
        imManager.setISdkStatusListener(this);
    }

    /**
     * 进程保活入口,会在各种状态下判断sdk状态,再次进行登陆保持
     */
    public void pushDaemon() {
        if (!UCSService.isConnected()) {// 若检测到连接断开，则再次进行登陆重连
            String token = PrefrenceUtils.getStringUser("LOGINTOKEN", getApplicationContext());
            // The values "0", "null" and empty all mean no token, so no connect is tried; equals
            // is called on the result, so getStringUser must not return null.
            if (!token.equals("0") && !token.equals("null") && !token.equals("")) {
                // Passing this as the login listener makes the result come back through onLogin.
                UCSManager.connect(token, this);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // 如果SDK版本小于18，直接显示Notification组件
            startForeground(GRAY_SERVICE_ID, new Notification());
        } else {
            // 如果SDK版本大于等于18，启动InnerService，并使用相同的Notification ID
            Intent innerIntent = new Intent(this, GrayInnerService.class);
            // GrayInnerService enters the foreground under the same GRAY_SERVICE_ID and then stops
            // itself; both services build their notification with foregroundNotification.
            startService(innerIntent);
            startForeground(GRAY_SERVICE_ID, foregroundNotification(this));
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 前台服务的通知：8.0起须有小图标和通知渠道
     */
    static Notification foregroundNotification(Context context) {
        // The small icon is a platform drawable, so no app resource is needed.
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.sym_action_call);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id "call_service" is fixed, so later calls re-create the same channel
            // rather than adding new ones; minimum importance keeps the notification low in the
            // shade.
            NotificationChannel channel = new NotificationChannel("call_service", "通话服务",
                    NotificationManager.IMPORTANCE_MIN);
            ((NotificationManager) context.getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            builder.setChannelId(channel.getId());
        }
        return builder.build();
    }

    /**
     * Callee id or ids as sent by the dial broadcast; group and preview dials split it on commas,
     * for example "a,b" gives two callees.
     */
    private String uid;
    /**
     * Call kind code taken from the dial broadcast: 1 voice, 2 SIP, 3 video, 4 group voice, 5
     * group video; the recall interval timer reads it on its own thread.
     */
    private int callType;

    /**
     * Last failure code recorded by voipSwitch; the recall timeout task reports it to the UI as
     * the dial state.
     */
    private int hangupReason;
    /**
     * 使用本地保存的token登录sdk
     */
    private void loginYzx() {
        String token = PrefrenceUtils.getStringUser("LOGINTOKEN",
                getApplicationContext());
        // Uses the same no-token filter as pushDaemon, but does not check whether the SDK is
        // already connected; the YZXLOGIIN branch disconnects first for that reason.
        if (!token.equals("0") && !token.equals("null") && !token.equals("")) {
            UCSManager.connect(token, this);
        }
    }

    /**
	 * 通过抓取图片呼叫离线用户
	 */
    private void previewImgDial() {
        // The current call state is hung up before the camera capture starts.
        UCSCall.setHangup();
        // The callback receives the captured image's path, closes the camera window, and then
        // dials a video call with that preview image to every id in uid, with 3000 as the last
        // argument.
        TakeCameraTool
                .getInstance(new TakeCameraTool.Callback() {

                    @Override
                    public void callback(String imgPath) {
                        CameraWindow.dismiss();
                        UCSCall.dialWithPreviewImg(imgPath, CallType.VIDEO,
                                uid.split(","), 3000);
                    }

                }).takeCamera();
    }

    /**
     * 拨打电话
     */
    private void dial(CallType callType, String calledNumner, String userData,
            int timeoutMs) {
        // DIRECT (SIP) dials the given number directly; every branch calls UCSCall.dial with an
        // empty string as the third argument.
        if (callType == CallType.DIRECT) {
            UCSCall.dial(callType, calledNumner, "");
        } else {

            // 是否打开自动回拨
            getSharedPreferences("YZX_DEMO_DEFAULT",
                    Context.MODE_PRIVATE).getBoolean("YZX_AVDRECALL",
                    true);

            UCSCall.dial(callType, calledNumner, "");
        }

    }

    /**
     * One-shot timeout for a recall attempt; a cancelled Timer can never schedule again, so it is
     * nulled and rebuilt each time.
     */
    private Timer recallTimer;
    /**
     * One-shot 3000 ms timer that redials uid during a recall.
     */
    private Timer recallIntervalTimer;
    private byte[] testData;
    /**
     * The raw playout PCM from writePlayoutData is written to this path.
     */
    private final String playFileName = "/sdcard/playout_t.pcm";
    private FileOutputStream fosPlay = null;
    /**
     * dataLen and readIndex track the looping read position inside testData for readRecordingData.
     */
    private int dataLen = 0;
    private int readIndex = 0;
    /**
     * Atomic because it is read and written from Timer threads as well as from SDK callbacks.
     */
    private AtomicBoolean isRecall = new AtomicBoolean(false);

    /**
     * Stops any pending recall first so only one timeout is ever scheduled; for example, timeoutMs
     * of 20000 fires once after 20 seconds.
     */
    private void startRecallTimer(int timeoutMs) {
        CustomLog.v("startRecallTimer ... ");
        stopRecallTimer();
        if (recallTimer == null) {
            recallTimer = new Timer();
        }
        recallTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Runs on the Timer thread: it clears the recall flag and both timers, reports the
                // last hangupReason as the dial state, then hangs up.
                isRecall.set(false); // 回拨鉴权超时取消鉴权
                stopRecallIntervalTimer();
                stopRecallTimer(); // 连接超时

                // 告诉界面回拨超时
                sendBroadcast(new Intent(UIDfineAction.ACTION_DIAL_STATE)
                        .putExtra("state", hangupReason));
                UCSCall.hangUp("");
            }
        }, timeoutMs);
    }

    /**
     * Besides cancelling the timeout, this clears isRecall and the interval timer, so any caller
     * (alerting, answer, most failures) ends all recall work at once.
     */
    private void stopRecallTimer() {
        if (recallTimer != null) {
            CustomLog.v("stopRecallTimer ...");
            isRecall.set(false);
            stopRecallIntervalTimer();
            recallTimer.cancel();
            // Nulling the cancelled Timer lets startRecallTimer create a fresh one; scheduling on
            // a cancelled Timer throws IllegalStateException.
            recallTimer = null;
        }
    }

    /**
     * After 3000 ms, redials uid as a voice call when callType is 1 or a video call when it is 3;
     * any other code does nothing.
     */
    private void startRecallIntervalTimer() {
        CustomLog.v("startRecallIntervalTimer ...");
        stopRecallIntervalTimer();
        if (recallIntervalTimer == null) {
            recallIntervalTimer = new Timer();
        }
        recallIntervalTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                switch (callType) {
                case 1:// 音频回拨
                    UCSCall.dial(CallType.VOIP, uid, "");
                    break;
                case 3:// 视频回拨
                    UCSCall.dial(CallType.VIDEO, uid, "");
                    break;
                default:
                    break;
                }
            }
        }, 3000);
    }

    private void stopRecallIntervalTimer() {
        if (recallIntervalTimer != null) {
            CustomLog.v("stopRecallIntervalTimer ...");
            recallIntervalTimer.cancel();
            recallIntervalTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        CustomLog.i("yunzhixun", "onDestroy ... ");
        // Undoes the registration made in onCreate, and then the SDK is released.
        unregisterReceiver(br);
        UCSService.uninit();// 释放网络连接，清理资源
        // killProcess ends the whole app process, including any activities running in it.
        android.os.Process.killProcess(android.os.Process.myPid());
        super.onDestroy();
    }

    /**
     * 数据广播接受器
     */
    private BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the filtered actions reach this receiver, so getAction is non-null here.
            if (intent.getAction().equals(UIDfineAction.ACTION_DIAL)) { // 呼出
                // A missing type extra counts as 1 (voice call); the phone falls back to uid and
                // is used only by the SIP branch.
                callType = intent.getIntExtra("type", 1);
                uid = intent.getStringExtra("call_uid");
                String phone = intent.getStringExtra("call_phone");
                if (phone == null || phone.length() == 0) {
                    phone = uid;
                }
                CustomLog.i("yunzhixun", "》》》》》》》》》》》 ... " + callType);
                // The recall time is stored in seconds as a string, default "20"; Integer.valueOf
                // turns it into milliseconds, so "20" becomes 20000, and a non-numeric value
                // throws NumberFormatException.
                String recall_timer = getSharedPreferences(
                        "YZX_DEMO_DEFAULT", Context.MODE_PRIVATE)
                        .getString("recall_timer", "20");

                CustomLog.v("recall_timer=" + recall_timer);
                // Defaults to true, so video and group video calls go through previewImgDial
                // unless the preference turns it off.
                boolean previewImg = getSharedPreferences(
                        "YZX_DEMO_DEFAULT", Context.MODE_PRIVATE)
                        .getBoolean("YZX_PREVIEW_IMG", true);
                CustomLog.v("previewImg:" + previewImg);

                switch (callType) {
                case 1:// 音频呼叫
                    dial(CallType.VOIP, uid, "", Integer.valueOf(recall_timer) * 1000);
                    break;
                case 2:// SIP呼叫
                    dial(CallType.DIRECT, phone, "",  Integer.valueOf(recall_timer) * 1000);
                    break;
                case 4:// 群组音频呼叫
                    // The comma-separated uid becomes the member list, so "a,b,c" dials three ids.
                    UCSCall.groupDial(CallType.VOIP, uid.split(","));
                    break;
                case 3:// 视频呼叫
                    if (previewImg) {
                        previewImgDial();// 带推图功能
                    } else {
                        dial(CallType.VIDEO, uid, "", Integer.valueOf(recall_timer) * 1000);
                    }
                    break;
                case 5:// 群组视频呼叫
                    // With preview enabled, group video takes the same path as single video:
                    // previewImgDial dials every id in uid.
                    if (previewImg) {
                        previewImgDial();// 带推图功能
                    } else {
                        UCSCall.groupDial(CallType.VIDEO, uid.split(","));
                    }
                    break;
                default:
                    break;
                }
            } else if (intent
                    .getAction()
                    .equals(UIDfineAction.ACTION_CALL_STOP_RECALL_TIMER)) {
                // A missing extra defaults to true, so a plain stop broadcast cancels the recall.
                boolean isStopRecall = intent.getBooleanExtra("isStopRecall",
                        true);// 是否停止回拨
                if (isStopRecall) {
                    stopRecallTimer();// 停止回拨倒计时
                }
            }else if(intent
                    .getAction()
                    .equals(YZXLOGIIN)){
                // 若当前已经处于和sdk联网状态，则先断开连接
                if (UCSService.isConnected()) {
                    // Disconnecting first means the connect in loginYzx always starts a new
                    // session.
                    UCSManager.disconnect();
                }
                loginYzx();
            }
        }
    };

    /**
     * sdk联网连接失败
     * 
     * @param reason
     *            失败原因 void
     */
    @Override
    public void onConnectionFailed(UcsReason reason) {
        CustomLog.i("yunzhixun", "CONNECTION_FAILED:" + reason.getReason());
        // getMsg is dereferenced, so the SDK must supply a non-null message; an empty message is
        // simply not logged.
        if (reason.getMsg().length() > 0) {
            CustomLog.i("yunzhixun", "CONNECTION_FAILED:" + reason.getMsg());
        }
        // Only reason 300207 reaches the UI, as a kick-out broadcast; every other failure is only
        // logged.
        if (reason.getReason() == 300207) {
            sendBroadcast(new Intent(UIDfineAction.ACTION_NET_ERROR_KICKOUT));
        }
    }

    @Override
    public void onConnectionSuccessful() {
        CustomLog.v("connetion successful .... ");
        // 清除上次绑定的账号信息
        LoginConfig.saveCurrentClientId(this, "");
        LoginConfig.saveCurrentUserId(this, "");
    }

    /**
     * The timer and the three counters below are updated only on this Timer's thread once started.
     */
    private Timer timer = null; // 通话计时

    private int secondDuration = 0; // 通话秒数
    private int minuteDuration = 0; // 通话分钟
    private int hourDuration = 0;

    /**
     * Stops any running timer, resets the counters, then ticks every 1000 ms starting at once, so
     * the first broadcast already shows "00:01".
     */
    public void startCallTimer() {
        stopCallTimer();
        if (timer == null) {
            timer = new Timer();
        }
        secondDuration = 0;
        minuteDuration = 0;
        hourDuration = 0;
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                // Hours appear only when non-zero, and each part is padded to two digits; after 65
                // ticks the text is "01:05", and after 3725 ticks it is "01:02:05".
                StringBuffer durationText = new StringBuffer();
                secondDuration++;
                // Seconds carry into minutes at 60, and minutes into hours at 60, so no field ever
                // shows 60.
                if (secondDuration >= 60) {
                    minuteDuration++;
                    secondDuration = 0;
                }
                if (minuteDuration >= 60) {
                    hourDuration++;
                    minuteDuration = 0;
                }
                if (hourDuration != 0) {
                    if (hourDuration < 10) {
                        durationText.append(0);
                    }
                    durationText.append(hourDuration);
                    durationText.append(":");
                }
                if (minuteDuration < 10) {
                    durationText.append(0);
                }
                durationText.append(minuteDuration);
                durationText.append(":");
                if (secondDuration < 10) {
                    durationText.append(0);
                }
                durationText.append(secondDuration);
                // callduration is the total in seconds, for example 1*3600 + 2*60 + 5 = 3725, sent
                // alongside the formatted text.
                sendBroadcast(new Intent(UIDfineAction.ACTION_CALL_TIME)
                        .putExtra("callduration",
                                hourDuration * 3600 + minuteDuration * 60
                                        + secondDuration)
                        .putExtra("timer", durationText.toString()));
            }
        }, 0, 1000);
    }

    public void stopCallTimer() {
        if (timer != null) {
            CustomLog.i("yunzhixun", "cancel() timer");
            // cancel drops all future ticks; nulling the field lets startCallTimer build a new
            // Timer.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 被叫方振铃处理 void
     */
    @Override
    public void onAlerting(String CURRENT_ID) {
        CustomLog.i("yunzhixun", "onAlerting CURRENT_ID:" + CURRENT_ID);
        // Ringing on the far end ends any recall wait; the UI gets state 300247.
        stopRecallTimer();
        sendBroadcast(new Intent(UIDfineAction.ACTION_DIAL_STATE).putExtra(
                "state", 300247));
    }

    /**
     * 接听回调 void
     */
    @Override
    public void onAnswer(String CURRENT_ID) {
        CustomLog.i("yunzhixun", "onAnswer CURRENT_ID:" + CURRENT_ID);
        // The recall is stopped before the answer broadcast, and the duration timer then restarts
        // from zero.
        stopRecallTimer();
        sendBroadcast(new Intent(UIDfineAction.ACTION_ANSWER).putExtra(
                "callId", CURRENT_ID));
        startCallTimer();
    }

    /**
     * 呼叫失败回调 void
     */
    @Override
    public void onDialFailed(String CURRENT_ID, UcsReason reason) {
        CustomLog.i("onDialFailed CURRENT_ID:" + CURRENT_ID
                + "          SERVICE:" + reason.getReason() + "   MSG:"
                + reason.getMsg());
        // Dial failures and hang-ups share voipSwitch, so both record hangupReason and stop the
        // call timer.
        voipSwitch(reason);
    }

    /**
     * 呼叫失败处理
     * 
     * @param reason
     */
    private void voipSwitch(UcsReason reason) {
        // Both timers stop and the code is recorded first, whichever branch follows; a recall
        // timeout that fires later reports this code.
        stopCallTimer();
        stopRecallIntervalTimer();
        hangupReason = reason.getReason();
        switch (reason.getReason()) {
        case 300006:
        case 300318:
        case 300228:
        case 300257:
        case 300252:
        case 300254:
        case 300255:
        case 300256:
        case 300267:
        case 300219:
        case 300261:
        case 300260:
        case 300220:
        case 300227:
        case 300249:
        case 300258:
        case 300223:
        case 300225:
        case 300212:
        case 300218:
        case 300226:
        case 300248:
        case 300215:
        case 300253:
        case 300244:
        case 300245:
        case 300211:
        case 300213:
        case 300217:
        case 300224:
        case 300210:
        case 300216:
        case 300250:
        case 300222:
            // For every listed code, the recall ends fully and the code is forwarded to the UI
            // unchanged.
            stopRecallTimer();
            sendBroadcast(new Intent(UIDfineAction.ACTION_DIAL_STATE)
                    .putExtra("state", reason.getReason()));
            break;
        case 300214:
        case 300259:
        case 300221:
        case 300251:
            // These four codes lead to a redial 3 seconds later when a recall is active, without
            // stopping the recall timeout, which still limits how long retries go on; otherwise
            // the code is only reported.
            if (isRecall.get()) { // 鉴权回拨结束后开始回拨
                // 3秒后进行回拨
                startRecallIntervalTimer();
            } else {
                sendBroadcast(new Intent(UIDfineAction.ACTION_DIAL_STATE)
                        .putExtra("state", reason.getReason()));
            }
            break;
        default:
            stopRecallTimer();
            // Ends the recall; codes from 10000 to 20000 inclusive send a hangup broadcast without
            // the code, codes from 300233 to 300243 inclusive are forwarded as state, and others
            // are silent; for example, 15000 hangs up and 300240 reports state.
            if (reason.getReason() >= 10000 && reason.getReason() <= 20000) { // 平台返回码
                CustomLog.i("yunzhixun", "KC_REASON:" + reason.getReason());
                sendBroadcast(new Intent(UIDfineAction.ACTION_DIAL_HANGUP));
            } else if (reason.getReason() >= 300233
                    && reason.getReason() <= 300243) {
                sendBroadcast(new Intent(UIDfineAction.ACTION_DIAL_STATE)
                        .putExtra("state", reason.getReason()));
            }
            break;
        }
    }

    /**
     * 呼叫挂断回调 void
     */
    @Override
    public void onHangUp(String CURRENT_ID, UcsReason reason) {
        CustomLog.i("onHangUp CURRENT_ID:" + CURRENT_ID + "SERVICE:"
                + reason.getReason());
        // 避免来电的时候有的界面没有finish掉，这时再来电会出现问题 begin
        AudioConverseActivity.IncomingCallId = CURRENT_ID;
        VideoConverseActivity.IncomingCallId = CURRENT_ID;
        // end
        UCSCall.stopCallRinging(ConnectionService.this);
        voipSwitch(reason);
    }

    @Override
    public void onIncomingCall(String CURRENT_ID, String callType,
            String CALLFROM, String callName, String userData) {

        // Incoming calls are ignored while a recall is active, so a redial is not mistaken for a
        // new call.
        if (!isRecall.get()) {
            CustomLog.v("收到新的来电 callType=" + callType + "phone :" + CALLFROM);
            Intent intent = new Intent();
            if (callType.equals("0")) {
                intent.setClass(this, AudioConverseActivity.class);
                intent.putExtra("callType", 1);
            } else if (!callType.equals("2")) {
                CustomLog.v("视频电话.......");
                intent.setClass(this, VideoConverseActivity.class);
                intent.setClass(this, AudioConverseActivity.class);
                intent.putExtra("callType", 2);// 固定
            }
            CustomLog.v("InComing phone :" + CALLFROM + "InComing nickName :"
                    + callName);
            // A service context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start the call screen.
            intent.putExtra("phoneNumber", CALLFROM).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("inCall", true);
            intent.putExtra("nickName", callName);
            intent.putExtra("callId", CURRENT_ID);
            if (intent.getComponent() != null) { // callType "2" 无对应通话界面
                startActivity(intent);
            }

        }
    }

    @Override
    public void onNetWorkState(int state, String videomsg) {
        // 网络差提示
        sendBroadcast(new Intent(UIDfineAction.ACTION_NETWORK_STATE).putExtra(
                "state", state).putExtra("videomsg", videomsg));
    }

    @Override
    public void onDTMF(int DTMFCode) {
        CustomLog.d("yunzhixun", "DTMF:" + DTMFCode);

    }

    @Override
    public void onCameraCapture(String CURRENT_ID) {
        CustomLog.d("yunzhixun", "CAMERACAPTURE:" + CURRENT_ID);

    }

    @Override
    public void onRemoteCameraMode(UCSCameraType type) {
        // Only the remote-camera mode is reported, reusing the network-state action with state 10.
        if (type == UCSCameraType.REMOTECAMERA) {
            sendBroadcast(new Intent(UIDfineAction.ACTION_NETWORK_STATE)
                    .putExtra("state", 10));
        }
    }

    @Override
    public void singlePass(int date) {

    }

    @Override
    public void onDecryptStream(byte[] arg0, byte[] arg1, int arg2, int[] arg3) {
    }

    @Override
    public void onEncryptStream(byte[] arg0, byte[] arg1, int arg2, int[] arg3) {
    }

    @Override
    public void initPlayout(int sample_rate, int bytes_per_sample,
            int num_of_channels) {
        CustomLog.i("initPlayout sample_rate = " + sample_rate
                + " bytes_per_sample = " + bytes_per_sample
                + " num_of_channels = " + num_of_channels);
        // 临时代码测试网络数据源
        try {
            // The previous stream is closed before reopening; opening a new FileOutputStream
            // truncates the file, so each playout session starts empty.
            if (fosPlay != null) {
                fosPlay.close();
            }
            fosPlay = new FileOutputStream(playFileName);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initRecording(int sample_rate, int bytes_per_sample,
            int channels) {
        CustomLog.i("initRecording sample_rate = " + sample_rate
                + " bytes_per_sample = " + bytes_per_sample
                + " num_of_channels = " + channels);
        // 临时代码测试网络数据源
        testData = convertStream2byteArrry("cuiniao.pcm");
        dataLen = testData.length;
        readIndex = 0;
    }

    @Override
    public int readRecordingData(byte[] buf, int len) {

        // 临时代码测试网络数据源
        int res = 0;
        // Copies len bytes from readIndex and wraps to the start when fewer than len remain; with
        // dataLen 1000 and len 320, reads start at 0, 320 and 640, then at 0 again because 960+320
        // exceeds 1000. It returns -1 when the asset is not longer than len.
        if (dataLen > len) {

            if (readIndex + len > dataLen) {
                readIndex = 0;
            }
            System.arraycopy(this.testData, readIndex, buf, 0, len);
            readIndex += len;
        } else {
            res = -1;
        }

        return res;
    }

    @Override
    public int writePlayoutData(byte[] buf, int len) {
        // Returns -1 only when no playout stream is open; a failed write is logged and still
        // returns 0.
        int res = 0;
        if (fosPlay != null) {
            try {
                fosPlay.write(buf, 0, len);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            res = -1;
        }
        return res;
    }

    /**
     * assets 目录下pcm文件返回字节流数组
     * 
     * @param filepath
     * @return
     */
    public byte[] convertStream2byteArrry(String filepath) {
        // The buffer is sized from available() and filled by a single read before the stream is
        // closed.
        InputStream inStream = null;
        try {
            inStream = getResources().getAssets().open(filepath);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        int length = 0;
        try {
            length = inStream.available();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        byte[] buffer = new byte[length];
        try {
            inStream.read(buffer);
            inStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * 接受透传消息
     */
    public void accepttransdata() {
        // Registers a pass-through listener; each message overwrites Util.dooraddress with its
        // data string, so the latest message wins. It is called after every successful login.
        UCSManager.setOnRecvTransUCSListener(new OnRecvTransUCSListener() {

            @Override
            public void onRecvTranslate(String UserId, String data,
                    String transCallid, String previewImgUrl) {
                CustomLog.v("发送方UserId：" + UserId + "，收到透传数据：data:" + data
                        + ",callid:" + transCallid + ",previewImgUrl:"
                        + previewImgUrl);
                Util.dooraddress = data;
            }
        });
    }

    /**
	 * 登陆接口回调
	 */
    @Override
    public void onLogin(UcsReason reason) {
        Log.i("云之讯登录状态", "onLogin status errorCode = " + reason.getReason());
        // Reason 300107 means a successful login and resets the failure count; each other result
        // adds one and reconnects while the count is at most 5, so the sixth failure in a row
        // stops retrying.
        if (reason.getReason() == 300107) {
            CustomLog.i("connect sdk successfully -----  enjoy --------");
            indxeYunzhixun = 0;
            accepttransdata();
        } else {
            indxeYunzhixun++;
            if(indxeYunzhixun <= 5){
                String token = PrefrenceUtils.getStringUser("LOGINTOKEN",
                        getApplicationContext());
                if (!token.equals("0") && !token.equals("null")
                        && !token.equals("")) {
                    UCSManager.connect(token, this);
                }
            }
            Log.i("", "");
        }
    }
    
    /**
     * Counts failed logins in a row; it is reset only by a successful onLogin.
     */
    int indxeYunzhixun = 0;
    /**
     * 通过通话过程中的视频发送，被叫会收到抓取的img图片
     * 
     * @param callId
     *            通话id
     * @param previewImgData
     *            抓取图片的数据包
     * @param reslut
     *            错误代码
     */
    @Override
    public void onTransPreviewImg(String callId, byte[] previewImgData,
            int reslut) {
        CustomLog.v("onTransPreviewImg ...");
        // Sent as a sticky broadcast so a receiver registered later still gets the last preview
        // image.
        sendStickyBroadcast(new Intent(UIDfineAction.ACTION_PREVIEW_IMG_STATE)
                .putExtra("previewImgData", previewImgData));
    }

    /**
     * Sdk 状态回调
     */
    @Override
    public void onSdkStatus(UcsReason reason) {
        CustomLog.e("onSdkStatus reason: " + reason.getReason() + "    "
                + reason.getMsg());
        if (reason.getReason() == 300102) {
            CustomLog.i("收到服务器强制下线通知");
            // Forced logout is handed to mHandler, so the logout screen is started from the
            // handler's looper rather than from the SDK callback.
            mHandler.sendEmptyMessage(CC_LOGOUTMS);
        } else if (reason.getReason() == 300103) {
            CustomLog.i("token超时,请重新登录");
            // On token timeout the stored token is used to connect again; the codes below are only
            // logged.
            loginYzx();
        } else if (reason.getReason() == 300108) {
            CustomLog.i("TCPCONNECTOK errorcode = " + reason.getReason());
        } else if (reason.getReason() == 300109) {
            CustomLog.i("TCPCONNECTFAIL errorcode = " + reason.getReason());
        } else if (reason.getReason() == 300110) {
            CustomLog.i("TCPCONNECTING errorcode = " + reason.getReason());
        } else if (reason.getReason() == 300602) {
            CustomLog.i("NETUNCONNECT errorcode = " + reason.getReason());
        } else if (reason.getReason() == 300605) {
        }
    }

    private static final int CC_LOGOUTMS = 101;

    /**
     * The no-argument Handler uses the looper of the thread that constructs the service.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case CC_LOGOUTMS:

                Intent forceoffline = new Intent(getApplicationContext(),
                        IMLoginOutActivity.class);

                // The activity is started from the application context, so it needs a new task.
                forceoffline.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(forceoffline);
                break;
            default:
                break;
            }
        }
    };

	@Override
	public void OnResponse(String result, int reqId) {
		// reqId 1 is the only request handled; a null result, or JSON that does not parse into
		// RsLoginToken, is ignored.
		if(result != null){
			switch (reqId) {
			case 1:
				RsLoginToken rsLoginToken = DataPaser.json2Bean(result, RsLoginToken.class);
				if(rsLoginToken != null){
					if(rsLoginToken.getCode().equals("101")){
						// Code "101" saves the returned rid as LOGINTOKEN, and any other code
						// shows the no-permission toast.
						PrefrenceUtils.saveUser("LOGINTOKEN", rsLoginToken.getRid(), this);
						// The saved token is read back so the same "0"/"null"/empty filter applies
						// before connecting.
						String token = PrefrenceUtils.getStringUser("LOGINTOKEN", getApplicationContext());
						if (!token.equals("0") && !token.equals("null") && !token.equals("")) {
							UCSManager.connect(token, this);
						}
					}else {
            			Toast.makeText(getApplicationContext(), "您当前没有权限开门,请联系管理员", Toast.LENGTH_LONG).show();
					}
				}
				break;
			}
		}
	}

    /**
     * 灰色保活：以相同的通知id进入前台后自行停止，外层服务保持前台而不显示通知
     */
    public static class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // The same notification id as the outer service is used, and stopSelf follows right
            // after entering the foreground.
            startForeground(GRAY_SERVICE_ID, foregroundNotification(this));
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
