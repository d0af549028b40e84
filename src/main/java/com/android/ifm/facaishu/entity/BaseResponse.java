package com.android.ifm.facaishu.entity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Envelope of a list reply: result and error fields describe the call, list holds the items (of
 * the class configured in ObtainListHttpManager), total_page the page count and banner the
 * carousel images some lists carry.
 */
public class BaseResponse<T> {
    private String result;
    private String error_msg;
    private String error_remark;
    private int total_page;
    /**
     * Null when the reply has no "list" key.
     */
    private List<T> list;
    private CarouselImageEntity banner;

    /**
     * Parses a list reply, the list items as cls. A number field that does not parse throws
     * NumberFormatException; any other body that does not parse gives null.
     */
    public static <T> BaseResponse<T> fromJson(String json, Class<T> cls) {
        try {
            // getParameterized makes the type BaseResponse<cls>. Plain BaseResponse.class would
            // erase T and parse the items as maps.
            return new Gson().fromJson(json, TypeToken.getParameterized(BaseResponse.class, cls).getType());
        } catch (JsonParseException e) {
            // Gson wraps a bad number, e.g. "total_page": "abc", in a JsonSyntaxException.
            // Unwrapping it lets callers catch a plain NumberFormatException.
            if (e.getCause() instanceof NumberFormatException) {
                throw (NumberFormatException) e.getCause();
            }
            return null;
        }
    }

    public String getResult() {
        return result;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getError_remark() {
        return error_remark;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<T> getList() {
        return list;
    }

    public CarouselImageEntity getBanner() {
        return banner;
    }
}
