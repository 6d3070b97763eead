/*
 * Wraps an Exception as an ErrorMessage without being throwable itself. getError and getException
 * return the very instance given to the constructor, null included.
 */
package com.dormevia.zevercloud.data.exception;

import com.dormevia.zevercloud.model.error.ErrorMessage;

/**
 * 请求失败时的错误信息，包着订阅者收到的异常
 */
public class ApiException implements ErrorMessage {

    private final Exception exception;

    public ApiException(Exception exception) {
        this.exception = exception;
    }

    @Override
    public Exception getError() {
        return exception;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}
