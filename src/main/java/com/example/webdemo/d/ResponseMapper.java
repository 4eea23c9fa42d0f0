package com.example.webdemo.d;

import io.reactivex.Observable;

import com.example.webdemo.a.NullDataException;
import com.example.webdemo.a.ResponseException;
import com.example.webdemo.network.BaseResult;

import io.reactivex.functions.Function;

/**
 * Turns a missing response or one with a non-zero code into an error.
 */
final class ResponseMapper implements Function {

  /**
   * The mapper keeps no state, so one shared instance serves every stream.
   */
  private static final ResponseMapper INSTANCE = new ResponseMapper();

  private ResponseMapper() {

  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object responseObj) throws Exception {
    // Anything that is not a BaseResult fails here with ClassCastException.
    BaseResult response = (BaseResult) responseObj;
    if (response == null) {
      return Observable.error(new NullDataException());
    }

    // Only code 0 counts as success. Any other code, negative or positive, becomes an error
    // carrying that code.
    if (response.getCode() != 0) {
      return Observable.error(new ResponseException(response));
    }

    return Observable.just(response);
  }

}
