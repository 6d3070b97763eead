/*
 * Passes each OkHttp logging line to the shared Logger at debug level.
 */
package com.dormevia.zevercloud.data.net;

import com.tc.library.logger.Logger;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Logger.debug(message);
    }
}
