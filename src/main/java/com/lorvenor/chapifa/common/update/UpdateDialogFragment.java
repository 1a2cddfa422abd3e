/*
 * Shows a non-cancelable dialog that describes a new version and, when asked, downloads the APK to
 * UpdateChecker.apkPath and offers to install it. showUpdateDialog keeps the activity in a static
 * field and puts the version data in the fragment arguments. The download button runs
 * checkPermissionAndDownload, which asks for storage permission on Android M and later before
 * startDownload picks the URL and calls the shared UpdateApi. Progress is written into the button
 * text. On completion the dialog is replaced by an install prompt, whose button calls installApk
 * to check the package's signatures before launching the system installer.
 */
package com.lorvenor.chapifa.common.update;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.VersionModel;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.websocket.util.WebSocketLog;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Arrays;

public class UpdateDialogFragment extends DialogFragment{

    /**
     * Read from the arguments in onCreate, so it is restored along with the fragment after
     * recreation.
     */
    private VersionModel.DataBean updateInfo;
    private String downloadUrl;
    private TextView downloadButton;
    private com.luck.picture.lib.permissions.RxPermissions rxPermissions;
    /**
     * Set by each showUpdateDialog call and never cleared. installApk uses it for the signature
     * check, the FileProvider Uri and startActivity.
     */
    public static Activity activity = null;

    public static void showUpdateDialog(FragmentActivity activity, VersionModel.DataBean updateInfo) {
        UpdateDialogFragment.activity = activity;
        Bundle args = new Bundle();
        // The version data travels as a Serializable argument, which the fragment manager keeps
        // when it recreates the fragment.
        args.putSerializable("key_download", updateInfo);
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setArguments(args);
        // Back presses and outside touches do not close the dialog; only the buttons do.
        fragment.setCancelable(false);
        fragment.show(activity.getSupportFragmentManager(), UpdateDialogFragment.class.getSimpleName());
    }

    private void bindViews(View view) {
        TextView tvTitle = view.findViewById(R.id.dialog_updown_tvVersionTitle);
        TextView tvSize = view.findViewById(R.id.dialog_updown_tvSize);
        TextView tvContent = view.findViewById(R.id.dialog_updown_tvContent);
        tvTitle.setText("最新版本: " + updateInfo.getVersion());
        // The size is shown with an M appended, so a size of 12 appears as 12M.
        tvSize.setText("版本大小: " + updateInfo.getUpdSize()+"M");
        tvContent.setText(updateInfo.getRemark());

        downloadButton = view.findViewById(R.id.dialog_updown_tvFree);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionAndDownload();
            }
        });

        view.findViewById(R.id.dialog_updown_tvLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With updateType 2 this button does nothing, so the dialog can only be closed
                // through the download path.
                if (updateInfo.getUpdateType() != 2) {
                    dismiss();
                }
            }
        });
    }

    /**
     * 下载
     */
    private void startDownload() {
        // Disabled for the whole download so repeated taps cannot start a second one; onFailure,
        // onComplete and the catch below re-enable it.
        downloadButton.setEnabled(false);
        try {
            PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
            // GET_META_DATA is needed for metaData to be filled in; without it the channel lookup
            // finds nothing.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
            String channelId = null;
            if (applicationInfo != null) {
                Bundle metaData = applicationInfo.metaData;
                // Without a channel in the meta-data, the server's download URL is used.
                downloadUrl = updateInfo.getDownloadurl();
                if (metaData != null) {
                    // A non-empty UMENG_CHANNEL value selects a per-channel APK. For example,
                    // channel "abc" gives apk/app_abc.apk under the base taken from the
                    // app.download.base system property.
                    channelId = applicationInfo.metaData.getString("UMENG_CHANNEL");
                    // 获取渠道，然后拼接成下载路径。
                    if(!TextUtils.isEmpty(channelId)){
                        downloadUrl = System.getProperty("app.download.base", "https://www.downloads.example/") + "apk/app_"+channelId+".apk";
                    }else{
                        downloadUrl = updateInfo.getDownloadurl();
                    }

                }
                WebSocketLog.error("downloadurl","channelId:"+channelId+"--downloadurl:"+downloadUrl);
            }
            // The same path UpdateChecker.installApk reads, so both install routes use one file.
            final File file = new File(UpdateChecker.apkPath);
            ServiceLocator.getInstance().getService().download(downloadUrl, file, new DownloadListener() {
                @Override
                public void onFailure(Throwable throwable) {
                    // The button text keeps the last percentage shown.
                    downloadButton.setEnabled(true);
                }

                @Override
                public void onProgress(int progress) {
                    // Runs on the main thread, so the button can be updated directly; a value of
                    // 25 shows "25%".
                    downloadButton.setText(progress + "%");
                }

                @Override
                public void onComplete(final File file) {
                    downloadButton.setEnabled(true);
                    // Detached when the screen was recreated meanwhile: the restored dialog offers
                    // the download again.
                    if (!isAdded()) {
                        return;
                    }
                    // The update dialog closes first so the install prompt takes its place. The
                    // app may be in the background by now.
                    dismissAllowingStateLoss();
                    // The prompt is built on the hosting activity rather than on the fragment's
                    // dialog, so it outlives the dismissed fragment.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("提示");
                    builder.setMessage(AppUtils.getAppName(getActivity()) + "最新版本已经下载完，是否安装?");
                    builder.setCancelable(false);
                    builder.setPositiveButton("安装体验", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            installApk(file);

                        }
                    });
                    AlertDialog progressDialog = builder.create();
                    progressDialog.show();
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown if the app's own package cannot be looked up; no download starts and the
            // button is re-enabled.
            e.printStackTrace();
            downloadButton.setEnabled(true);
        }
    }


    /**
     * 安装app
     */
    private void installApk(File file) {
        // By the time the install button is tapped the fragment has been dismissed and
        // getActivity() may be null, so the static activity is used instead.
        if (!isSignedLikeThisApp(activity, file)) {
            // A package that fails the check is deleted, and the installer never starts.
            file.delete();
            ToastUtils.show("安装包校验失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(activity, "com.lorvenor.chapifa.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);

    }

    /**
     * The same check as UpdateChecker's. Returns true only when the archive parses, declares this
     * app's package name, and has signatures equal, in the same order, to the installed package's.
     */
    private static boolean isSignedLikeThisApp(Context context, File file) {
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
     * 检查升级权限
     */
    public void checkPermissionAndDownload() {
        // Below M, storage permissions are granted at install time, so the download starts at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (rxPermissions == null) {
                // Created on first use and kept for later taps.
                rxPermissions = new com.luck.picture.lib.permissions.RxPermissions(getActivity());
            }
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).
                    subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean granted) {
                            // A false value shows the permission-disabled toast and leaves the
                            // button enabled for another try.
                            if (granted) {
                                startDownload();
                            } else {
                                ToastUtils.show(getResources().getString(R.string.store_permission_disabled));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else{
            startDownload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            updateInfo = (VersionModel.DataBean) args.getSerializable("key_download");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's own layout parameters are not applied.
        View view = inflater.inflate(R.layout.dialog_updown, null, false);
        bindViews(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removes the title bar. The fully transparent ARGB 0x00000000 background leaves only the
        // layout's own drawing visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
