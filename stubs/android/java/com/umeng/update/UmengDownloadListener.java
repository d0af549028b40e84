// Stand-in for the Umeng update SDK's UmengDownloadListener (com.umeng.update): told the progress
// of an update download. The stand-in never downloads.
package com.umeng.update;

public interface UmengDownloadListener {

    void OnDownloadStart();

    void OnDownloadUpdate(int progress);

    void OnDownloadEnd(int result, String file);
}
