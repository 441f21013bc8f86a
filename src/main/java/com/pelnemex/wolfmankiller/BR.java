/*
 * Declares four integer constants, numbered 0 to 3, each named after a variable: all, model,
 * presenter and role.
 */
package com.pelnemex.wolfmankiller;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int presenter = 2;

  public static final int role = 3;
}
