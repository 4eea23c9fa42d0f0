/*
 * Routes each emitted response through ResponseMapper, so null results and non-zero codes arrive
 * downstream as errors, not items.
 */
package com.example.webdemo.d;

import io.reactivex.Observable;

import com.example.webdemo.network.BaseResult;

public class RepositoryUtils {

  private static final String TAG = "RepositoryUtils";

  public static <T extends BaseResult> Observable<T> handleResponse(Observable<T> observable) {
    return observable.flatMap(ResponseMapper.getInstance());
  }

}
