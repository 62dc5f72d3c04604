/*
 * Assigns integer IDs to data-binding variables, with _all as 0;
 * DataBinderMapperImpl.convertBrIdToString maps each ID back to its name.
 */
package com.bratedex.mobil;

public class BR {
  public static final int _all = 0;

  public static final int PasswordChangeViewModel = 1;

  public static final int giftViewModel = 2;

  public static final int leaveViewModel = 3;

  public static final int loginViewModel = 4;

  public static final int marketInsightReportViewModel = 5;

  public static final int messageViewModel = 6;

  public static final int reportViewModel = 7;
}
