/*
 * Loads the avatar with Glide as a circle-cropped bitmap, sized from the text view's text size. On
 * arrival it rebuilds the text as an image span followed by the comment. Nothing happens if the
 * activity is gone or finishing, or if there is no avatar URL.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts the teacher's round avatar in front of a teacher comment. The text is shown at once; the
 * avatar is added when it has loaded, and only if the view still shows the same comment.
 */
public final class TeacherAvatarHelper {

    public static void bindComment(Activity activity, TextView textView, String comment, String avatarUrl) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(avatarUrl)) {
            return;
        }
        // Avatar edge is one and a half times the text size, e.g. 40px text gives a 60px square.
        int size = (int) (textView.getTextSize() * 1.5f);
        Glide.with(activity).asBitmap().load(avatarUrl).circleCrop().override(size, size)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Recycled views may show another comment by now, so the avatar is applied
                        // only while the text still equals this comment. Once applied, the two
                        // leading spaces make later comparisons unequal.
                        if (!TextUtils.equals(textView.getText(), comment)) {
                            return;
                        }
                        Drawable avatar = new BitmapDrawable(activity.getResources(), resource);
                        avatar.setBounds(0, 0, size, size);
                        // The first space is covered by the image, and the second leaves a gap
                        // before the comment.
                        SpannableStringBuilder text = new SpannableStringBuilder("  ");
                        text.setSpan(new ImageSpan(avatar, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text.append(comment);
                        textView.setText(text);
                    }

                    // The span holds its own drawable, so nothing is undone when Glide clears the
                    // load.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
