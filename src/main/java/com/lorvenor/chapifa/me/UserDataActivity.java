/*
 * Shows and edits the user's profile: avatar, user name, nickname, sex, birthday and real-name
 * verification status. On each resume, unless it follows a photo pick, it asks UserDataPresenter
 * to load the profile, and onUserDataUpdated fills the views and records whether the user name may
 * be changed and what the verification state is. A chosen avatar is shown at once and uploaded
 * through OssUploader; when the progress listener reports 100, updateUserInfo posts the new object
 * key together with the current nickname and sex. The sex picker posts only the sex through
 * updateSex, and verification is opened for result with request code 1, whose returned status
 * updates the label.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.MeUserDataModel;
import com.lorvenor.chapifa.bean.SettingModel;
import com.lorvenor.chapifa.bean.UserShopDataModel;
import com.lorvenor.chapifa.bean.upDateUserDataModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.LoadingDialogUtils;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.LogUtils2;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.common.view.CircleImageView;
import com.lorvenor.chapifa.presenter.UserDataPresenter;
import com.lorvenor.chapifa.view.UserDataView;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//个人资料

public class UserDataActivity extends BaseActivity implements View.OnClickListener, UserDataView {
    //设置头像调取图片库
    private ImagePicker imagePicker = new ImagePicker();
    private CircleImageView avatarView;
    /**
     * Local path of the last picked image. It is set before the upload reads it for both the file
     * suffix and the upload source.
     */
    private String imagePath = "";
    private int authStatus = -1;//-1-未认证，0-审核中，1-已认证,2-未通过
    /**
     * Set just before the picture selector opens, so the onResume that follows its return does not
     * reload the profile and replace the freshly picked avatar; onResume clears it again.
     */
    private boolean skipResume = false;
    /**
     * Filled in initData2 with three labels. The picker's first index selects from this list, so
     * this order is the order shown.
     */
    private List<String> sexOptions = new ArrayList<>();
    /**
     * Created in initData2 and released in onDestroy. onResume calls it without a null check, so
     * it relies on initData2 having run first.
     */
    private UserDataPresenter presenter;
    //实名认证
    private TextView authStatusView;
    private TextView birthdayView;
    private TextView userNameView;
    private TextView sexView;
    private TextView nickNameView;
    private String userName;
    /**
     * False until a profile has loaded, so tapping the user-name row before then shows the
     * only-once toast.
     */
    private boolean canUpdateUserName;


    private void initViews() {

        avatarView = (CircleImageView) findViewById(R.id.avatar);
        authStatusView = findViewById(R.id.realAuthStartTextView);
        birthdayView = findViewById(R.id.birthday);
        userNameView = (TextView) findViewById(R.id.userNameTextView);
        sexView = (TextView) findViewById(R.id.sexTextView);
        nickNameView = findViewById(R.id.nickNameTextView);

        findViewById(R.id.rl_head_img).setOnClickListener(this);//设置头像
        findViewById(R.id.rl_user_name).setOnClickListener(this);//修改用户名
        findViewById(R.id.rl_nikeName).setOnClickListener(this);//修改昵称
        findViewById(R.id.rl_sex).setOnClickListener(this);//设置性别
        findViewById(R.id.logoutButton).setOnClickListener(this);
        findViewById(R.id.tv_real_auth_start).setOnClickListener(this);//实名认证


        //设置头像设置
        imagePicker.setTitle("设置头像");//标题
        imagePicker.setCropImage(true);//开启剪裁功能

    }


    /**
     * Hands permission results to imagePicker so it can carry on with any request it made.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Acts only on results that came back OK: a picked avatar (CHOOSE_REQUEST) or a verification
     * result (1). Cancelled results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // CHOOSE_REQUEST is the request code passed to openPictureSelector in onClick. The
                // two must stay equal.
                case PictureConfig.CHOOSE_REQUEST:
                    //图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // An empty pick leaves the avatar and the upload untouched.
                    if (selectList.size() != 0) {
                        String cutPath = selectList.get(0).getPath();
                        String path = selectList.get(0).getCutPath();
                        // Both the preview and the upload use the value from getPath.
                        imagePath = cutPath;
                        ImageLoader2.loadDefaultImage(this, avatarView, cutPath);
                        // The loading dialog stays up until updateUserInfo's callback or an upload
                        // failure dismisses it.
                        LoadingDialogUtils.show(UserDataActivity.this, "加载中");
                        OssUploader ossUpload = new OssUploader(MyApplication.getInstance());
                        // The timestamp and random code are made once and passed to both the key
                        // builder and the upload call, so both are built from the same values.
                        final long timestamp = ossUpload.getCurrentTime();
                        final int randomCode = ossUpload.generateRandomCode();
                        String folder = ossUpload.getFolderName(ossUpload.chatType);
                        String type = ossUpload.getImageSuffix(imagePath);
                        //2.设置oss文件名字
                        final String imageKey2 = ossUpload.buildObjectKeyDup(folder, timestamp, randomCode, type);
                        //2.开始上传
                        ossUpload.uploadFileWithId(ossUpload.chatType, imagePath, timestamp, randomCode, type);

                        // The listener carries imageKey2 so that the completion step can post it
                        // as head_img.
                        ossUpload.setProgressListener(new UploadProgressListener(this, imageKey2));
                        return;

                    }
                    return;
                case 1:
                    // Falls back to the current authStatus when the extra is missing, which leaves
                    // the status unchanged.
                    int status = data.getIntExtra("type", authStatus);
                    authStatus = status;
                    // Only -1 and 0 change the label; any other returned value updates authStatus
                    // but keeps the old text.
                    if (status == -1) {
                        authStatusView.setText("未认证");
                    } else if (status == 0) {
                        authStatusView.setText("审核中");
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_head_img://设置头像
                // Set before leaving for the selector, so the onResume on return skips the profile
                // reload.
                skipResume = true;
                PictureSelectUtils.openPictureSelector(this, PictureMimeType.ofImage(), 1, 1, false, 1, 1, null, PictureConfig.CHOOSE_REQUEST);

                break;
            case R.id.rl_user_name://修改用户名
                // Server flag from the last profile load; it is false before any load.
                if (canUpdateUserName) {
                    startActivity(new Intent(this, UpdataUserNameActivity.class)
                            .putExtra("name", userNameView.getText().toString()));
                } else {
                    ToastUtils2.show(this, "用户名只可修改一次");
                }
                break;
            case R.id.rl_nikeName://修改昵称
                // Passes the current nickname so the next screen can prefill it; the reload in
                // onResume shows any change on return.
                startActivity(new Intent(this, UpDateUserNikeNameActivity.class)
                        .putExtra("name", nickNameView.getText().toString()));//传昵称

                break;
            case R.id.rl_sex://性别
                showSexPicker();
                break;
            case R.id.tv_real_auth_start://实名认证状态
                // Verification can start only when not yet verified (-1) or rejected (2); in
                // review (0) or verified (1) the tap does nothing. Request code 1 is matched in
                // onActivityResult.
                if (authStatus == 2 || authStatus == -1) {
                    startActivityForResult(new Intent(this, AuthenticationActivity.class), 1);
                }
                break;
            case R.id.logoutButton:
                break;
            default:
                break;
        }

    }


    /**
     * Posts the user id, an optional head_img, and the nickname and sex exactly as their views
     * show them, so sex goes as a label such as the first picker option. url must not be null: an
     * empty string leaves out head_img, while an upload key is sent and, on success, handed back
     * to the caller.
     */
    final void updateUserInfo(String url) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("userid", PreferenceUtils.getUserId());
        if (!url.equals("")) {
            map.put("head_img", url);
        }

        map.put("nickname", nickNameView.getText().toString());
        map.put("sex", sexView.getText().toString());

        OkHttpUtils.post().url(ApiUrls.UPDATE_USER_DATA).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils2.log(e.toString());
                // Dismisses the dialog that was opened when the avatar was picked.
                LoadingDialogUtils.dismiss();
            }


            @Override
            public void onResponse(String response, int id) {
                LogUtils2.log(response);
                LoadingDialogUtils.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Code 0 means success; any other code carries a message in errmsg, which is
                    // shown as a toast.
                    if (code == 0) {
                        PreferenceUtils.setNickName(nickNameView.getText().toString());
                        if (!url.equals("")) {
                            Intent intent = new Intent();
                            intent.putExtra("imgurl", url);
                            // Result code 2 with imgurl tells the caller the avatar changed. It is
                            // set only when an uploaded key was posted, and it does not finish the
                            // activity.
                            setResult(2, intent);
                        }
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        ToastUtils2.show(UserDataActivity.this, errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils2.show(UserDataActivity.this, "服务器异常");
                }
            }
        });
    }


    /**
     * Posts only the user id and the chosen label, for example the third option, and handles the
     * reply the same way as updateUserInfo except that no result is set.
     */
    private void updateSex(String sexStr) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("userid", PreferenceUtils.getUserId());
        map.put("sex", sexStr);
        OkHttpUtils.post().url(ApiUrls.UPDATE_USER_DATA).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils2.log(e.toString());
                LoadingDialogUtils.dismiss();
            }


            @Override
            public void onResponse(String response, int id) {
                LogUtils2.log(response);
                LoadingDialogUtils.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        PreferenceUtils.setNickName(nickNameView.getText().toString());
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        ToastUtils2.show(UserDataActivity.this, errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils2.show(UserDataActivity.this, "服务器异常");
                }
            }
        });
    }


    private void showSexPicker() {
        // options1 indexes sexOptions. The view changes before the request is sent, so it shows
        // the new value even if the server rejects it.
        com.bigkoo.pickerview.view.OptionsPickerView build = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                sexView.setText(sexOptions.get(options1));
                updateSex(sexOptions.get(options1));
            }
        }).build();
        build.setPicker(sexOptions);
        build.show();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_user_data_layout;
    }


    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back_to_gray;
    }


    @Override
    protected String getTitle2() {
        return "个人资料";
    }


    @Override
    protected int getMainViewId() {
        return 0;
    }


    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }


    /**
     * The options are filled before the picker can open, and initViews binds the views that every
     * later callback uses.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        presenter = new UserDataPresenter(this);
        sexOptions.add("男");
        sexOptions.add("女");
        sexOptions.add("保密");
        initViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }


    @Override
    public void showSettings(SettingModel settingModel) {

    }


    @Override
    public void showUserData(MeUserDataModel user) {

    }


    /**
     * A non-zero code shows the message and leaves the views as they were; a null body is ignored.
     */
    @Override
    public void onUserDataUpdated(BaseResponse<upDateUserDataModel> data) {
        if (data.getCode() != 0) {
            ToastUtils.show(data.getMsg());
            return;
        }
        upDateUserDataModel body = data.getData();
        if (body == null) {
            return;
        }
        // Assumes user_model is present whenever the body is.
        userName = body.getUser_model().getUser_name();
        String nickName = body.getUser_model().getNickname();

        userNameView.setText(userName);
        nickNameView.setText(nickName);
        //生日yyyy-mm-dd
        String birthday = body.getUser_model().getBirthday();
        // Only strings longer than ten characters are cut to their first ten, the yyyy-mm-dd part.
        // For example, a 19-character timestamp shows its first 10.
        if (birthday != null && birthday.length() > 10) {
            String temp = birthday.substring(0, 10);
            birthdayView.setText(temp);
        }

        canUpdateUserName = body.getUser_model().isIscanupdateusername();//用户名设置
        String sex = body.getUser_model().getSex();
        // Server codes 1 and 2 map to the first two picker labels and 0 to a prompt; any other
        // value is shown as sent.
        if ("1".equals(sex)) {
            sexView.setText("男");
        } else if ("2".equals(sex)) {
            sexView.setText("女");
        } else if ("0".equals(sex)) {
            sexView.setText("请选择");
        } else {
            sexView.setText(sex);
        }

        String baseUrl = "https://img-bucket.example/";
        String imageUrl = body.getUser_model().getHead_Url();

        // Builds the avatar from the fixed base plus the returned path at size 100, with a
        // placeholder drawable.
        ImageLoader2.loadOssImage(this, avatarView, baseUrl, imageUrl, ImageLoader2.SIZE_100, R.drawable.img_user_placeholder);

        upDateUserDataModel.RenzhengModelBean renzhengModel = body.getRenzheng_model();
        //renzheng_model": { id=-1   未认证   0 审核中  1通过    2未通过

        if (renzhengModel != null) {
            // An ID of -1 means there is no verification record; otherwise the status field gives
            // the state.
            int id = renzhengModel.getID();
            if (id == -1) {
                authStatus = id;
                //未认证
                authStatusView.setText("未认证");
            } else {
                // Status values other than 0, 1 and 2 leave both authStatus and the label
                // unchanged.
                int status = body.getRenzheng_model().getStatus();
                if (status == 0) {
                    authStatus = status;
                    authStatusView.setText("审核中");
                } else if (status == 1) {
                    authStatus = status;
                    authStatusView.setText("已认证");
                } else if (status == 2) {
                    authStatus = status;
                    authStatusView.setText("未通过");
                }
            }

        }

    }


    @Override
    public void showUserShopData(UserShopDataModel userShopDataModel) {

    }


    @Override
    public void showUserHome(HomeModel homeModel) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // true means this resume follows the picture selector. The flag is used once, so the next
        // resume reloads again.
        if (!skipResume) {
            // Without a stored user id, no reload is requested.
            if (!TextUtils.isEmpty(PreferenceUtils.getUserId())) {
                presenter.updateUserData(PreferenceUtils.getUserId());
            }
        } else {
            skipResume = false;
        }
    }

