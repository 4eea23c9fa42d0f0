package com.example.webdemo.d;

import b.a.y;

import com.example.webdemo.c.BaseResponse;

public class RepositoryUtils {

  private static final String TAG = "RepositoryUtils";

  /**
   * Only responses with code 0 continue downstream; all others become errors.
   */
  public static <T extends BaseResponse> y<T> handleResponse(y<T> observable) {
    return observable.flatMap(ResponseMapper.getInstance());
  }

}
