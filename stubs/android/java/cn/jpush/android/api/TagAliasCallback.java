// Stand-in for the JPush SDK's TagAliasCallback (cn.jpush.android.api): told the result of
// JPushInterface.setAlias (response code 0 is success).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
