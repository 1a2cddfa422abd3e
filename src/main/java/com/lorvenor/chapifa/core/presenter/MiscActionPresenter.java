package com.lorvenor.chapifa.core.presenter;

import com.lorvenor.chapifa.presenter.ShopPresenter2;
import com.lorvenor.chapifa.view.MiscActionView;

/**
 * The home screen's unread-message badge and ad-click report. presenter.ShopPresenter2 already
 * serves MiscActionView with both requests (loadCount, submitForm), so this is that presenter.
 */
public class MiscActionPresenter extends ShopPresenter2 {

    public MiscActionPresenter(MiscActionView view) {
        super(view);
    }
}
