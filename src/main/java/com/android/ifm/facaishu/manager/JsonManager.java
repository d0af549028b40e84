package com.android.ifm.facaishu.manager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The one Gson instance that turns reply and push bodies into entities.
 */
public class JsonManager {
    private static JsonManager instance;
    private final Gson gson = new Gson();

    public static JsonManager getInstance() {
        if (instance == null) {
            instance = new JsonManager();
        }
        return instance;
    }

    /**
     * json as a cls, or null when json does not parse into one.
     */
    public <T> T getObject(String json, Class<T> cls) {
        try {
            // A null or empty json returns null from Gson without throwing. Only malformed or
            // mistyped text reaches the catch.
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
