package com.android.ifm.facaishu.aes;

import android.util.Base64;

import com.android.ifm.facaishu.BuildConfig;
import com.android.ifm.facaishu.entity.DiYou;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request encoding: each request carries only "diyou" (the client header, {@link DiYou}) and
 * "sign" (the caller's sorted parameters). Both are JSON, encrypted with AES/CBC/PKCS5Padding under
 * the key and IV below, Base64-encoded (no line breaks) and URL-encoded as UTF-8. The server
 * reverses the same steps.
 */
public class CreateCode {
    /**
     * Both strings are 16 ASCII characters. That gives 16 bytes each: an AES-128 key and one
     * cipher block of IV, which CBC needs.
     */
    private static final String KEY = "dy2016p2pAesKey!";
    private static final String IV = "dy2016p2pAesIvec";

    public static String GetDiYou() {
        DiYou diYou = new DiYou();
        diYou.setDiou_http("http");
        diYou.setDiyou_project(BuildConfig.APPLICATION_ID);
        // The auth field is the current time in milliseconds, so the encoded header differs on
        // each call.
        diYou.setDiyou_auth(String.valueOf(System.currentTimeMillis()));
        diYou.setDiyou_key(BuildConfig.VERSION_NAME);
        diYou.setDiyou_name(BuildConfig.ndkName);
        diYou.setDiyou_os("android");
        return encode(new Gson().toJson(diYou));
    }

    public static String GetSign(TreeMap<String, String> params) {
        // A TreeMap serialises its keys in sorted order, so the same parameters always give the
        // same JSON.
        return encode(new Gson().toJson(params));
    }

    private static String encode(String json) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(IV.getBytes("UTF-8")));
            byte[] encrypted = cipher.doFinal(json.getBytes("UTF-8"));
            // Base64 output can contain '+', '/' and '=', which URL encoding escapes so they
            // survive as one parameter value.
            return URLEncoder.encode(Base64.encodeToString(encrypted, Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            // Every Java platform must support this cipher and UTF-8, so any failure here is
            // raised unchecked rather than handed to callers.
            throw new IllegalStateException(e);
        }
    }
}
