/*
 * Turns an exception into a localized message string from the app's resources. The checks run in
 * order: page not found, connection failure, then response errors, whose status code picks one of
 * the per-code strings. Any other exception keeps the generic error-occurred text that is set
 * first.
 */
package com.dormevia.zevercloud.errormessage;

import android.content.Context;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.data.exception.PageNotFoundException;
import com.dormevia.zevercloud.data.exception.ResponseException;

import java.net.ConnectException;

/**
 * 异常信息分辨
 */

public class ErrorMessageResolver {

    /**
     * The first assignment is the fallback for exception types that no branch matches, including
     * null, since instanceof is false for null.
     */
    public static String getErrorMessage(Context context, Exception e) {
        String errorMessage = context.getString(R.string.exception_message_error_occurred);
        if (e instanceof PageNotFoundException) {
            errorMessage = context.getString(R.string.exception_message_page_not_found);
        } else if (e instanceof ConnectException) {
            errorMessage = context.getString(R.string.exception_message_no_connection);
        } else if (e instanceof ResponseException) {
            // 网络异常信息
            ResponseException exception = ((ResponseException) e);
            // Cases mirror ResponseException's constants as literals; for example a code of 404
            // returns the 404 string, while 200 or 500, having no case, fall to default.
            switch (exception.getRespCode()) {
                case 399:
                    errorMessage = context.getString(R.string.exception_message_exception_399);
                    break;
                case 400:
                    errorMessage = context.getString(R.string.exception_message_exception_400);
                    break;
                case 401:
                    errorMessage = context.getString(R.string.exception_message_exception_401);
                    break;
                case 402:
                    errorMessage = context.getString(R.string.exception_message_exception_402);
                    break;
                case 403:
                    errorMessage = context.getString(R.string.exception_message_exception_403);
                    break;
                case 404:
                    errorMessage = context.getString(R.string.exception_message_exception_404);
                    break;
                case 405:
                    errorMessage = context.getString(R.string.exception_message_exception_405);
                    break;
                case 501:
                    errorMessage = context.getString(R.string.exception_message_exception_501);
                    break;
                case 502:
                    errorMessage = context.getString(R.string.exception_message_exception_502);
                    break;
                case 503:
                    errorMessage = context.getString(R.string.exception_message_exception_503);
                    break;
                case 504:
                    errorMessage = context.getString(R.string.exception_message_exception_504);
                    break;
                case 505:
                    errorMessage = context.getString(R.string.exception_message_exception_505);
                    break;
                // Any unlisted code reuses the 400 message, the same text used for
                // RESP_CODE_FAILED.
                default:
                    errorMessage = context.getString(R.string.exception_message_exception_400);
                    break;
            }
        }
        return errorMessage;
    }

}
