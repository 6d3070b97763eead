/*
 * Stateless, so one shared instance serves every unwrap call.
 */
package com.dormevia.zevercloud.data.repository;

import com.dormevia.zevercloud.response.ApiResponse;

import rx.functions.Func1;

final class ResponseMapper implements Func1 {

  private static final ResponseMapper INSTANCE = new ResponseMapper();

  private ResponseMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object arg) {
    // An item that is not an ApiResponse throws ClassCastException here, which flatMap delivers as
    // an error.
    return ResponseHelper.checkResponse((ApiResponse) arg);
  }
}
