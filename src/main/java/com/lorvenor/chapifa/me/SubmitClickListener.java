package com.lorvenor.chapifa.me;

import android.view.View;

    class SubmitClickListener implements View.OnClickListener {
        final PopupChildViewInitializer initializer;

        SubmitClickListener(PopupChildViewInitializer initializer) {
            this.initializer = initializer;
        }

        @Override
        public void onClick(View view) {
            // Submits with the position of the row the popup was opened for.
            initializer.activity.submitReport(initializer.position);
        }
    }
