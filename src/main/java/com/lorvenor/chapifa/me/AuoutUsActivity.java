package com.lorvenor.chapifa.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.AboutUsModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.permission.PermissionActivity;
import com.lorvenor.chapifa.home.PicturePreviewActivity;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AuoutUsActivity extends BaseActivity implements View.OnClickListener {

    private AboutUsModel.DataBean aboutData;
    private TextView versionText;
    private TextView copyrightText;
    private TextView telText;
    private String tel;
    private ImageView qrCodeImage;
    /**
     * Holds at most one entry, the QR image, and is cleared before each refill. It stays empty
     * until the server responds.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();// 要预览的图片集合


    @SuppressLint("SetTextI18n")
    private void initViews() {
        findViewById(R.id.call_phone).setOnClickListener(this);
        findViewById(R.id.deal).setOnClickListener(this);
        findViewById(R.id.help_center).setOnClickListener(this);
        findViewById(R.id.fw).setOnClickListener(this);
        telText = (TextView) findViewById(R.id.tel); //电话
        qrCodeImage = (ImageView) findViewById(R.id.qr_code);
        qrCodeImage.setOnClickListener(this);
        versionText = (TextView) findViewById(R.id.version_text);
        copyrightText = (TextView) findViewById(R.id.copyright);
        try {
            // Reads this app's own version name. If the lookup throws, the exception is only
            // printed and the layout's text is kept.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText("当前版本: "+version);
        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        OkHttpUtils
                .post()
                .url(ApiUrls.ABOUT_US_URL)
                .build()
                .execute(new StringCallback() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        AboutUsModel aboutUsModel = JSON.parseObject(response, AboutUsModel.class);
                        // Only code 0 fills the screen, and other codes are ignored silently, like
                        // network errors in onError.
                        if (aboutUsModel.getCode() == 0) {
                            aboutData = aboutUsModel.getData();
                            String strVal = aboutData.getCopyright();
                            copyrightText.setText(Html.fromHtml(strVal));
                            tel = aboutData.getTel();
                            telText.setText("客服电话 " + tel);
                            mediaList.clear();
                            LocalMedia localMedia = new LocalMedia();
                            // The same OSS URL serves both the preview entry and the image loaded
                            // into qrCodeImage, so the preview matches what is displayed.
                            localMedia.setPath(UrlUtils.toOssUrl(aboutData.getQrcode()));
                            mediaList.add(localMedia);
                            ImageLoader3.loadImageOrGif(AuoutUsActivity.this,UrlUtils.toOssUrl(aboutData.getQrcode()), qrCodeImage);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }


    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initViews();
        initData();
    }

    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user must still
        // place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL); //该意图无须调用权限
        // A number "12345" becomes "tel:12345". Before tel is loaded this yields "tel:".
        Uri data = Uri.parse("tel:" + (phoneNum == null ? "" : phoneNum));
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_phone:
                // The dial runs only from onGranted, that is once READ_PHONE_STATE has been
                // granted through the base class helper. R.string.deny_permission is the message
                // given to that helper.
                requestPermissions(new PermissionActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        callPhone(tel);
                    }
                }, R.string.deny_permission,  Manifest.permission.READ_PHONE_STATE);
                break;
            case R.id.qr_code:
                // Rapid repeated taps are ignored so the preview is not launched twice.
                if (!DoubleUtils.isFastDoubleClick()) {
                    // 图片预览
                    Intent intent = new Intent(this, PicturePreviewActivity.class);
                    intent.putExtra("previewSelectList", (Serializable) mediaList);
                    intent.putExtra("position", 0);
                    // The tapped view is paired with the transition name "share_img" for the
                    // shared-element animation into the preview.
                    Pair pair = new Pair<>(view,"share_img");
                    AppUtils2.startActivityWithSharedElements(this, intent,pair);
                }
                break;
            case R.id.help_center://帮助页
                // These three link buttons need aboutData, so before a successful response they do
                // nothing.
                if (aboutData == null) break;
                startActivity(new Intent(AuoutUsActivity.this,AboutUsWebViewActivity.class).putExtra("url",aboutData.getHelp_url()));
                break;
            case R.id.fw:
                if (aboutData == null) break;
                startActivity(new Intent(AuoutUsActivity.this,AboutUsWebViewActivity.class).putExtra("url",aboutData.getService_url()));
                break;
            case R.id.deal:
                if (aboutData == null) break;
                startActivity(new Intent(AuoutUsActivity.this,AboutUsWebViewActivity.class).putExtra("url",aboutData.getYinsi_url()));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.back;
    }

    @Override
    protected String getTitle2() {
        return "关于"+ AppUtils.getAppName(this);
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_me_outo;
    }

}
