/*
 * Checks the server for a newer build and installs a downloaded APK. checkUpdate gets version data
 * from the shared UpdateApi, compares the server's version code with the installed one, and then
 * either opens UpdateDialogFragment or shows a toast. installApk compares the downloaded package's
 * signatures with the running app's before handing it to the system installer. OkHttpUpdateApi
 * uses the Downloads path constants to create the directory, and UpdateDialogFragment uses them to
 * write the file.
 */
package com.lorvenor.chapifa.common.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.lorvenor.chapifa.bean.VersionModel;
import com.lorvenor.chapifa.common.application.AppConstants;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.utils.GsonUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;

import java.io.File;
import java.util.Arrays;

/**
 * 自动检查升级
 */
public class UpdateChecker {

    private Context context;
    /**
     * The public Downloads folder with a trailing slash; apkPath is update.apk inside it, the same
     * file installApk opens.
     */
    public static final String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +"/";
    public static final String apkPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/update.apk";
    private AlertDialog progressDialog;
    private ProgressBar progressBar;
    private int progress;
    private boolean isUpdating = false;
    private boolean isRunning = true;
    private View view;
    /**
     * When false, up-to-date and parse-failure results stay silent, but network failures still
     * show a toast.
     */
    private boolean showLatestTip;

    /**
     * context must be a FragmentActivity for an available update to open the dialog; view is only
     * stored.
     */
    public UpdateChecker(Context context, View view, boolean showLatestTip) {
        this.context = context;
        this.view = view;
        this.showLatestTip = showLatestTip;
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    progressBar.setProgress(progress);
                    break;
                case 2:
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage(AppUtils.getAppName(context) + "最新版本已经下载完，是否安装?");
                    builder.setCancelable(false);
                    builder.setPositiveButton("安装体验", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            installApk();

                        }
                    });
                    AlertDialog progressDialog = builder.create();
                    progressDialog.show();
                    break;
            }
            return false;
        }
    });

    /**
     * 获取APP版本号
     */
    private int getVersionCode() {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        // Stays -1 if the package lookup fails, so any non-negative server version code then
        // counts as newer.
        int versionCode = -1;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 安装app
     */
    public void installApk() {
        //获取本地apk
        File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        // Runs before every install. A package that does not match this app's name and signatures
        // is deleted and never reaches the installer.
        if (!isSignedLikeThisApp(apkFile)) {
            apkFile.delete();
            ToastUtils.show("安装包校验失败");
            return;
        }
        //通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed when context is not an Activity, because starting an activity from another kind
        // of context without a new task throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, "com.lorvenor.chapifa.fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);

    }

    /**
     * Reads the archive's signatures and compares them with the installed package's. Returns true
     * only when the archive parses, its package name equals this app's, and both signature arrays
     * are equal element by element in the same order.
     */
    private boolean isSignedLikeThisApp(File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 更新app
     */
    public void checkUpdate() {
        // The listener's methods run on the main thread, posted there by OkHttpUpdateApi, so
        // toasts and the dialog can be shown directly.
        ServiceLocator.getInstance().getService().checkVersion(AppConstants.CHECK_VERSION_URL, new VersionListener() {
            @Override
            public void onFailure(Throwable e) {
                // Shown on every network failure, whatever showLatestTip is.
                ToastUtils.show("获取数据失败！");
            }

            @Override
            public void success(String result) {

                // An empty body ends the check without any feedback.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                LogUtils.logLongMessage("检查更新", "response：" + result);
                try {
                    VersionModel versionModel = GsonUtils.parseJson(result, VersionModel.class);
                    // code 0 is the only reply whose data is read; any other code is handled like
                    // an up-to-date result.
                    if (versionModel.getCode() == 0) {
                        VersionModel.DataBean Versionbean = versionModel.getData();
                        // Example: with 12 installed, a server code of 13 opens the update dialog,
                        // while 12 or lower falls to the latest-version toast.
                        if (Versionbean.getVersioncode() > getVersionCode()) {//如果当前版本低于service的版本
                            // context must be a FragmentActivity, or the cast throws and the catch
                            // below handles it.
                            UpdateDialogFragment.showUpdateDialog((FragmentActivity)context,Versionbean);
                        } else {//如果是最新版本
                            if (showLatestTip) {
                                ToastUtils.show("当前版本为最新版本");
                            }
                        }
                    } else {//当前版本就是最新版本
                        if (showLatestTip) {
                            ToastUtils.show("当前版本为最新版本");
                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON, a null data object and a failed cast all end here.
                    e.printStackTrace();
                    if (showLatestTip) {
                        ToastUtils.show("获取数据失败！");
                    }
                }
            }
        });


    }

}
