/*
 * Fits a bitmap into a maximum box for display in a post. It scales the bitmap along its width or
 * height according to its height-to-width ratio and crops a region chosen by the same ratio. It
 * then hands the result to Glide with a placeholder, center crop and rounded corners.
 * setImageBitmap with style 1 leads into this path.
 */
package com.vallenix.android.business.moment.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.vallenix.android.business.moment.R;
import com.vallenix.android.business.moment.utils.PostImageUtil;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

public class ScaleImageView extends AppCompatImageView {
    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void loadScaledBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();

        // 高宽比
        double ratio = (double) sourceHeight / (double) sourceWidth;

        Bitmap scaledBitmap;
        // Near-square images (ratio 0.72 to 1.05) and very tall ones (over 1.25) fit their width
        // to maxWidth; the rest fit their height to maxHeight. Example: a 1000 x 2000 source with
        // maxWidth 300 scales by 0.3 to 300 x 600.
        if ((ratio > 0.72 && ratio < 1.05) || ratio > 1.25) {
            // 按宽度缩放
            scaledBitmap = PostImageUtil.scaleBitmap(bitmap, (float) maxWidth / (float) sourceWidth);
        } else {
            scaledBitmap = PostImageUtil.scaleBitmap(bitmap, (float) maxHeight / (float) sourceHeight);
        }
        int scaledWidth = scaledBitmap.getWidth();
        int scaledHeight = scaledBitmap.getHeight();

        Bitmap formattedBitmap;
        // The scale type is set before loading, but Glide's CenterCrop transform below still
        // shapes the final drawable.
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Tall ratios: above 1.86 the top 60 rows are skipped, 1.25 to 1.86 keeps the top, and
        // 1.05 to 1.25, which was height-fitted, takes a centered column of maxWidth from the top.
        // Wide ratios: below 0.50 the left 40 columns are dropped, 0.50 to 0.72 takes a centered
        // column, and 0.72 to 0.95, which was width-fitted, takes a vertically centered band. In
        // the example, ratio 2.0 keeps rows from 60 on, at most maxHeight of them.
        if (ratio > 1.05) {
            // 高度大于宽度，垂直裁剪
            if (ratio > 1.86) {
                // 跳过顶部60像素，保留上方部分
                formattedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 60, scaledWidth, Math.min(scaledHeight - 60, maxHeight));
            } else if (ratio > 1.25) {
                // 保留上方部分
                formattedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledWidth, Math.min(scaledHeight, maxHeight));
            } else {
                // 水平居中，垂直居上
                formattedBitmap = Bitmap.createBitmap(scaledBitmap,
                        scaledWidth > maxWidth ? (scaledWidth - maxWidth) / 2 : 0, 0,
                        Math.min(scaledWidth, maxWidth), maxHeight);
            }
        } else if (ratio < 0.95) {
            // 横向图
            if (ratio < 0.50) {
                // 左侧裁掉40像素
                formattedBitmap = Bitmap.createBitmap(scaledBitmap, 40, 0, Math.min(scaledWidth - 40, maxWidth), scaledHeight);
            } else if (ratio < 0.72) {
                // 水平居中裁剪
                formattedBitmap = Bitmap.createBitmap(scaledBitmap,
                        scaledWidth > maxWidth ? (scaledWidth - maxWidth) / 2 : 0, 0,
                        Math.min(scaledWidth, maxWidth), maxHeight);
            } else {
                // 居中裁剪
                formattedBitmap = Bitmap.createBitmap(scaledBitmap,
                        0, scaledHeight > maxHeight ? (scaledHeight - maxHeight) / 2 : 0,
                        scaledWidth, Math.min(scaledHeight, maxHeight));
            }
        } else {
            // Ratios from 0.95 to 1.05 are shown as scaled, without cropping.
            formattedBitmap = scaledBitmap;
        }


        // Glide loads the prepared bitmap into this view, shows the moment placeholder both while
        // loading and on error, and rounds the corners by PostImageUtil.cornerRadius after a
        // center crop.
        Glide.with(getContext())
                .load(formattedBitmap)
                // 占位图、错误图与圆角变换
                .apply(new RequestOptions()
                        .placeholder(R.drawable.moment_place_holder)
                        .error(R.drawable.moment_place_holder)
                        .transform(new CenterCrop(),
                                new RoundedCorners(PostImageUtil.cornerRadius)))
                .into(this);
    }

    public void setImageBitmap(Bitmap bitmap, int fitStyle, int maxWidth, int maxHeight) {
        // Only style 1 is handled; any other value leaves the view unchanged.
        if (fitStyle == 1) {
            loadScaledBitmap(bitmap, maxWidth, maxHeight);
        }
    }
}
