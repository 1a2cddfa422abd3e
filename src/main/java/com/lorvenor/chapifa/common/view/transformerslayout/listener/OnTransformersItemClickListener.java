/*
 * Callback for a tap on a TransformersLayout item, given its adapter position at tap time.
 */
package com.lorvenor.chapifa.common.view.transformerslayout.listener;

public interface OnTransformersItemClickListener {
    void onItemClick(int position);
}
