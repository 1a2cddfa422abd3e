package com.lorvenor.chapifa.common.application;

/**
 * base.BaseActivity under the name of the screens that set their own content view in onCreate and
 * then call initTitleBar / setTitleText (getLayoutRes stays 0).
 */
public class BaseActivity extends com.lorvenor.chapifa.base.BaseActivity {
}
