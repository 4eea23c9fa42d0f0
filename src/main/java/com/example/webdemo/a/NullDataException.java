/*
 * Checked exception that ResponseMapper emits when a response is null; its constructors only
 * forward to Exception's matching constructors.
 */
package com.example.webdemo.a;

public class NullDataException extends Exception {

  public NullDataException() {
    super();
  }

  public NullDataException(String message) {
    super(message);
  }

  public NullDataException(String message, Throwable cause) {
    super(message, cause);
  }

  public NullDataException(Throwable cause) {
    super(cause);
  }

}
