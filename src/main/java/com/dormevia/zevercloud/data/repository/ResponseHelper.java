/*
 * Maps a stream of ApiResponse envelopes to their payloads: unwrap flatMaps each one through the
 * shared ResponseMapper, which calls checkResponse.
 */
package com.dormevia.zevercloud.data.repository;

import com.dormevia.zevercloud.data.exception.PageNotFoundException;
import com.dormevia.zevercloud.data.exception.ResponseException;
import com.dormevia.zevercloud.response.ApiResponse;
import com.tc.library.logger.Logger;

import rx.Observable;

public class ResponseHelper {

  public static <T> Observable<T> unwrap(Observable<ApiResponse<T>> observable) {
    return observable.flatMap(ResponseMapper.getInstance());
  }

  // A 200 status emits the payload; a missing response or any other status emits an error
  static Observable checkResponse(final ApiResponse arg) {

    // Raw Observable types let one method serve every payload type, and unwrap restores the type
    // for callers.
    Observable result = null;
    if (arg == null) {
      result = Observable.error(new PageNotFoundException());
    } else if (arg.getStatusCode() == ResponseException.RESP_CODE_SUCCESS) {
      result = Observable.just(arg.data);
    } else {
      Logger.error(arg.getStatusMsg());
      // The whole envelope goes into the exception, so handlers can read its status code and
      // message.
      result = Observable.error(new ResponseException(arg));
    }
    return result;
  }
}
