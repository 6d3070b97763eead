/*
 * Declares four callbacks a caller can receive: start, integer progress, success and error.
 */
package com.dormevia.zevercloud.utils;

public interface ChartActionCallback {

    void onStart();

    void onProgress(int progress);

    void onSuccess();

    void onError();

}
