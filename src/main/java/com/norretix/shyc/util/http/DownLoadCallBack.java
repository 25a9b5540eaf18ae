/*
 * Callbacks reporting a download's result path, integer progress or failure.
 */
package com.norretix.shyc.util.http;

public interface DownLoadCallBack {
    void downLoadSuccess(String path);

    void downLoading(int progress);

    void downLoadFail();
}
