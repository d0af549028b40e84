package com.android.ifm.facaishu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Holds the custom permission name string used for push message delivery; it is the package name
   * plus a permission suffix.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.android.ifm.facaishu.permission.JPUSH_MESSAGE";
  }
}
