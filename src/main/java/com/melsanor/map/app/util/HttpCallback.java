package com.melsanor.map.app.util;

/**
 * Tells the caller whether a request succeeded.
 */
public interface HttpCallback {
    void onsucceed(String result);

    void onfailed(String error);
}
