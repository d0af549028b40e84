package com.android.ifm.facaishu;

import static org.junit.Assert.assertEquals;

import com.android.ifm.facaishu.url.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The backend's address comes from the native library, which reads the httpUrl.base setting. */
@RunWith(RobolectricTestRunner.class)
public class HttpUrlTest {
    @Test
    public void baseUrlIsTheConfiguredAddress() {
        System.setProperty("httpUrl.base", "http://127.0.0.1:1/dyserver");
        assertEquals("http://127.0.0.1:1/dyserver", HttpUrl.getBaseUrl());
    }
}
