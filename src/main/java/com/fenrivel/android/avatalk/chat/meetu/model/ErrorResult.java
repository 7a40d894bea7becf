/*
 * Carries a failure's code and description, the form in which CallResultCallBack.onFail receives
 * an error.
 */
package com.fenrivel.android.avatalk.chat.meetu.model;

import java.io.Serializable;

public class ErrorResult implements Serializable {

  public static final String ERROR_CODE_EMPTY = "-100";
  public static final String ERROR_DESC_EMPTY = "error obj";
  private String errorCode;
  private String errorDesc = "";

  /**
   * With only a code given, the description keeps its default empty string rather than null.
   */
  public ErrorResult(String errorCode) {
    this.errorCode = errorCode;
  }

  public ErrorResult(String errorCode, String desc) {
    this.errorCode = errorCode;
    this.errorDesc = desc;
  }

  public String getErrorCode() {
    return this.errorCode;
  }

  public String getErrorDescription() {
    return this.errorDesc;
  }

  @Override
  public String toString() {
    // For example, code -100 with no description gives "Call ERROR -100 " with a trailing space.
    return "Call ERROR " + errorCode + " " + errorDesc;
  }
}
