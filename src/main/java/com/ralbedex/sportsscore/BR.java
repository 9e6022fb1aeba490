/*
 * Fixed integer ids for binding variables; ActivityMainBindingImpl compares change notifications
 * against _all, zero.
 */
package com.ralbedex.sportsscore;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int item = 2;

  public static final int listener = 3;

  public static final int stickySport = 4;

  public static final int viewModel = 5;
}
