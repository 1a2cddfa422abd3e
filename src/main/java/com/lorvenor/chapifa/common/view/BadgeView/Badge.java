package com.lorvenor.chapifa.common.view.BadgeView;

import android.view.View;

/**
 * A count drawn over the corner of the view it is bound to.
 */
public interface Badge {

    /**
     * Shows the number; zero hides the badge.
     */
    Badge setBadgeNumber(int badgeNum);

    /**
     * Hides the badge until the next non-zero number.
     */
    void hide(boolean animate);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge bindTarget(View view);
}
