// Stand-in for PictureSelector 2.2: com.luck.picture.lib.PictureSelectionModel
// (the picker's settings, handed to PictureSelectorActivity by forResult).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    static final String EXTRA_MIME_TYPE = "mimeType";
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_MAX_SELECT_NUM = "maxSelectNum";
    static final String EXTRA_SELECTION_MODE = "selectionMode";
    static final String EXTRA_ENABLE_CROP = "enableCrop";
    static final String EXTRA_ASPECT_X = "aspectRatioX";
    static final String EXTRA_ASPECT_Y = "aspectRatioY";
    static final String EXTRA_SELECTED = "selectionMedia";
    static final String EXTRA_COMPRESS = "isCompress";

    private final PictureSelector selector;
    /**
     * Settings travel as extras on this intent, which PictureSelectorActivity reads back. The
     * library keeps them in its shared PictureSelectionConfig instead.
     */
    private final Intent intent = new Intent();

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        intent.putExtra(EXTRA_MIME_TYPE, mimeType).putExtra(EXTRA_CAMERA, camera);
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        return this;
    }

    /** PictureConfig.SINGLE or PictureConfig.MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        intent.putExtra(EXTRA_SELECTION_MODE, selectionMode);
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        intent.putExtra(EXTRA_ENABLE_CROP, enableCrop);
        return this;
    }

    /** The crop's width:height. */
    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        intent.putExtra(EXTRA_ASPECT_X, aspectRatioX).putExtra(EXTRA_ASPECT_Y, aspectRatioY);
        return this;
    }

    /** Picked images are compressed (Luban) before they are handed back; each then has its compressPath. */
    public PictureSelectionModel compress(boolean isCompress) {
        intent.putExtra(EXTRA_COMPRESS, isCompress);
        return this;
    }

    /** Media shown as already picked. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        // A null list leaves any earlier selection extra in place. The library treats null as an
        // empty selection.
        if (selectionMedia != null) {
            intent.putExtra(EXTRA_SELECTED, (Serializable) new ArrayList<>(selectionMedia));
        }
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = selector.getActivity();
        if (activity == null) {
            return;
        }
        intent.setClass(activity, PictureSelectorActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
