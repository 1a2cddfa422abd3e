// Stand-in for PictureSelector 2.2: com.luck.picture.lib.PictureSelector
// (opens the picker or the camera for a result, and reads that result back).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final WeakReference<Activity> mActivity;

    private PictureSelector(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The picker, listing PictureMimeType.ofAll()/ofImage()/ofVideo() media. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    /** The camera; the photo or video taken comes back as the result. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    Activity getActivity() {
        return mActivity.get();
    }

    /** The media picked, from the result intent of the picker (empty when none). */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            List<LocalMedia> result = (List<LocalMedia>) data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (result != null) {
                return result;
            }
        }
        return new ArrayList<>();
    }

    /** The result intent that obtainMultipleResult reads. */
    public static Intent putIntentResult(List<LocalMedia> data) {
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, (Serializable) new ArrayList<>(data));
    }
}
