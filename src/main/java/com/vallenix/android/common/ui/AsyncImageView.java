/*
 * An ImageView subclass whose static initializer registers two drawable resources with the config
 * from the service locator, once per class load and before any instance exists. Each of the three
 * constructors runs the matching ImageView constructor, then passes the context, a LayoutInflater
 * made from it and the attributes (null in the code-only constructor) to initView.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.vallenix.android.common.R;

import unnamed.AppServiceLocator;

public class AsyncImageView extends ImageView {
    public static enum Mode {
        NONE, LOCAL, REMOTE
    }
    public static interface ImageLoadedCallback {
    }
    static {
		// A static block, so these registrations run when the class is initialized, not per view.
		AppServiceLocator.getInstance().getConfig().registerDrawable(R.drawable.blank_image);
		AppServiceLocator.getInstance().getConfig().registerDrawable(R.drawable.vallenix_default_img);
    }
    public AsyncImageView(Context context) {
        super(context);
        AsyncImageView.Mode mode = AsyncImageView.Mode.NONE;
        LayoutInflater inflater = LayoutInflater.from(context);
        initView(context, inflater, null);
    }

    public AsyncImageView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        AsyncImageView.Mode mode = AsyncImageView.Mode.NONE;
        LayoutInflater inflater = LayoutInflater.from(context);
        initView(context, inflater, attrs);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AsyncImageView.Mode mode = AsyncImageView.Mode.NONE;
        LayoutInflater inflater = LayoutInflater.from(context);
        initView(context, inflater, attrs);
    }

    /**
     * Every constructor calls this, so an override in a subclass runs before that subclass's own
     * field initializers.
     */
    public void initView(Context context, LayoutInflater inflater,
            AttributeSet attrs) {
    }

    private void setPreviewImage(int previewId) {
        setImageResource(previewId);
    }

    public void setImageLoadedCallback(ImageLoadedCallback callback) {
    }
}
