package com.alteto.steward.base;

/**
 * 网络请求回调，失败时 result 为 null
 */
public interface HttpListener {

    void OnResponse(String result, int reqId);
}
