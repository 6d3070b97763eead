/*
 * Checked exception built from a failed ApiResponse: it takes the response's status message as its
 * message and keeps its status code, which ErrorMessageResolver reads to pick a user-facing
 * string.
 */
package com.dormevia.zevercloud.data.exception;

import com.dormevia.zevercloud.response.ApiResponse;

/**
 * 响应状态异常
 */

public class ResponseException extends Exception {

    /**
     * The resolver switches on these same numbers written as literals, so adding a code here also
     * needs a matching case there to get its own message.
     */
    public static final int RESP_CODE_SUCCESS = 200;
    public static final int RESP_CODE_FAILED = 400;
    public static final int RESP_CODE_401 = 401;
    public static final int RESP_CODE_402 = 402;
    public static final int RESP_CODE_403 = 403;
    public static final int RESP_CODE_404 = 404;
    public static final int RESP_CODE_405 = 405;
    public static final int RESP_CODE_399 = 399;
    public static final int RESP_CODE_501 = 501;
    public static final int RESP_CODE_502 = 502;
    public static final int RESP_CODE_503 = 503;
    public static final int RESP_CODE_504 = 504;
    public static final int RESP_CODE_505 = 505;

    private final int mRespCode;

    public ResponseException(ApiResponse response) {
        super(response.getStatusMsg());
        mRespCode = response.getStatusCode();
    }

    public int getRespCode() {
        return mRespCode;
    }

}
