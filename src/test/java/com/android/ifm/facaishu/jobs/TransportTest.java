/*
 * Sends real requests through the app's HttpManager and ObtainListHttpManager to the test server
 * from AppTestBase, then checks what comes back. Each test builds a manager bound to a bare
 * Robolectric activity and sends parameters built by params. It then waits until a reply lands in
 * a list or a Page, or until a toast appears. Four cases are covered: a login carrying awkward
 * characters, error replies, a reply that cannot be parsed, and paging across two pages.
 */
package com.android.ifm.facaishu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.android.ifm.facaishu.AppTestBase;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.LoginResponse;
import com.android.ifm.facaishu.entity.NewsNoticeListEntity;
import com.android.ifm.facaishu.entity.UserCenterResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.MD5Util;
import com.android.ifm.facaishu.util.ParamUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The rules every request rests on: the app's HttpManager and ObtainListHttpManager, used as the
 * screens use them, against the stand-in server at the native library's address.
 */
public class TransportTest extends AppTestBase {
    private Activity screen;

    @Before
    public void screen() {
        // A fresh bare activity is built before each test and serves as the context every manager
        // is created with.
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The default map for the module comes first, and then q is put, replacing any default q. kv
     * is read as alternating key and value: ("loginname", "x") adds loginname=x. An odd count
     * throws ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
     */
    private static Map<String, Object> params(String module, String q, Object... kv) {
        Map<String, Object> m = ParamUtil.getDefaultParamMap(module);
        m.put("q", q);
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** An HttpManager as the screens make one: its reply lands in the list. */
    private <T> HttpManager<T> manager(Class<T> cls, List<T> replies) {
        // onFail does nothing, so a failed request simply leaves the list empty.
        HttpManager<T> m = new HttpManager<T>(screen) {
            @Override
            protected void onSuccess(T resp) {
                replies.add(resp);
            }

            @Override
            protected void onFail() {
            }
        };
        // The class given here matches T, the type that onSuccess receives.
        m.configClass(cls);
        return m;
    }

    /**
     * list stays null and totalPage stays 0 until onSuccess runs, so a null list means no
     * successful reply arrived.
     */
    private static class Page {
        List<NewsNoticeListEntity> list;
        int totalPage;
    }

    private ObtainListHttpManager<NewsNoticeListEntity> listManager(Page page) {
        ObtainListHttpManager<NewsNoticeListEntity> m = new ObtainListHttpManager<NewsNoticeListEntity>(screen, null, null) {
            @Override
            protected void onSuccess(List<NewsNoticeListEntity> list, int totalPage, CarouselImageEntity banner) {
                page.list = list;
                page.totalPage = totalPage;
            }
        };
        m.configClass(NewsNoticeListEntity.class);
        return m;
    }

    @Test
    public void signedRequestsReachTheServer() {
        // The value mixes +, /, =, &, a percent escape, a space and non-ASCII text. Comparing it
        // with what the server stored shows that the value survives encoding unchanged.
        String dytype = "a+b/c=d&e %20 推送";
        List<LoginResponse> login = new ArrayList<>();
        manager(LoginResponse.class, login).post(HttpUrl.getBaseUrl(), params("users", "login",
                "loginname", "13800000003", "password", MD5Util.string2PHPMD5(PASSWORD), "type", "username", "dytype", dytype));
        waitFor("the login reply", () -> !login.isEmpty());
        assertEquals("success", login.get(0).getResult());
        assertEquals("3", login.get(0).getUser_id());
        assertEquals(dytype, server.store().user("3").get("dytype"));

        List<UserCenterResponse> user = new ArrayList<>();
        manager(UserCenterResponse.class, user).get(HttpUrl.getBaseUrl(), params("dyp2p", "get_users", "user_id", 3));
        waitFor("the user reply", () -> !user.isEmpty());
        assertEquals("蜂友三号", user.get(0).getUser_result().getNiname());
    }

    @Test
    public void errorReplies() {
        List<LoginResponse> login = new ArrayList<>();
        manager(LoginResponse.class, login).post(HttpUrl.getBaseUrl(), params("users", "login",
                "loginname", PHONE, "password", MD5Util.string2PHPMD5("wrong"), "type", "username", "dytype", ""));
        waitFor("the login reply", () -> !login.isEmpty());
        assertEquals("error", login.get(0).getResult());
        assertEquals("密码错误", login.get(0).getError_remark());

        Page page = new Page();
        // Id 999 names an article the server lacks, so the error arrives as a toast and onSuccess
        // never fills page.
        listManager(page).get(HttpUrl.getBaseUrl(), params("articles", "get_one", "id", "999"));
        waitForToast("文章不存在");
        assertNull(page.list);
    }

    @Test
    public void unparseableReply() {
        // From here on, getBaseUrl yields a page whose reply cannot be parsed into the entity, for
        // both managers.
        System.setProperty("httpUrl.base", server.baseUrl() + "/page/maintenance");
        List<LoginResponse> login = new ArrayList<>();
        manager(LoginResponse.class, login).post(HttpUrl.getBaseUrl(), params("users", "login", "loginname", PHONE));
        waitForToast("服务器存在异常");
        assertEquals(0, login.size());

        // Clearing the toasts makes the next waitForToast need a new toast rather than the one
        // from the login.
        ShadowToast.reset();
        Page page = new Page();
        listManager(page).get(HttpUrl.getBaseUrl(), params("articles", "get_list", "type_nid", "apptzgg"));
        waitForToast("服务器存在异常");
        assertNull(page.list);
    }

    @Test
    public void listPaging() {
        Page page = new Page();
        // Page 1 with epage 2 per page gives 2 items, and totalPage 2 means a second page follows.
        // That second page holds the 1 remaining item.
        listManager(page).get(HttpUrl.getBaseUrl(), params("articles", "get_list", "type_nid", "apptzgg", "page", 1, "epage", 2));
        waitFor("page 1", () -> page.list != null);
        assertEquals(2, page.totalPage);
        assertEquals("平台系统升级公告", page.list.get(0).getName());
        assertEquals(2, page.list.size());

        // Clearing the list makes the next waitFor wait for the page 2 reply instead of seeing
        // page 1.
        page.list = null;
        listManager(page).get(HttpUrl.getBaseUrl(), params("articles", "get_list", "type_nid", "apptzgg", "page", 2, "epage", 2));
        waitFor("page 2", () -> page.list != null);
        assertEquals(1, page.list.size());
        assertEquals("新版本上线通知", page.list.get(0).getName());
    }
}
