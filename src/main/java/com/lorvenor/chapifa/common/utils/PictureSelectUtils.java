/*
 * Starts the PictureSelector gallery through one method, openGallery, always with compression on.
 * Every other public method forwards the same nine arguments unchanged to openGallery, so all
 * these entry points behave identically. The differing names serve only callers that use them.
 * Adding an option means changing openGallery alone, since no alias adds, drops or reorders an
 * argument.
 */
package com.lorvenor.chapifa.common.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the picture selector for images or videos (mimeType from PictureMimeType): up to
 * maxSelectNum items, selectionMode 1 single / 2 multiple, optional crop at aspectX:aspectY, with
 * the already chosen items ticked, pictures compressed (the callers read getCompressPath). The
 * result arrives in onActivityResult under requestCode.
 */
public class PictureSelectUtils {

    /**
     * The aspect ratio is always passed, even when enableCrop is false. The already chosen list
     * goes to selectionMedia so the picker opens with those items ticked.
     */
    public static void openGallery(Activity activity, int mimeType, int maxSelectNum, int selectionMode, boolean enableCrop,
                                   int aspectX, int aspectY, List<LocalMedia> selected, int requestCode) {
        // compress(true) is fixed, so no caller can turn off compression through these methods.
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .maxSelectNum(maxSelectNum)
                .selectionMode(selectionMode)
                .enableCrop(enableCrop)
                .withAspectRatio(aspectX, aspectY)
                .selectionMedia(selected)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * Alias of openGallery with the same arguments and the same result.
     */
    public static void openPictureSelector(Activity activity, int mimeType, int maxSelectNum, int selectionMode, boolean enableCrop,
                                           int aspectX, int aspectY, List<LocalMedia> selected, int requestCode) {
        openGallery(activity, mimeType, maxSelectNum, selectionMode, enableCrop, aspectX, aspectY, selected, requestCode);
    }

    /**
     * Alias of openGallery with the same arguments and the same result.
     */
    public static void selectMedia(Activity activity, int mimeType, int maxSelectNum, int selectionMode, boolean enableCrop,
                                   int aspectX, int aspectY, List<LocalMedia> selected, int requestCode) {
        openGallery(activity, mimeType, maxSelectNum, selectionMode, enableCrop, aspectX, aspectY, selected, requestCode);
    }

    public static void selectPictures(Activity activity, int mimeType, int maxSelectNum, int selectionMode, boolean enableCrop,
                                      int aspectX, int aspectY, List<LocalMedia> selected, int requestCode) {
        openGallery(activity, mimeType, maxSelectNum, selectionMode, enableCrop, aspectX, aspectY, selected, requestCode);
    }

    public static void selectPicture(Activity activity, int mimeType, int maxSelectNum, int selectionMode, boolean enableCrop,
                                     int aspectX, int aspectY, List<LocalMedia> selected, int requestCode) {
        openGallery(activity, mimeType, maxSelectNum, selectionMode, enableCrop, aspectX, aspectY, selected, requestCode);
    }

    public static void openPicker(Activity activity, int mimeType, int maxSelectNum, int selectionMode, boolean enableCrop,
                                  int aspectX, int aspectY, List<LocalMedia> selected, int requestCode) {
        openGallery(activity, mimeType, maxSelectNum, selectionMode, enableCrop, aspectX, aspectY, selected, requestCode);
    }

    public static void openImagePicker(Activity activity, int mimeType, int maxSelectNum, int selectionMode, boolean enableCrop,
                                       int aspectX, int aspectY, List<LocalMedia> selected, int requestCode) {
        openGallery(activity, mimeType, maxSelectNum, selectionMode, enableCrop, aspectX, aspectY, selected, requestCode);
    }

    /**
     * Alias of openGallery with the same arguments and the same result.
     */
    public static void select(Activity activity, int mimeType, int maxSelectNum, int selectionMode, boolean enableCrop,
                              int aspectX, int aspectY, List<LocalMedia> selected, int requestCode) {
        openGallery(activity, mimeType, maxSelectNum, selectionMode, enableCrop, aspectX, aspectY, selected, requestCode);
    }
}