// 上传进度监听
static class UploadProgressListener implements OssUploader.ProgressListener {
    /**
     * The object key the upload was started with; it is handed to updateUserInfo when progress
     * reaches 100.
     */
    final String objectKey;
    /**
     * Holds the activity for as long as the upload keeps this listener.
     */
    final UserDataActivity activity;


    UploadProgressListener(UserDataActivity activity, String objectKey) {
        this.activity = activity;
        this.objectKey = objectKey;
    }


    @Override
    public void onProgress2(double progress) {
        // Each report is posted to the UI thread as its own runnable, so the views and the dialog
        // are touched only there.
        activity.runOnUiThread(new UploadProgressRunnable(this, progress));
    }
}

/**
 * Acts on just two progress values: exactly 100 posts the profile with the new key, and exactly -1
 * is treated as a failed upload. Other values, such as 50, do nothing.
 */
static class UploadProgressRunnable implements Runnable {
    final double progress;

    private final UploadProgressListener listener;

    UploadProgressRunnable(UploadProgressListener listener, double progress) {
        this.listener = listener;
        this.progress = progress;
    }


    @Override
    public void run() {
        // Compared exactly as a double, so completion must be reported as 100 and not, for
        // example, 99.9.
        if (progress == 100) {
            listener.activity.updateUserInfo(listener.objectKey);
        } else if (progress == -1) {
            // 上传失败
            LoadingDialogUtils.dismiss();
            ToastUtils2.show(listener.activity, "服务器异常");
        }
    }
}
}
