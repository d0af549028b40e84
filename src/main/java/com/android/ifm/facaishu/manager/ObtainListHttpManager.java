/*
 * Sends list requests through one OkHttpClient shared by all instances and turns each outcome into
 * a Message for a Handler that updates the list UI. Each request method first checks connectivity
 * and then enqueues an asynchronous call. The two Map-based variants and the upload also add a
 * "diyou" value and a "sign" built from a sorted TreeMap of the parameters plus the HTTP method.
 * OkHttp callbacks only post SUCCESS, FAIL, TIME_OUT or BAD_FORMAT messages; the success path
 * parses the body into a BaseResponse with the class set through configClass, which is read only
 * when a response arrives. The handler ends the recycler view's refresh or load-more, closes the
 * dialog, switches the MultiStateView and hands the list to the subclass's onSuccess.
 */
package com.android.ifm.facaishu.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.aes.CreateCode;
import com.android.ifm.facaishu.entity.BaseResponse;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.util.DialogUtil;
import com.android.ifm.facaishu.util.LogUtil;
import com.android.ifm.facaishu.view.MultiStateView;
import com.crazecoder.library.XRecyclerView;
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
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * 封装OKhttp 列表数据请求
 * <br/>
 * 将返回结果解析为 BaseResponse 对象，并把其中的列表交给上层
 *
 * @param <T> BaseResponse 对象中列表元素的类型
 * @see BaseResponse
 */
public abstract class ObtainListHttpManager<T> {

    /**
     * Message.what codes passed from the OkHttp callback thread to the handler; the handler
     * branches on these four values only.
     */
    private static final int SUCCESS = 1;
    private static final int FAIL = -1;
    private static final int TIME_OUT = 0;
    private static final int BAD_FORMAT = -2;
    /**
     * Applied to both connect and read timeouts on the shared client just before each call is
     * built.
     */
    private static final int TIME_OUT_SECOND = 10;
    /**
     * HTTP status that every onResponse below routes to TIME_OUT instead of FAIL.
     */
    private static final int TIME_OUT_CODE = 500;
    /**
     * Created by whichever constructor runs while it is still null; later instances reuse it, so
     * timeouts set by one request apply to the shared client for every instance.
     */
    public static OkHttpClient client;
    /**
     * Element type handed to BaseResponse.fromJson in sendSuccessMessage.
     */
    private Class cls;
    /**
     * Only get(url, map) and post(url, map) store their call here, so cancel() can stop only the
     * most recent of those two kinds.
     */
    private Call call;
    private Context context;
    /**
     * Besides the dialog, isShow stops the no-network and FAIL paths from setting the error view,
     * and makes the handler force the content view for every message.
     */
    private boolean isShow = false; //是否显示加载等待对话框
    private boolean isShowError = true; //是否显示错误提示
    /**
     * When true, an empty list still reaches onSuccess after the view has switched to the empty
     * state.
     */
    private boolean isEmptySuccess = false; //数据为空时是否调用成功方法
    /**
     * This manager's own loading dialog: cancel() or a handler message with isShow set dismisses
     * only the dialog that this instance showed.
     */
    private Dialog dialog;
    /**
     * Content type of the file part in uploadImage, whatever the file actually holds.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png; charset=utf-8");
    private static final String IMGUR_CLIENT_ID = "...";
    /**
     * Content type of the body sent by post(url, json).
     */
    public static final MediaType JSON= MediaType.parse("application/json; charset=utf-8");

    /**
     * Both views are null when a Context constructor is used; every use below checks for null
     * first.
     */
    private MultiStateView multiStateView;
    private XRecyclerView recyclerView;

