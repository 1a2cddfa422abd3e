package com.lorvenor.chapifa.common.view.decoration;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Default item animator without the cross-fade on changed items, so a refreshed row does not
 * flash.
 */
public class MyDefaultItemAnimator extends DefaultItemAnimator {

    public MyDefaultItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
