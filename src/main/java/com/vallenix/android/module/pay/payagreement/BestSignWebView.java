/*
 * A JS-bridge WebView that lets a page's file input be answered from the camera, the gallery or
 * FileChooserHelper. init must be called with the hosting activity first; it installs ChromeClient
 * and the web settings. When the page asks for a file, onShowFileChooser stores the callback and
 * either hands off to FileChooserHelper after requesting missing permissions, or shows a
 * camera/gallery dialog. Camera capture uses request code 1000 and a file from createImageFile,
 * the gallery uses 1001, and the host activity's onActivityResult must pass results to
 * handleFileResult or cancelFileChooser so the stored callback is answered once and cleared.
 */
package com.vallenix.android.module.pay.payagreement;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.BestSignListenerImpl;
import unnamed.FileChooserHelper;
import unnamed.FileUris;
import unnamed.PermissionRequest;
import unnamed.PermissionResultListener;
import unnamed.ToastUtils;
import unnamed.UploadImgUtils;

public class BestSignWebView extends BridgeWebView {
    /**
     * Set by createImageFile and read by handleFileResult for request code 1000; it is the only
     * link between a capture request and its result.
     */
    public String imagePath;
    public ChromeClient chromeClient;
    public AppCompatActivity activity;

    /**
     * The first File only makes sure the forum directory exists; the second names the photo by the
     * current millisecond time plus ".jpg" inside that directory. The photo file itself is not
     * created here; the camera app writes it.
     */
    public final File createImageFile() throws IOException {
        File file = new File(UploadImgUtils.getUploadImgDir(activity) + "forum");
        if (!file.exists()) {
            file.mkdirs();
        }

        file = new File(UploadImgUtils.getUploadImgDir(activity) + "forum/", System.currentTimeMillis() + ".jpg");
        imagePath = file.getAbsolutePath();
        return file;
    }

    public BestSignWebView(Context context) {
        super(context);
    }

