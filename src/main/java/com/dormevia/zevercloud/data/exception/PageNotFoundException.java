/*
 * Checked exception for a page that cannot be found; each constructor passes its message and cause
 * straight to Exception, and ErrorMessageResolver maps it to its own text.
 */
package com.dormevia.zevercloud.data.exception;

/**
 * 页面无法找到的异常
 */

public class PageNotFoundException extends Exception {

    public PageNotFoundException() {
        super();
    }

    public PageNotFoundException(String message) {
        super(message);
    }

    public PageNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public PageNotFoundException(Throwable cause) {
        super(cause);
    }

}
