package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.common.view.KeyboardLayout;

class KeyboardStateListener implements KeyboardLayout.KeyboardLayoutListener {
        final PopupChildViewInitializer initializer;

        KeyboardStateListener(PopupChildViewInitializer initializer) {
            this.initializer = initializer;
        }

        /**
         * Keyboard visibility changes from the popup layout are received and ignored.
         */
        @Override
        public void onKeyboardStateChanged(boolean isVisible, int keyboardHeight) {

        }
    }
