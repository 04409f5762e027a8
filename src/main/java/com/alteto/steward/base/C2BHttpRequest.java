/*
 * Sends HTTP GET and POST requests through OkHttp's background threads. Each response body, or
 * null on failure, goes to an HttpListener on the main thread together with the caller's request
 * id. send first shows a progress dialog when showing is on and the context is an activity, and
 * deliver dismisses that dialog before calling the listener. postHttpResponse builds a URL-encoded
 * form or a multipart body, depending on whether the RequestParams carry files. getKey builds a
 * lowercase hex MD5 of the seed plus the timestamp.
 */
package com.alteto.steward.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：在后台线程请求，在主线程回调 HttpListener，失败时回调 null
 */
public class C2BHttpRequest {

    /**
     * One client is shared by every instance, so all requests use the same connection pool and
     * dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final Context context;
    private final HttpListener listener;
    /**
     * On by default; setShow(false) suppresses the dialog for later requests.
     */
    private boolean show = true;
    private ProgressDialog dialog;
    /**
     * Created on the first send and bound to the main looper; deliver depends on send having run
     * first.
     */
    private Handler handler;

    public C2BHttpRequest(Context context) {
        // Uses the context itself as the listener when it implements HttpListener; otherwise
        // results are delivered to no one.
        this(context, context instanceof HttpListener ? (HttpListener) context : null);
    }

    public C2BHttpRequest(Context context, HttpListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** 是否显示加载框，默认显示 */
    public void setShow(boolean show) {
        this.show = show;
    }

    /** FKEY：seed 加时间戳的 MD5 */
    public String getKey(String seed, String timestamp) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((seed + timestamp).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte is masked to 0..255 and written as two hex digits, so byte -1 becomes
                // "ff" and byte 10 becomes "0a", giving a 32-character key.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void getHttpResponse(String url, int reqId) {
        send(new Request.Builder().url(url).build(), reqId);
    }

    public void postHttpResponse(String url, RequestParams params, int reqId) {
        RequestBody body;
        // Without file parameters the body is URL-encoded; in both branches a null value is sent
        // as an empty string.
        if (params.getFileParams().isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : params.getBodyParams()) {
                form.add(p[0], p[1] == null ? "" : p[1]);
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : params.getBodyParams()) {
                multipart.addFormDataPart(p[0], p[1] == null ? "" : p[1]);
            }
            for (RequestParams.FileParam f : params.getFileParams()) {
                // Each file part carries its field name, the file's own name, and the MIME type
                // declared in the parameter.
                multipart.addFormDataPart(f.name, f.file.getName(),
                        RequestBody.create(MediaType.parse(f.mimeType), f.file));
            }
            body = multipart.build();
        }
        send(new Request.Builder().url(url).post(body).build(), reqId);
    }

    private void send(Request request, final int reqId) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // The dialog is posted so that it is created on the main thread whatever thread send runs
        // on. The dialog is skipped when the activity is finishing or a dialog is already visible.
        if (show && context instanceof Activity) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Activity activity = (Activity) context;
                    if (!activity.isFinishing() && (dialog == null || !dialog.isShowing())) {
                        dialog = ProgressDialog.show(activity, null, "加载中...");
                    }
                }
            });
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and timeouts report null, just like a non-success status.
                deliver(null, reqId);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the response is closed; a non-2xx status discards the
                // body and reports null.
                String result = response.isSuccessful() ? response.body().string() : null;
                response.close();
                deliver(result, reqId);
            }
        });
    }

    private void deliver(final String result, final int reqId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The dialog is dismissed before the listener runs, for failed requests as well as
                // successful ones.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.OnResponse(result, reqId);
                }
            }
        });
    }
}
