/*
 * Wraps a shared OkHttp client so that subclasses can send GET, POST and multipart image requests
 * and get their results through onSuccess or onFail. Each request method checks connectivity, may
 * show a loading dialog, builds the request (signing map parameters with CreateCode) and enqueues
 * it. The OkHttp callback sorts the reply by status and posts a message to handler. The handler
 * dismisses the dialog, updates an optional MultiStateView and calls the subclass hook.
 * configClass must be called before a reply arrives, because the body is parsed into that class,
 * and showDialog must be called before the request for it to take effect.
 */
package com.android.ifm.facaishu.manager;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.android.ifm.facaishu.aes.CreateCode;
import com.android.ifm.facaishu.util.DialogUtil;
import com.android.ifm.facaishu.util.LogUtil;
import com.android.ifm.facaishu.view.MultiStateView;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 网络框架的再次封装
 */
public abstract class HttpManager<T> {

    /**
     * These are the message codes posted to handler; TIME_OUT also serves as the 10-second connect
     * and read timeout given to the client.
     */
    private static final int SUCCESS = 1;
    private static final int FAIL = -1;
    private static final int TIME_OUT = 10;
    /**
     * An HTTP 500 reply is reported as a timeout. Any other unsuccessful status is reported as a
     * failure.
     */
    private static final int TIME_OUT_CODE = 500;

    /**
     * Target type passed to JsonManager when a successful body is parsed; it is set through
     * configClass.
     */
    private Class cls;
    private static final String IMGUR_CLIENT_ID = "...";
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png; charset=utf-8");
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * The client is static, so every HttpManager shares it, and each request resets its connect
     * and read timeouts before enqueueing.
     */
    public static OkHttpClient client;

