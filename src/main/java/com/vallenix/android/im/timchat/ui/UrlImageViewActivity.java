/*
 * Full-screen viewer that shows one image given by url, optionally tinted by a cover color and
 * locked to portrait unless rotation is allowed, with a save button when saving is permitted. The
 * image comes from the in-memory bitmap cache when it is there; otherwise it is downloaded behind
 * a loading dialog and then stored in the memory and disk caches. The activity adds up the time it
 * spends resumed, keeps that total across recreation through saved state, and returns it in the
 * result intent on finish. A missing url, a load failure or cancelling the loading dialog closes
 * the screen.
 */
package com.vallenix.android.im.timchat.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.vallenix.android.common.ui.TouchImageView;
import com.vallenix.android.common.util.ImageUtils;
import com.vallenix.android.dialog.ProgressDialogFragment;
import com.vallenix.android.im.R;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.HttpStatusException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;

import unnamed.BitmapDiskCache;
import unnamed.BitmapLoader;
import unnamed.BroadcastRegistry;
import unnamed.FragmentDialogAction;
import unnamed.ExceptionFormatter;
import unnamed.LogFacade;
import unnamed.PlainResponseRequest;
import unnamed.ViewStateHelper;

public class UrlImageViewActivity extends com.vallenix.android.base.activity.BaseActivity {

    public TouchImageView imageView;
    public View coverView;
    public TextView saveButton;
    public String imageUrl;
    public boolean savable;

    /**
     * Start of the current resumed span in milliseconds, or 0 when no span is open; lifeTime holds
     * the sum of the closed spans.
     */
    public long resumeTime;
    public long lifeTime;

    private static final String PARAM_KEY_IMAGE = "url";
    private static final String PARAM_KEY_COVER_COLOR = "cover_color";
    private static final String PARAM_KEY_ROTATABLE = "rotatable";
    private static final String PARAM_KEY_SAVABLE = "savable";

    /**
     * This key is used both for the saved-state entry and for the result extra that finish sets.
     */
    private static final String PARAM_KEY_LIFE_TIME = "life_time";

    private static final String DIALOG_CANCELLED = "DIALOG_CANCELED";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_url_image;
    }

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry registry = super.createBroadcastRegistry();
        registry.register(DIALOG_CANCELLED, this);
        return registry;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imageView = (TouchImageView) findViewById(R.id.view_touch_image);
        coverView = findViewById(R.id.image_cover);
        saveButton = (TextView) findViewById(R.id.text_save);

        imageUrl = getIntent().getStringExtra(PARAM_KEY_IMAGE);
        int coverColor = getIntent().getIntExtra(PARAM_KEY_COVER_COLOR, 0);
        // The extra defaults to 0, which is treated as no color and leaves the view's background
        // unchanged, so a fully transparent 0 cannot be requested.
        if (coverColor != 0) {
            coverView.setBackgroundColor(coverColor);
        }
        // Rotation is opt-in: unless the extra is true, the screen is forced to portrait.
        if (!getIntent().getBooleanExtra(PARAM_KEY_ROTATABLE, false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        savable = getIntent().getBooleanExtra(PARAM_KEY_SAVABLE, false);
        // Restores the accumulated time so that a recreated activity keeps counting from the
        // earlier total instead of 0.
        if (savedInstanceState != null) {
            lifeTime = savedInstanceState.getLong(PARAM_KEY_LIFE_TIME, 0);
        }

        setupViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(PARAM_KEY_LIFE_TIME, lifeTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Example: resumed at 1000 ms and paused at 4000 ms adds 3000 to lifeTime, and setting
        // resumeTime back to 0 keeps finish from adding the same span again.
        if (resumeTime != 0) {
            lifeTime += System.currentTimeMillis() - resumeTime;
            resumeTime = 0;
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // Adds the span up to now, only while a resumed span is open.
        if (resumeTime != 0) {
            lifeTime += System.currentTimeMillis() - resumeTime;
            resumeTime = 0;
        }
        // The total goes back to the caller with RESULT_OK, whatever closed the screen.
        intent.putExtra(PARAM_KEY_LIFE_TIME, lifeTime);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onBroadcast(Intent intent) {
        // Only a cancel from this screen's loading dialog closes it; cancels from other dialogs
        // are neither acted on nor forwarded to the parent.
        if (intent.getAction().equals(DIALOG_CANCELLED)) {
            FragmentDialogAction args = new FragmentDialogAction(intent);
            if (args.isFromDialog(this, LoadingImageDialog.class)) {
                finish();
            }
        } else {
            super.onBroadcast(intent);
        }
    }

    public final void setupViews() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                shareImage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        loadImage();
    }

    public final void loadImage() {
        // With no url there is nothing to show, so the screen closes before touching the caches.
        if (imageUrl == null) {
            finish();
            return;
        }
        // A memory-cache hit shows the image at once, with no dialog and no request.
        Bitmap bitmap = BitmapLoader.getInstance().getBitmap(imageUrl);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            updateSaveVisibility();
        } else {
            presenter.showDialog(LoadingImageDialog.class);
            new PlainResponseRequest(imageUrl) {
                @Override
                public void onFinish() {
                    presenter.dismissDialog(LoadingImageDialog.class);
                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    // A null bitmap on success counts as a server error: it is logged with the
                    // url, a toast is shown and the screen closes.
                    if (bitmap == null) {
                        LogFacade.logMessage(getSelf(), "GetImageApi null, url=" + imageUrl);
                        ViewStateHelper.toast(R.string.tip_load_failed_server_error);
                        finish();
                    } else {
                        imageView.setImageBitmap(bitmap);
                        // The memory-cache entry is what shareImage reads later; a failed
                        // disk-cache write is only logged and the image stays on screen.
                        BitmapLoader.getInstance().putBitmap(imageUrl, bitmap);
                        updateSaveVisibility();
                        try {
                            BitmapDiskCache.getInstance().putBitmap(imageUrl, bitmap);
                        } catch (IOException e) {
                            LogFacade.logException(getSelf(), e);
                        }
                    }
                }

                @Override
                public void onFailed(ApiException e) {
                    LogFacade.logError(getSelf(), "GetImageApi failed, url=" + imageUrl, e);
                    ViewStateHelper.toast(R.string.tip_load_failed_server_error);
                    finish();
                }

                @Override
                public boolean handleHttpStatusException(HttpStatusException e) {
                    // A 404 gets its own not-found toast and returns true to mark it handled;
                    // other statuses fall through to the parent's handling.
                    if (ExceptionFormatter.getHttpStatusCode(e) == 404) {
                        ViewStateHelper.toast(R.string.error_image_not_exists);
                        finish();
                        return true;
                    }
                    return super.handleHttpStatusException(e);
                }
            }.enqueue(this);
        }
    }

    public final void shareImage() {
        // Saves the bitmap held in the memory cache under imageUrl, not one read back from the
        // view.
        Bitmap bitmap = BitmapLoader.getInstance().getBitmap(imageUrl);
        ImageUtils.saveImageToGallery(getSelf(), bitmap);
    }

    public final void updateSaveVisibility() {
        // Only ever shows the button; it is called after an image is displayed, so the button
        // stays hidden until then and whenever savable is false.
        if (savable) {
            saveButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Its class is the key for showing and dismissing the dialog and for recognising its cancel
     * broadcast.
     */
    public static class LoadingImageDialog extends ProgressDialogFragment {

        @Override
        public String getMessage() {
            return getString(R.string.loading_image);
        }
    }
}
