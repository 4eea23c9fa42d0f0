package com.example.webdemo.d;

import b.a.y;

import com.example.webdemo.a.NullDataException;
import com.example.webdemo.a.ResponseException;
import com.example.webdemo.c.BaseResponse;

import b.a.f.h;

/**
 * Turns a missing response or one with a non-zero code into an error.
 */
final class ResponseMapper implements h {

  /**
   * The mapper keeps no state, so one shared instance serves every stream.
   */
  private static final ResponseMapper INSTANCE = new ResponseMapper();

  private ResponseMapper() {

  }

  public static h getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object responseObj) throws Exception {
    // Anything that is not a BaseResponse fails here with ClassCastException.
    BaseResponse response = (BaseResponse) responseObj;
    if (response == null) {
      return y.error(new NullDataException());
    }

    // Only code 0 counts as success. Any other code, negative or positive, becomes an error
    // carrying that code.
    if (response.getCode() != 0) {
      return y.error(new ResponseException(response));
    }

    return y.just(response);
  }

}
