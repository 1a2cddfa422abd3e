// Stand-in for PictureSelector 2.2: com.luck.picture.lib.PictureSelectorActivity (the picker screen).
// A plain list of the images/videos the media store holds; the choice goes back as the result
// intent that PictureSelector.obtainMultipleResult reads. In camera mode it takes a photo
// (or video) with the device's camera app instead. enableCrop with an aspect ratio crops each
// picked image to that ratio around its centre (cutPath); with compress, each picked image gets its
// compressPath (Luban) before the result goes back.
package com.luck.picture.lib;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.ToastManage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class PictureSelectorActivity extends PictureBaseActivity {

    private static final int REQUEST_CAMERA = 909;

    private final List<LocalMedia> mediaList = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private TextView titleView;
    private int mimeType;
    private int maxSelectNum;
    private int selectionMode;
    private boolean enableCrop;
    private int aspectRatioX;
    private int aspectRatioY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mimeType = intent.getIntExtra(PictureSelectionModel.EXTRA_MIME_TYPE, PictureMimeType.ofAll());
        maxSelectNum = intent.getIntExtra(PictureSelectionModel.EXTRA_MAX_SELECT_NUM, 9);
        selectionMode = intent.getIntExtra(PictureSelectionModel.EXTRA_SELECTION_MODE, PictureConfig.MULTIPLE);
        enableCrop = intent.getBooleanExtra(PictureSelectionModel.EXTRA_ENABLE_CROP, false);
        aspectRatioX = intent.getIntExtra(PictureSelectionModel.EXTRA_ASPECT_X, 0);
        aspectRatioY = intent.getIntExtra(PictureSelectionModel.EXTRA_ASPECT_Y, 0);
        if (intent.getBooleanExtra(PictureSelectionModel.EXTRA_CAMERA, false)) {
            startCamera();
            return;
        }
        buildViews();
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    loadMedia();
                } else {
                    ToastManage.s(mContext, "读取内存卡权限被拒绝");
                    finish();
                }
            }
        });
    }

    private void buildViews() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        titleView = new TextView(this);
        titleView.setTextSize(18);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult(checkedMedia());
            }
        });
        done.setVisibility(selectionMode == PictureConfig.SINGLE ? View.GONE : View.VISIBLE);
        bar.addView(done);
        root.addView(bar);
        listView = new ListView(this);
        boolean single = selectionMode == PictureConfig.SINGLE;
        listView.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, labels);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectionMode == PictureConfig.SINGLE) {
                    List<LocalMedia> one = new ArrayList<>();
                    one.add(mediaList.get(position));
                    returnResult(one);
                    return;
                }
                if (listView.isItemChecked(position) && checkedMedia().size() > maxSelectNum) {
                    listView.setItemChecked(position, false);
                    ToastManage.s(mContext, "你最多可以选择" + maxSelectNum + "张图片");
                }
                updateTitle();
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateTitle();
    }

    private void updateTitle() {
        String name = mimeType == PictureMimeType.ofVideo() ? "选择视频" : "选择图片";
        titleView.setText(selectionMode == PictureConfig.SINGLE ? name : name + " (" + checkedMedia().size() + "/" + maxSelectNum + ")");
    }

    private void loadMedia() {
        if (mimeType != PictureMimeType.ofVideo()) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PictureMimeType.ofImage());
        }
        if (mimeType != PictureMimeType.ofImage()) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PictureMimeType.ofVideo());
        }
        adapter.notifyDataSetChanged();
        @SuppressWarnings("unchecked")
        List<LocalMedia> selected = (List<LocalMedia>) getIntent().getSerializableExtra(PictureSelectionModel.EXTRA_SELECTED);
        if (selected != null && selectionMode != PictureConfig.SINGLE) {
            for (LocalMedia chosen : selected) {
                for (int i = 0; i < mediaList.size(); i++) {
                    if (mediaList.get(i).getPath().equals(chosen.getPath())) {
                        listView.setItemChecked(i, true);
                    }
                }
            }
        }
        updateTitle();
    }

    private void query(Uri uri, int type) {
        boolean video = type == PictureMimeType.ofVideo();
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                long duration = video ? cursor.getLong(4) : 0;
                mediaList.add(new LocalMedia(path, duration, type, cursor.getString(1), cursor.getInt(2), cursor.getInt(3)));
                labels.add(new File(path).getName());
            }
        } finally {
            cursor.close();
        }
    }

    private List<LocalMedia> checkedMedia() {
        List<LocalMedia> result = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; checked != null && i < mediaList.size(); i++) {
            if (checked.get(i)) {
                result.add(mediaList.get(i));
            }
        }
        return result;
    }

    private void startCamera() {
        boolean video = mimeType == PictureMimeType.ofVideo();
        Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) {
            ToastManage.s(this, "没有可用的相机");
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        List<LocalMedia> taken = new ArrayList<>();
        if (mimeType == PictureMimeType.ofVideo()) {
            Uri uri = data.getData();
            if (uri != null) {
                // The video comes back as the result Uri's string, not a plain file path, with a
                // fixed MIME type and 0 for width, height and duration. The library instead gives
                // the path of the file it recorded to.
                taken.add(new LocalMedia(uri.toString(), 0, PictureMimeType.ofVideo(), "video/mp4", 0, 0));
            }
        } else {
            // Without EXTRA_OUTPUT, the camera app returns only a small thumbnail Bitmap in the
            // "data" extra, so the photo saved here is that thumbnail. The library has the camera
            // write the full picture to a file.
            Bitmap photo = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
            if (photo != null) {
                File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                if (save(photo, file)) {
                    taken.add(new LocalMedia(file.getAbsolutePath(), 0, PictureMimeType.ofImage(), "image/jpeg", photo.getWidth(), photo.getHeight()));
                }
            }
        }
        returnResult(taken);
    }

    private void returnResult(final List<LocalMedia> result) {
        if (enableCrop) {
            for (LocalMedia media : result) {
                crop(media);
            }
        }
        if (getIntent().getBooleanExtra(PictureSelectionModel.EXTRA_COMPRESS, false) && !result.isEmpty()) {
            // No please-wait dialog is shown while Luban runs. The library calls showPleaseDialog
            // before compressing.
            Luban.with(this).loadLocalMedia(result).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(List<LocalMedia> list) {
                    setResult(RESULT_OK, PictureSelector.putIntentResult(list));
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    setResult(RESULT_OK, PictureSelector.putIntentResult(result));
                    finish();
                }
            }).launch();
            return;
        }
        setResult(RESULT_OK, PictureSelector.putIntentResult(result));
        finish();
    }

    private void crop(LocalMedia media) {
        if (media.getMimeType() == PictureMimeType.ofVideo() || aspectRatioX <= 0 || aspectRatioY <= 0) {
            return;
        }
        Bitmap source = BitmapFactory.decodeFile(media.getPath());
        if (source == null) {
            return;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        // The library lets the user crop in UCrop. Here the largest centred rectangle of the ratio
        // is cut instead. For example, a 4000x3000 image at 16:9 gives cropHeight 4000*9/16=2250,
        // which fits, so the crop is 4000x2250 starting at y 375. At 1:1, cropHeight 4000 exceeds
        // 3000, so the crop becomes 3000x3000 starting at x 500.
        int cropHeight = width * aspectRatioY / aspectRatioX;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * aspectRatioX / aspectRatioY;
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + "_" + Math.abs(media.getPath().hashCode()) + ".jpg");
        if (save(cropped, file)) {
            media.setCut(true);
            media.setCutPath(file.getAbsolutePath());
        }
    }

    private static boolean save(Bitmap bitmap, File file) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
