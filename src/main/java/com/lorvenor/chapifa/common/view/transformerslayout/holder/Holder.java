package com.lorvenor.chapifa.common.view.transformerslayout.holder;

import android.content.Context;
import android.view.View;

/**
 * View holder of one TransformersLayout item: finds its views once and binds each item.
 */
public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void bindData(Context context, T data);
}
