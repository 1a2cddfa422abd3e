package com.lorvenor.chapifa.common.view.transformerslayout.holder;

import android.view.View;

/**
 * Makes the item views of a TransformersLayout: the layout to inflate and its holder.
 */
public interface TransformersHolderCreator<T> {
    Holder<T> createHolder(View itemView);

    int getLayoutId();
}
