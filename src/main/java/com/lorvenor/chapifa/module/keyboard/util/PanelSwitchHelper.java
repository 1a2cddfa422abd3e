package com.lorvenor.chapifa.module.keyboard.util;

import android.view.View;

/**
 * Switches between the soft keyboard and a panel root holding several sub-panels, each opened by
 * its own trigger view.
 */
public class PanelSwitchHelper {
    private static boolean multiWindowMode;

    public interface PanelSwitchListener {
        /**
         * isPanel is true when a sub-panel was opened, false when the keyboard came back.
         */
        void onSwitchToPanel(View focusView, boolean isPanel);
    }

    /**
     * A sub-panel and the view whose tap opens it.
     */
    public static class ViewPair {
        final View panelView;
        final View triggerView;

        public ViewPair(View panelView, View triggerView) {
            this.panelView = panelView;
            this.triggerView = triggerView;
        }
    }

    /**
     * A tap on a trigger shows its sub-panel (hiding the others and the keyboard); a tap on the
     * trigger of the sub-panel already shown brings the keyboard back.
     */
    public static void bind(final View panelRoot, final View focusView, final PanelSwitchListener listener, final ViewPair... pairs) {
        for (final ViewPair pair : pairs) {
            pair.triggerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean showing = panelRoot.getVisibility() == View.VISIBLE && pair.panelView.getVisibility() == View.VISIBLE;
                    if (showing) {
                        panelRoot.setVisibility(View.GONE);
                        KeyboardUtils.showKeyboard(focusView);
                    } else {
                        for (ViewPair other : pairs) {
                            other.panelView.setVisibility(other == pair ? View.VISIBLE : View.GONE);
                        }
                        KeyboardUtils.hideKeyboard(focusView);
                        panelRoot.setVisibility(View.VISIBLE);
                    }
                    if (listener != null) {
                        listener.onSwitchToPanel(focusView, !showing);
                    }
                }
            });
        }
    }

    /**
     * Hides the panel root and the keyboard.
     */
    public static void hidePanel(View panelRoot) {
        panelRoot.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(panelRoot);
    }

    /**
     * In multi-window mode the window does not shrink for the keyboard, so its height is not
     * measured.
     */
    public static void setMultiWindowMode(boolean isInMultiWindowMode) {
        multiWindowMode = isInMultiWindowMode;
    }

    static boolean isMultiWindowMode() {
        return multiWindowMode;
    }
}
