/*
 * Adds to BaseView a single no-argument hook, retryLoad, which carries no data.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;

public interface RetryView extends BaseView {
    void retryLoad();
}
