// Stand-in for the Umeng update SDK's UmengUpdateListener (com.umeng.update): told the result of an
// update check (status 0 = an update exists, 1 = none).
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
