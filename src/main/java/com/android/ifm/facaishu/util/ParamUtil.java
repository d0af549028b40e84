/*
 * Creates a fresh mutable parameter map for a request that holds only the module name under
 * "module".
 */
package com.android.ifm.facaishu.util;

import java.util.HashMap;
import java.util.Map;

public class ParamUtil {
    public static Map<String,Object> getDefaultParamMap(String module){
        Map<String,Object> map = new HashMap<>();
        map.put("module",module);
        return map;
    }
}