    public BestSignWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BestSignWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public class ChromeClient extends WebChromeClient {
        /**
         * Pending page callback; every path ends by answering it and setting it to null, and a new
         * onShowFileChooser overwrites it.
         */
        public ValueCallback<Uri[]> filePathCallback;

        /**
         * Scratch list of permissions not yet granted, cleared at the start of each chooser
         * request.
         */
        public List<String> list = new ArrayList<>();
        public String permissions[] = new String[] {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        };

        /**
         * Answering with null tells the WebView the pick was canceled so the page can ask again;
         * the null check makes repeated calls do nothing.
         */
        public void cancelFileChooser() {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }

        /**
         * "相册" opens the gallery and "拍照" asks for camera permission first; dismissing the dialog
         * cancels the pending callback so the page is not left waiting.
         */
        public final void showChooserDialog() {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(getContext());
            builder.setManager(activity instanceof BaseActivity ? ((BaseActivity) activity).getDialogManager() : null);
            builder.setMessage("上传文件");
            builder.setNegativeText("相册");
            builder.setPositiveText("拍照");
            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onCancel() {
                    cancelFileChooser();
                }

                @Override
                public void onNegativeClick() {
                    openGallery();
                }

                @Override
                public void onPositiveClick() {
                    requestCameraPermission();
                }
            });
            builder.setCancelable(true);
            builder.build().show();
        }

        // 已授权时直接执行, 否则先提示再申请权限
        public void ensurePermission(final Runnable runnable, final String[] permissionArray, boolean hasPermission) {
            if (hasPermission) {
                runnable.run();
            } else {
                // Not cancelable, so the user must choose either to request permissions or to
                // exit, and both choices lead to the callback being handled.
                AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
                builder.setManager(activity instanceof BaseActivity ? ((BaseActivity) activity).getDialogManager() : null);
                builder.setMessage("此功能需要允许拍照权限");
                builder.setCancelable(false);
                builder.setPositiveText("申请权限");
                builder.setNegativeText("退出");
                builder.setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onNegativeClick() {
                        cancelFileChooser();
                    }

                    @Override
                    public void onPositiveClick() {
                        requestPermissionsAndRun(runnable, permissionArray);
                    }
                });
                AlertDialog dialog = builder.build();
                dialog.show();
            }
        }

        @TargetApi(21)
        public void handleFileResult(int requestCode, Intent data) {
            if (filePathCallback == null) {
                return;
            }

            Uri result = null;
            if (requestCode == 1000) { // camera
                File file = new File(imagePath);

                Uri contentUri = Uri.fromFile(file);
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
                activity.sendBroadcast(mediaScanIntent);
                result =  Uri.fromFile(file);
            } else if (requestCode == 1001) { // gallery
                result = data.getData();
            }

            this.filePathCallback.onReceiveValue(new Uri[]{result});
            this.filePathCallback = null;
        }

        /**
         * The grant result is handled by PermissionResultListener, which gets this client, the
         * runnable and the same permission array.
         */
        public final void requestPermissionsAndRun(Runnable r, String []permissions) {
            final PermissionRequest request = PermissionRequest.with(activity);
            request.permissions(permissions);
            request.request(new PermissionResultListener(this, r, permissions));
        }

        @Override
        public boolean onShowFileChooser(final WebView webView, ValueCallback<Uri[]> filePathCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
            this.filePathCallback = filePathCallback;

            if (FileChooserHelper.getInstance().canHandle(webView, fileChooserParams)) {
                // Below API 23 permissions are granted at install, so the chooser opens without
                // asking.
                if (Build.VERSION.SDK_INT >= 23) {
                    list.clear();
                    for (int i = 0; i < permissions.length; i++) {
                        if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                            list.add(permissions[i]);
                        }
                    }
                    if (list.isEmpty()) {
                        FileChooserHelper.getInstance().openFileChooser(webView, filePathCallback, activity, fileChooserParams);
                    } else {
                        // Example: with camera granted but storage and audio denied, only those
                        // two are requested before the chooser opens.
                        String[] permissionArray = list.toArray(new String[list.size()]);
                        requestPermissionsAndRun(new Runnable() {
                            @Override
                            public void run() {
                                FileChooserHelper.getInstance().openFileChooser(webView, filePathCallback, activity, fileChooserParams);
                            }
                        }, permissionArray);
                    }
                } else {
                    FileChooserHelper.getInstance().openFileChooser(webView, filePathCallback, activity, fileChooserParams);
                }
                return true;
            }

            showChooserDialog();
            return true;
        }

    }

    /**
     * Must run before any file chooser use, since activity and chromeClient are null until then.
     * JavaScript and DOM storage are on for the bridge page; file and content access are on, but
     * file URLs may not reach other files or origins.
     */
    public void init(AppCompatActivity activity) {
        this.activity = activity;
        this.chromeClient = new ChromeClient();
        this.setWebChromeClient(this.chromeClient);

        WebSettings settings = this.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSavePassword(false);
        settings.setDefaultTextEncodingName("UTF-8");

        settings.setLoadWithOverviewMode(true); //缩放至屏幕的大小

        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    public ChromeClient getChromeClient() {
        return chromeClient;
    }

    /**
     * Without permission it shows a toast and cancels the chooser so the page gets an answer. With
     * permission it proceeds only when some app handles ACTION_IMAGE_CAPTURE, and the result comes
     * back to the activity under request code 1000.
     */
    public void openCamera(boolean hasPermission) {
        if (hasPermission) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                try {
                    File photoFile = createImageFile();
                    Uri uri = FileUris.toContentUri(photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    activity.startActivityForResult(takePictureIntent, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else {
            // 相机权限影响拍摄
            ToastUtils.toast("本功能需要相机权限，请在设置中开启。");
            chromeClient.cancelFileChooser();
        }
    }

    /**
     * Accepts any MIME type but only openable items, shows the system chooser, and returns under
     * request code 1001, which handleFileResult reads from the intent's data.
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 1001);
    }

    /**
     * Asks for CAMERA alone; the outcome goes to BestSignListenerImpl together with this view.
     */
    public void requestCameraPermission() {
        final PermissionRequest request = PermissionRequest.with(activity);
        request.permissions(Manifest.permission.CAMERA);
        request.request(new BestSignListenerImpl(this));
    }
}