    /**
     * 创建 HttpManager
     *
     * @param context 上下文
     */
    public ObtainListHttpManager(Activity context, MultiStateView multiStateView, XRecyclerView recyclerView) {
        this.context = context;
        this.multiStateView = multiStateView;
        this.recyclerView = recyclerView;
        if (recyclerView!=null){
            recyclerView.setRefreshProgressStyle(23);
            recyclerView.setLaodingMoreProgressStyle(25);
        }
        // The first instance creates the shared client; later constructors leave it as it is.
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    /**
     * 创建 HttpManager
     * 显示加载等待对话框
     *
     * @param context 上下文
     */
    public ObtainListHttpManager(Context context) {
        // Dialog mode: get(url, map) shows a loading dialog while the request runs.
        this.isShow = true;
        this.context = context;
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    /**
     * 创建 HttpManager
     *
     * @param context   上下文
     * @param isfalse 未使用
     */
    public ObtainListHttpManager(Context context, boolean isfalse) {
        // Leaves isShow false, so unlike the single-argument constructor no loading dialog is
        // shown unless showDialog(true) is called.
        this.context = context;
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    /**
     * 配置解析类型
     *
     * @param cls 解析类型
     */
    public void configClass(Class cls) {
        this.cls = cls;
    }

    /**
     * 配置数据为空时是否调用成功方法
     *
     * @param isEmptySuccess true数据为空时也调用成功方法
     */
    public void emptySuccess(boolean isEmptySuccess) {
        this.isEmptySuccess = isEmptySuccess;
    }


    /**
     * post 方式数据请求
     *
     * @param json 已拼好的完整 JSON 格式请求参数
     */
    public void post(String url, String json) {
        // With no network the call is never enqueued and the handler gets no message: the toast is
        // always shown, and the error view is set only outside dialog mode.
        if (!checkNetwork()) {
            if (multiStateView!=null&&!isShow){
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            ToastManager.getInstance(context).shortToast("检测到手机网络未开启");
            return;
        }
        LogUtil.i("url-->",url);
        // The JSON is sent as given; unlike the Map variants no diyou or sign is added.
        RequestBody body = RequestBody.create(JSON, json);
        LogUtil.i("param-->",json);
        Request request = new Request.Builder().url(url).post(body).build();
        client.setConnectTimeout(TIME_OUT_SECOND, TimeUnit.SECONDS);
        client.setReadTimeout(TIME_OUT_SECOND,TimeUnit.SECONDS);
        // Callbacks run on an OkHttp worker thread, so they only post messages; all view work
        // happens in the handler.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                // Compares the exact class, so only a SocketTimeoutException itself counts as a
                // timeout; every other IOException becomes FAIL.
                if (e.getClass() == SocketTimeoutException.class) {
                    sendTimeOutMessage();
                } else {
                    sendFailMessage();
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // A 500 is reported as a timeout and any other unsuccessful status as a failure,
                // so the handler always closes the dialog and the loading view.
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

    /**
     * get 方式数据请求
     *
     * @param url 请求地址
     */
    public void get(String url) {
        // Sends the URL unchanged with no dialog and no signing; the call is not stored, so
        // cancel() cannot stop it.
        if (!checkNetwork()) {
            if (multiStateView!=null&&!isShow){
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            ToastManager.getInstance(context).shortToast("检测到手机网络未开启");
            return;
        }
        LogUtil.i("url-->",url);
        client.setConnectTimeout(TIME_OUT_SECOND, TimeUnit.SECONDS);
        client.setReadTimeout(TIME_OUT_SECOND,TimeUnit.SECONDS);
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                if (e.getClass() == SocketTimeoutException.class) {
                    sendTimeOutMessage();
                } else {
                    sendFailMessage();
                }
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

    /**
     * get 方式数据请求
     *
     * @param url 请求地址
     * @param map 参数集合
     */
    public void get(String url, Map map) {
        // Logging runs before the network check, so a null map throws here even when offline.
        Log.e("ObtainListHttpManager",url+"---url----"+map.size()+"--map---"+map.toString());
        if (!checkNetwork()) {
            if (multiStateView!=null&&!isShow){
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            ToastManager.getInstance(context).shortToast("检测到手机网络未开启");
            return;
        }
        // The dialog is created only after the network check passes, so the early return never
        // leaves a dialog open.
        if (isShow) {
            dialog = DialogUtil.createLoadingDialog(context);
            dialog.show();
        }
        // TreeMap keeps keys sorted for signing, e.g. {page=1, epage=10} becomes {epage=10,
        // method=get, page=1}; a caller key "method" overwrites the preset value, and a null value
        // throws at toString().
        TreeMap<String, String> signMap = new TreeMap<>();
        signMap.put("method", "get");
        StringBuffer param = new StringBuffer();
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = map.get(key).toString();
            signMap.put(key, value);
        }
        // Only diyou and sign go into the query string; the caller's parameters reach the server
        // only through the sign.
        Map paramMap = new HashMap();
        paramMap.put("diyou", CreateCode.GetDiYou());
        paramMap.put("sign", CreateCode.GetSign(signMap));
        // Pairs are appended in HashMap order and values are not URL-encoded here, e.g. url +
        // "?diyou=A&sign=B".
        String s = url + "?";
        iterator = paramMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = paramMap.get(key).toString();
            param.append(key).append("=").append(value).append("&");
        }
        // Drops the trailing '&'; paramMap always holds two entries, so param is never empty here.
        param.deleteCharAt(param.length() - 1);
        LogUtil.i("url-->",s);
        LogUtil.i("param-->",param.toString());
        Request request = new Request.Builder().url(s + param).build();
        client.setConnectTimeout(10, TimeUnit.SECONDS);
        client.setReadTimeout(10, TimeUnit.SECONDS);
        // Stored so cancel() can stop this request.
        call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                if (e.getClass() == SocketTimeoutException.class) {
                    sendTimeOutMessage();
                } else {
                    sendFailMessage();
                }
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


    /**
     * post 方式数据请求
     *
     * @param url 请求地址
     * @param map 参数集合
     */
    public void post(String url, Map map) {
        if (!checkNetwork()) {
            if (multiStateView!=null&&!isShow){
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            ToastManager.getInstance(context).shortToast("检测到手机网络未开启");
            return;
        }
        LogUtil.i("url-->",url);
        // Same sorted signing as get(url, map), with "post" as the method value.
        TreeMap<String, String> signMap = new TreeMap<String, String>();
        signMap.put("method", "post");
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = map.get(key).toString();
            signMap.put(key, value);
        }
        Map paramMap = new HashMap();
        paramMap.put("diyou", CreateCode.GetDiYou());
        paramMap.put("sign", CreateCode.GetSign(signMap));
        FormEncodingBuilder formBuilder = new FormEncodingBuilder();
        Set set = paramMap.keySet();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            try {
                // Each value is URL-decoded before FormEncodingBuilder encodes it again, so a
                // value already percent-encoded is not encoded twice; if decoding throws, only
                // that pair is left out.
                formBuilder.add(o.toString(), URLDecoder.decode(String.valueOf(paramMap.get(o)), "UTF-8"));
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
        RequestBody formBody = formBuilder.build();
        Request request;
        request = new Request.Builder().url(url).post(formBody).build();
        client.setConnectTimeout(TIME_OUT_SECOND, TimeUnit.SECONDS);
        client.setReadTimeout(TIME_OUT_SECOND, TimeUnit.SECONDS);
        call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                if (e.getClass() == SocketTimeoutException.class) {
                    sendTimeOutMessage();
                } else {
                    sendFailMessage();
                }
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

    /**
     * post 方式上传图片
     *
     * @param url 请求地址
     * @param map 参数集合
     */
    public void uploadImage(String url, Map map, String imageKey, String imagePath)
            throws Exception {
        // Unlike the other request methods, no MultiStateView change is made when offline.
        if (!checkNetwork()) {
            ToastManager.getInstance(context).shortToast("检测到手机网络未开启");
            return;
        }
        LogUtil.i("url-->",url);
        // Only module, q and method go into the sign; the other map entries are sent but not
        // signed.
        TreeMap<String, String> signMap = new TreeMap<String, String>();
        signMap.put("module", (String) map.get("module"));
        signMap.put("q", (String) map.get("q"));
        signMap.put("method", "post");
        // Writes diyou and sign into the caller's map, so the same map passed again already
        // carries them.
        map.put("diyou", CreateCode.GetDiYou());
        map.put("sign", CreateCode.GetSign(signMap));
        MultipartBuilder multipartBuilder = new MultipartBuilder()
                .type(MultipartBuilder.FORM);
        Set set = map.keySet();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            // Every map entry, including the added diyou and sign, becomes a plain form-data
            // field.
            multipartBuilder.addFormDataPart(o.toString(),
                    String.valueOf(map.get(o)));
        }
        // The file part's filename is the full imagePath, and the file is read when OkHttp writes
        // the body.
        multipartBuilder.addPart(
                Headers.of("Content-Disposition", "form-data; name=\""
                        + imageKey + "\";filename=\"" + imagePath + "\""),
                RequestBody.create(MEDIA_TYPE_PNG, new File(imagePath)));
        Request request = new Request.Builder().url(url)
                .post(multipartBuilder.build()).build();
        client.setConnectTimeout(TIME_OUT_SECOND, TimeUnit.SECONDS);
        client.setReadTimeout(TIME_OUT_SECOND, TimeUnit.SECONDS);
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                // Every IOException here, timeouts included, becomes FAIL, so uploads never show
                // the timeout toast.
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

    /**
     * 配置是否显示错误
     *
     * @param isShowError true显示错误；false不显示错误
     */
    public void showError(boolean isShowError) {
        this.isShowError = isShowError;
    }

    /**
     * Runs on the OkHttp thread and reads the body string once; an IOException while reading
     * becomes FAIL and a NumberFormatException while parsing becomes BAD_FORMAT, so the handler
     * always gets one message.
     */
    private void sendSuccessMessage(Response response) {
        try {
            String resp = response.body().string();
            LogUtil.i("response-->",resp);
            Message message = new Message();
            message.what = SUCCESS;
            // Parses with whatever cls holds at this moment, so configClass must have been called
            // before the response arrives.
            BaseResponse<T> br = BaseResponse.fromJson(resp, cls);
            message.obj = br;
            handler.sendMessage(message);
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(FAIL);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(BAD_FORMAT);
        }
    }

    /**
     * 取消当前请求
     */
    public void cancel() {
        // Dismisses only this instance's dialog; get(url) and uploadImage calls are not held in
        // call and keep running.
        if (call != null) {
            call.cancel();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this instance, so
     * managers must be created on the UI thread for handleMessage to touch views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            // Runs for every message type, so a pull-to-refresh or load-more indicator always
            // stops, even on failure.
            if (recyclerView!=null) {
                if (recyclerView.isLoadingMore()) {
                    recyclerView.loadMoreComplete();
                }
                if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }

            // Dialog mode ends on the content state for every message type, before any success or
            // failure branch runs.
            if (isShow){
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (null!=multiStateView){
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
            }

            // In dialog mode the view has already left LOADING above, so the LOADING checks below
            // change nothing and only toasts and onSuccess take effect.
            if (msg.what == SUCCESS) {
                if (msg.obj != null) {
                    BaseResponse resp = (BaseResponse) msg.obj;
                    if (resp != null && resp.getResult() != null) {
                        // A parsed response whose result is "error" is a server-side failure: the
                        // toast shows its error remark unless showError(false) was set.
                        if (resp.getResult().equals("error")) {
                            if (isShowError) {
                                ToastManager.getInstance(context).shortToast(resp.getError_remark());
                            }
                            //仍处于加载状态时切换为错误视图
                            if (null!=multiStateView&&multiStateView.getViewState()==MultiStateView.VIEW_STATE_LOADING){
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            }
                        } else {
                            List<T> t = resp.getList();
                            CarouselImageEntity banner=resp.getBanner();
                            // E.g. 3 items with the view LOADING: onSuccess gets the list and
                            // total page count, then the view shows content; with 0 items the view
                            // shows empty and onSuccess runs only if emptySuccess(true) was set.
                            if (t.size() > 0) {
                                onSuccess(t, ((BaseResponse) msg.obj).getTotal_page(),banner);
                                //仍处于加载状态时切换为内容视图
                                if (null!=multiStateView&&multiStateView.getViewState()==MultiStateView.VIEW_STATE_LOADING){
                                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                }
                            }else {
                                //仍处于加载状态时切换为空视图
                                if (null!=multiStateView&&multiStateView.getViewState()==MultiStateView.VIEW_STATE_LOADING){
                                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                                }
                                if (isEmptySuccess){
                                    onSuccess(t, ((BaseResponse) msg.obj).getTotal_page(),banner);
                                }
                            }
                        }
                    } else {
                        // A response without a result only toasts; the view keeps its current
                        // state.
                        ToastManager.getInstance(context).shortToast("服务器存在异常");
                    }
                } else {
                    // A null parse result sets the error view only outside dialog mode and only
                    // while the view is still loading.
                    if (null!=multiStateView&&!isShow&&multiStateView.getViewState()==MultiStateView.VIEW_STATE_LOADING){
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                    ToastManager.getInstance(context).shortToast("服务器存在异常");
                }
            } else if (msg.what == FAIL) {
                // FAIL shows no toast; the only visible change is the error view, outside dialog
                // mode only.
                if (null!=multiStateView&&!isShow&&multiStateView.getViewState()==MultiStateView.VIEW_STATE_LOADING){
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            } else if (msg.what == TIME_OUT) {
                // Timeouts always toast, and set the error view while loading even in dialog mode.
                ToastManager.getInstance(context).shortToast("请求超时");
                if (null!=multiStateView&&multiStateView.getViewState()==MultiStateView.VIEW_STATE_LOADING){
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            } else if (msg.what == BAD_FORMAT) {
                ToastManager.getInstance(context).shortToast("服务器返回数据格式异常");
                if (null!=multiStateView&&multiStateView.getViewState()==MultiStateView.VIEW_STATE_LOADING){
                    // Swaps in the server-error layout for the error state before showing it, so a
                    // bad format looks different from a network failure.
                    multiStateView.setViewForState(R.layout.layout_server_error, MultiStateView.VIEW_STATE_ERROR, true);
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }
        }
    };

    /**
     * 数据请求成功后执行的方法
     */
    protected abstract void onSuccess(List<T> list, int totalPage, CarouselImageEntity banner);


    private void sendFailMessage() {
        handler.sendEmptyMessage(FAIL);
    }

    private void sendTimeOutMessage() {
        handler.sendEmptyMessage(TIME_OUT);
    }

    /**
     * 检查网络是否链接
     *
     * @return true链接，false没链接
     */
    private boolean checkNetwork() {
        // Reads the active network through ConnectivityManager, which needs the network-state
        // permission; a missing or unconnected network returns false.
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * 配置是否显示加载等待对话框
     *
     * @param isShow 默认不显示
     */
    public void showDialog(boolean isShow) {
        // The handler reads isShow when a message arrives, so changing it while a request is in
        // flight also changes how that result is shown.
        this.isShow = isShow;
    }
}