    /**
     * This manager's own loading dialog, so each reply dismisses the dialog that its request
     * showed.
     */
    private Dialog dialog;
    /**
     * When true (the default), each request shows a loading dialog and the reply dismisses it;
     * when false, no dialog is shown and the MultiStateView gets a content or error state for each
     * outcome.
     */
    private boolean isShow = true;
    private MultiStateView multiStateView;
    /**
     * Only get(String, Map), post(String, Map) and uploadImage store their call here, so cancel
     * can abort the latest of those.
     */
    private Call call;
    private Context context;
    /**
     * The handler is created with no looper argument, so it runs on the thread that built the
     * manager; OkHttp callbacks arrive on a background thread and reach onSuccess and onFail only
     * through this handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message first sets the view to content; the outcome-specific state below is
            // applied only when no dialog is used.
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
            if (isShow) {
                dialog.dismiss();
            }
            if (msg.what == SUCCESS) {
                // A null result from JsonManager is shown as a server-error toast, and onSuccess
                // is not called.
                if (msg.obj != null) {
                    // Unchecked cast: the class given to configClass must produce an instance of
                    // T.
                    onSuccess((T) msg.obj);
                    if (multiStateView != null && !isShow) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                } else {
                    ToastManager.getInstance(context).shortToast("服务器存在异常");
                    if (multiStateView != null && !isShow) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                }
            } else if (msg.what == FAIL) {
                onFail();
                if (multiStateView != null && !isShow) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            } else if (msg.what == TIME_OUT) {
                // This is posted only for HTTP 500 replies; network timeouts raised by OkHttp
                // arrive through onFailure and are reported as FAIL.
                ToastManager.getInstance(context).shortToast("请求超时");
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (multiStateView != null && !isShow) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }
        }
    };

    public HttpManager(Context context) {
        this.context = context;
        // The first instance creates the client, and later instances reuse it.
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    public void configClass(Class cls) {
        this.cls = cls;
    }

    /**
     * Sends json unsigned as the raw body with the JSON media type; the call is not stored, so
     * cancel only dismisses the dialog for it.
     */
    public void post(String url, String json) {
        // With no connected network, only a toast is shown: no dialog, no request, and neither
        // onSuccess nor onFail is called.
        if (!checkNetwork()) {
            ToastManager.getInstance(context).shortToast("检测到手机网络未开启");
        } else {
            if (isShow) {
                dialog = DialogUtil.createLoadingDialog(context);
                dialog.show();
            }
            LogUtil.i("url-->", url);
            RequestBody body = RequestBody.create(JSON, json);
            LogUtil.i("param-->", json);
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            client.setConnectTimeout(TIME_OUT, TimeUnit.SECONDS);
            client.setReadTimeout(TIME_OUT, TimeUnit.SECONDS);
            // A 2xx reply goes to parsing, a 500 to the timeout message, and any other status or
            // transport error to FAIL.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    sendFailMessage();
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    if (response.isSuccessful()) {
                        sendSuccessMessage(response);
                    } else if (response.code() == TIME_OUT_CODE) {
                        sendTimeOutMessage();
                    } else {
                        sendFailMessage();
                    }
                }
            });
        }
    }

    /**
     * Sends a plain GET without signing; as with post(String, String), its call is not stored.
     */
    public void get(String url) {
        if (!checkNetwork()) {
            ToastManager.getInstance(context).shortToast("检测到手机网络未开启");
        } else {
            if (isShow) {
                dialog = DialogUtil.createLoadingDialog(context);
                dialog.show();
            }
            LogUtil.i("url-->", url);
            client.setConnectTimeout(TIME_OUT, TimeUnit.SECONDS);
            client.setReadTimeout(TIME_OUT, TimeUnit.SECONDS);
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    sendFailMessage();
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    if (response.isSuccessful()) {
                        sendSuccessMessage(response);
                    } else if (response.code() == TIME_OUT_CODE) {
                        sendTimeOutMessage();
                    } else {
                        sendFailMessage();
                    }
                }
            });
        }
    }

    /**
     * Signs the caller's parameters but sends only diyou and sign in the query string; the map's
     * own pairs reach the server only through the signature.
     */
    public void get(String url, Map map) {
        if (!checkNetwork()) {
            ToastManager.getInstance(context).shortToast("检测到手机网络未开启");
        } else {
            if (isShow) {
                dialog = DialogUtil.createLoadingDialog(context);
                dialog.show();
            }
            // The url must not already hold a query, because "?" is always appended.
            String param1 = url + "?";
            TreeMap<String, String> signMap =
                    new TreeMap<String, String>();
            // TreeMap keeps the keys sorted, so the signature input has a fixed key order; a
            // caller key named "method" would overwrite this entry.
            signMap.put("method", "get");
            Iterator iter = map.keySet().iterator();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                // Keys must be Strings and values non-null, or the cast or toString throws before
                // any request is built, leaving the dialog shown.
                String value = map.get(key).toString();
                signMap.put(key, value);
            }
            Map paraMap = new HashMap<>();
            paraMap.put("diyou", CreateCode.GetDiYou());
            paraMap.put("sign", CreateCode.GetSign(signMap));

            StringBuffer param = new StringBuffer();
            Iterator iterator = paraMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                String value = paraMap.get(key).toString();
                param.append(key).append("=").append(value).append("&");
            }
            // Drops the trailing "&". paraMap always holds two entries, so the buffer is never
            // empty: "diyou=a&sign=b&" becomes "diyou=a&sign=b", though HashMap may yield either
            // order.
            param.deleteCharAt(param.length() - 1);
            LogUtil.i("url-->", param1);
            LogUtil.i("param-->", param.toString());
            Request request = new Request.Builder()
                    .url(param1 + param)
                    .build();
            client.setConnectTimeout(TIME_OUT, TimeUnit.SECONDS);
            client.setReadTimeout(TIME_OUT, TimeUnit.SECONDS);
            // Stored so that cancel can abort it.
            call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    sendFailMessage();
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    if (response.isSuccessful()) {
                        sendSuccessMessage(response);
                    } else if (response.code() == TIME_OUT_CODE) {
                        sendTimeOutMessage();
                    } else {
                        sendFailMessage();
                    }
                }
            });
        }
    }

    /**
     * Uses the same signing as get(String, Map), with method "post"; again only diyou and sign are
     * sent, here as a URL-encoded form body.
     */
    public void post(String url, Map map) {
        if (!checkNetwork()) {
            ToastManager.getInstance(context).shortToast("检测到手机网络未开启");
        } else {
            if (isShow) {
                dialog = DialogUtil.createLoadingDialog(context);
                dialog.show();
            }
            LogUtil.i("url-->", url);

            TreeMap<String, String> signMap =
                    new TreeMap<>();
            signMap.put("method", "post");
            Iterator iter = map.keySet().iterator();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                String value = map.get(key).toString();
                signMap.put(key, value);
            }
            Map paraMap = new HashMap<>();
            paraMap.put("diyou", CreateCode.GetDiYou());
            paraMap.put("sign", CreateCode.GetSign(signMap));

            FormEncodingBuilder builder = new FormEncodingBuilder();
            Set<Object> ketSet = paraMap.keySet();
            for (Object key : ketSet) {
                try {
                    // FormEncodingBuilder percent-encodes what it is given, so decoding first
                    // keeps an already-encoded value from being encoded twice; if decoding throws,
                    // that pair is left out of the form.
                    builder.add(key.toString(), URLDecoder.decode(String.valueOf(paraMap.get(key)), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            RequestBody formBody = builder.build();

            Request request = new Request.Builder()
                    .url(url)
                    .post(formBody)
                    .build();
            client.setConnectTimeout(TIME_OUT, TimeUnit.SECONDS);
            client.setReadTimeout(TIME_OUT, TimeUnit.SECONDS);
            call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    sendFailMessage();
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    if (response.isSuccessful()) {
                        sendSuccessMessage(response);
                    } else if (response.code() == TIME_OUT_CODE) {
                        sendTimeOutMessage();
                    } else {
                        sendFailMessage();
                    }
                }
            });
        }
    }

    /**
     * Sends diyou and sign as multipart form fields, plus the file at imagePath as a part named
     * key; the part is always labelled image/png whatever the file holds, and its filename is the
     * full path.
     */
    public void uploadImage(String url, Map map, String key, String imagePath) throws Exception {
        if (!checkNetwork()) {
            ToastManager.getInstance(context).shortToast("检测到手机网络未开启");
        } else {
            if (isShow) {
                dialog = DialogUtil.createLoadingDialog(context);
                dialog.show();
            }
            LogUtil.i("url-->", url);

            TreeMap<String, String> signMap =
                    new TreeMap<>();
            signMap.put("method", "post");
            Iterator iter = map.keySet().iterator();
            while (iter.hasNext()) {
                String mapKey = (String) iter.next();
                String value = map.get(mapKey).toString();
                signMap.put(mapKey, value);
            }
            Map paraMap = new HashMap<>();
            paraMap.put("diyou", CreateCode.GetDiYou());
            paraMap.put("sign", CreateCode.GetSign(signMap));
            MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
            Set<Object> ketSet = paraMap.keySet();
            for (Object mapKey : ketSet) {
                // The one-argument decode uses the platform default charset, unlike the UTF-8 used
                // in post.
                builder.addFormDataPart(mapKey.toString(), URLDecoder.decode(String.valueOf(paraMap.get(mapKey))));
            }
            builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\";filename=\"" + imagePath + "\""),
                    RequestBody.create(MEDIA_TYPE_PNG, new File(imagePath)));
            Request request = new Request
                    .Builder()
                    .url(url)
                    .post(builder.build())
                    .build();
            client.setConnectTimeout(TIME_OUT, TimeUnit.SECONDS);
            client.setReadTimeout(TIME_OUT, TimeUnit.SECONDS);
            call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    sendFailMessage();
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // As in the other requests, a 500 is reported as a timeout and any other
                    // unsuccessful status as a failure.
                    if (response.isSuccessful()) {
                        sendSuccessMessage(response);
                    } else if (response.code() == TIME_OUT_CODE) {
                        sendTimeOutMessage();
                    } else {
                        sendFailMessage();
                    }
                }
            });
        }
    }

    /**
     * Runs on OkHttp's callback thread. It reads the whole body as a string, parses it into cls
     * and posts the result as SUCCESS, even when parsing yields null; a read error posts FAIL
     * instead.
     */
    private void sendSuccessMessage(Response response) {
        try {
            String result = response.body().string();
            LogUtil.i("response-->", result);
            Message message = new Message();
            message.what = SUCCESS;
            message.obj = JsonManager.getInstance().getObject(result, cls);
            handler.sendMessage(message);
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(FAIL);
        }
    }

    /**
     * Dismisses this manager's dialog even when no call is stored.
     */
    public void cancel() {
        // A cancelled enqueued call normally reports through onFailure, which posts FAIL and so
        // still reaches onFail.
        if (call != null) {
            call.cancel();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void sendFailMessage() {
        handler.sendEmptyMessage(FAIL);
    }

    private void sendTimeOutMessage() {
        handler.sendEmptyMessage(TIME_OUT);
    }

    /**
     * Returns true only when an active network exists and reports itself connected; null network
     * info counts as offline.
     */
    private boolean checkNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return !(activeNetInfo == null || !activeNetInfo.isConnected());
    }

    /**
     * The value also applies when the reply arrives, because the handler reads it again, so
     * changing it mid-request changes whether dismiss is attempted.
     */
    public void showDialog(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * Receives the parsed object on the handler's thread; it is not called when parsing gives
     * null.
     */
    protected abstract void onSuccess(T t);

    /**
     * Called on the handler's thread for transport failures, unsuccessful non-500 statuses and
     * body read errors.
     */
    protected abstract void onFail();

}
