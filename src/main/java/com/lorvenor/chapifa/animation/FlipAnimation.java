/*
 * Spins a view one full turn about its vertical centre line; initialize fixes the centre pivot and
 * the timing that each frame's camera rotation then uses.
 */
package com.lorvenor.chapifa.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {

    Camera mCamera = new Camera();
    int pivotX;
    int pivotY;

    @Override protected void applyTransformation(float interpolatedTime, Transformation t) {

        final Matrix matrix = t.getMatrix();

        mCamera.save();
        // A fraction of 0.25 gives 90 degrees, so the view is edge-on; 1.0 gives 360, so it faces
        // front again.
        mCamera.rotateY(360 * interpolatedTime);
        mCamera.getMatrix(matrix);
        // Pivot round the centre: a width of 200 turns about x 100, not about the left edge.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);

        // Undoing the rotation stops angles from piling up on the shared camera from one frame to
        // the next.
        mCamera.restore();

    }

    @Override public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        pivotX = width / 2;
        pivotY = height / 2;

        setDuration(2000);
        setInterpolator(new DecelerateInterpolator());

    }


}
