package com.android.ifm.facaishu.activity.base;

/**
 * Activity初始方法
 */
public interface IActivity {
  /**
   * 初始化View
   */
  void initView();

  /**
   * 初始化数据
   */
  void initData();

  /**
   * 初始化动作
   */
  void initAction();
}
