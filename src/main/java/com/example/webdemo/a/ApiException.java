/*
 * Checked exception whose four constructors only forward message and cause to Exception's matching
 * constructors.
 */
package com.example.webdemo.a;

public class ApiException extends Exception {

  public ApiException() {
    super();
  }

  public ApiException(String message) {
    super(message);
  }

  public ApiException(String message, Throwable cause) {
    super(message, cause);
  }

  public ApiException(Throwable cause) {
    super(cause);
  }
}
