package com.braviria.techiapplib;

/**
 * String resource ids, taken from the R that aapt makes from res/values/
 */
public final class StringRes
{
   public static final int app_name = R.string.app_name;
}
