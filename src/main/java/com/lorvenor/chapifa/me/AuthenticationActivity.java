/*
 * Collects a real name, an ID card number and three photos (front, back and hand-held), then posts
 * them as form fields to the authentication endpoint. Tapping a photo slot sets currentIndex and
 * clears that slot's ready flag before opening the picture selector. onActivityResult uses
 * currentIndex to choose which ImageView Glide fills, and when the image is ready it stores that
 * slot's Base64 string and sets its flag. The save button shows a loading dialog and calls submit,
 * which validates the input and uploads only when all three flags are true. A response code of 0
 * finishes the activity with result -1 (RESULT_OK).
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.LoadingDialogUtils;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.permission.PermissionActivity;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationActivity extends PermissionActivity implements View.OnClickListener {

    private EditText idCardInput;
    private EditText mEtName;
    private ImageView ivFront;
    private ImageView ivBack;
    private ImageView ivHand;
    private ImagePicker imagePicker = new ImagePicker();
    /**
     * Base64 JPEG of each photo. It stays empty until that slot's image has loaded, and it is then
     * sent unchanged as a form parameter.
     */
    private String frontString = "";
    private String backString = "";
    private String handString = "";

    /**
     * Which slot the pending picker result belongs to: 1 is front, 2 is back and 3 is hand-held.
     * It is 0 before any tap.
     */
    private int currentIndex = 0;

    /**
     * Set to true only in the Glide ready callback after encoding, and reset to false when the
     * slot is tapped again, so submit can tell an image still loading from a finished one.
     */
    private boolean isFront = false;
    private boolean isBack = false;
    private boolean isHand = false;

    private void initView() {
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.image_back).setOnClickListener(this);
        idCardInput = (EditText) findViewById(R.id.et_idcard);
        ivFront = (ImageView) findViewById(R.id.iv_front);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivHand = (ImageView) findViewById(R.id.iv_hand);
        mEtName = (EditText) findViewById(R.id.et_name);

        ivFront.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivHand.setOnClickListener(this);
    }

    /**
     * Returns null instead of throwing if decoding raises an exception; encodeImageToBase64 then
     * turns a null bitmap into a null result.
     */
    private static Bitmap loadBitmapFromPath(String pathStr) {
        try {
            return BitmapFactory.decodeFile(pathStr);
        } catch (Exception e) {
            return null;
        }
    }

    private void openImagePicker() {
        // 0x000000bc is the request code that onActivityResult matches to accept this result.
        PictureSelectUtils.openPictureSelector(this, PictureMimeType.ofImage(),1,1, false,1,1,null, 0x000000bc);

    }

    private void submit() {

        String idCard = idCardInput.getText().toString();
        String name = mEtName.getText().toString();

        // Each early return here dismisses the loading dialog that onClick showed before calling
        // submit.
        if (name.length() == 0) {
            ToastUtils2.show(this, "请输入姓名");
            LoadingDialogUtils.dismiss();
            return;
        }

        // This check fails only when all three strings are empty; it is the ready-flag check below
        // that requires every photo.
        if (frontString.equals("") && backString.equals("") && handString.equals("")) {
            ToastUtils2.show(this, "请选择照片");
            LoadingDialogUtils.dismiss();
            return;
        }

        // Only lengths 15 and 18 get past here, matching the two forms that checkIdCard's pattern
        // accepts.
        if (idCard.length() != 15 && idCard.length() != 18) {
            LoadingDialogUtils.dismiss();
            ToastUtils2.show(this, "请输入18或15位身份证号");

            return;
        }

        if (!checkIdCard(idCard)) {
            LoadingDialogUtils.dismiss();
            ToastUtils2.show(this, "请输入正确身份证");

            return;
        }

        // The flags lag behind the picker because encoding runs only once Glide finishes loading,
        // so until all three are set the user is asked to try again later.
        if (isHand && isBack && isFront) {
            uploadAuthentication(name, idCard);
        } else {
            LoadingDialogUtils.dismiss();
            ToastUtils2.show(this, "图片压缩中，请稍后再试");
            return;
        }
    }

    private void uploadAuthentication(String name, String idCard) {

        // Sends the three Base64 strings together with the stored user id, the name and the ID
        // number; the outcome arrives in the callbacks below.
        OkHttpUtils
                .post()
                .url(ApiUrls.AUTHENTICATION)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("zhengmian", frontString)
                .addParams("beimian", backString)
                .addParams("shouchi", handString)
                .addParams("realname", name)
                .addParams("cardid", idCard)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only hides the dialog: no message is shown and the
                        // activity stays open.
                        LoadingDialogUtils.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            // Any other code falls through to dismissing the dialog, with no
                            // message shown.
                            if (code == 0) {
                                Intent intent = new Intent();
                                intent.putExtra("type", 0);
                                // -1 is RESULT_OK; the caller receives type 0 in the result
                                // intent.
                                setResult(-1, intent);
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LoadingDialogUtils.dismiss();
                    }
                });

    }

    /**
     * Checks the format of a 15- or 18-character ID number, and for 18 characters also checks its
     * last check character.
     */
    public boolean checkIdCard(String IDStr) {
        if (IDStr == null || "".equals(IDStr)) {
            return false;
        }
        // The first alternative takes 18 characters: a leading 1-9, five digits, a year starting
        // 18, 19 or 20, a month 01-12, a day 01-31, three digits and a final digit or X/x. The
        // second alternative takes the 15-digit form, with a two-digit year and no check
        // character.
        String regex = "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])" +
                "|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|" +
                "(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|" +
                "10|20|30|31)\\d{3}$)";
        boolean matches = IDStr.matches(regex);
        //判断第18位校验值
        if (matches) {
            // A 15-digit number that matches is accepted without any checksum.
            if (IDStr.length() == 18) {
                try {
                    char[] charArray = IDStr.toCharArray();
                    //前十七位加权因子
                    int[] idCardWi = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
                    //这是除以11后，可能产生的11位余数对应的验证码
                    String[] idCardY = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
                    // Weighted sum of the first 17 digits. For example, if the sum is 200, then
                    // 200 % 11 = 2 and idCardY[2] requires X as the 18th character. parseInt only
                    // ever sees digits here, because the pattern allows X only in the last place.
                    int sum = 0;
                    for (int i = 0; i < idCardWi.length; i++) {
                        int current = Integer.parseInt(String.valueOf(charArray[i]));
                        int count = current * idCardWi[i];
                        sum += count;
                    }
                    char idCardLast = charArray[17];
                    int idCardMod = sum % 11;

                    // The comparison is case-insensitive, so a trailing x passes just like X.
                    if (idCardY[idCardMod].toUpperCase().equals(String.valueOf(idCardLast).toUpperCase())) {
                        return true;
                    } else {
                        System.out.println("身份证最后一位:" + String.valueOf(idCardLast).toUpperCase() +
                                "错误,正确的应该是:" + idCardY[idCardMod].toUpperCase());
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("异常:" + IDStr);
                    return false;
                }
            }
        }
        return matches;
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);
        // Ignores cancelled picks and results that carry any other request code.
        if (j == RESULT_OK && i == 0x000000bc) {
            //图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的media.getCompressPath()
            if (selectList.size() == 0)return;
            // Only the compressed path is used. If the picker did not compress the image,
            // isCompressed is false, nothing is loaded and the slot's flag stays false.
            String path = selectList.get(0).getCompressPath();
            if (selectList.get(0).isCompressed()) {
                // currentIndex still holds the slot that was tapped before the picker opened.
                if (currentIndex == 1) {
                    RequestOptions options = new RequestOptions();
                    options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Glide.with(AuthenticationActivity.this)
                            .load(path)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Encoding re-reads the file from path once Glide has loaded
                                    // it. Returning false lets Glide still put the image into the
                                    // view.
                                    frontString = encodeImageToBase64(path);
                                    isFront = true;
                                    return false;
                                }
                            })
                            .apply(options)
                            .into(ivFront);
                } else if (currentIndex == 2) {
                    RequestOptions options = new RequestOptions();
                    options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Glide.with(AuthenticationActivity.this)
                            .load(path)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    backString = encodeImageToBase64(path);
                                    isBack = true;
                                    return false;
                                }
                            })
                            .apply(options)
                            .into(ivBack);
                } else if (currentIndex == 3) {
                    RequestOptions options = new RequestOptions();
                    options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Glide.with(AuthenticationActivity.this)
                            .load(path)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    handString = encodeImageToBase64(path);
                                    isHand = true;
                                    return false;
                                }
                            })
                            .apply(options)
                            .into(ivHand);
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Each photo slot records its index and clears its ready flag before opening the picker,
        // so an old flag cannot let submit through while a new image is loading.
        switch (v.getId()) {
            case R.id.iv_front:
                currentIndex = 1;
                isFront = false;
                openImagePicker();
                break;
            case R.id.iv_back:
                currentIndex = 2;
                isBack = false;
                openImagePicker();
                break;
            case R.id.iv_hand:
                currentIndex = 3;
                isHand = false;
                openImagePicker();
                break;
            case R.id.tv_save:
                // The dialog shown here is dismissed by submit's early returns or by the upload
                // callbacks.
                LoadingDialogUtils.show(this,"保存中");
                submit();
                break;
            case R.id.image_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        imagePicker.setCropImage(false);
        initView();
    }

    /**
     * Compresses the image at the given path to JPEG and returns it Base64-encoded.
     * @param pathOrUrl local image path
     * @return the encoded image, or null on failure
     */
    public String encodeImageToBase64(String pathOrUrl) {
        Bitmap bitmap = null;
        // A null or empty path leaves bitmap null; compress then throws and the catch returns
        // null.
        if (pathOrUrl != null && pathOrUrl.length() > 0) {
            bitmap = loadBitmapFromPath(pathOrUrl);
        }

        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            // A quality of 30 out of 100 gives up image detail in exchange for a shorter Base64
            // string.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
            out.flush();
            out.close();

            byte[] imgBytes = out.toByteArray();

            // Base64.DEFAULT inserts line breaks into the encoded text.
            return Base64.encodeToString(imgBytes, Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        } finally {
            // out is assigned first inside the try, so it is set here whenever compress has been
            // reached; closing a ByteArrayOutputStream a second time has no effect.
            try {
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
