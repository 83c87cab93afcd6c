/*
 * Draws a view into a PNG in the cache directory and opens the share dialog, offering that image
 * together with a title and text. Nothing happens unless the view belongs to an FbActivity and has
 * a non-zero size. A failed write shows a toast and stops before the dialog opens.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shares a word page as a picture: the view is drawn into an image file, which the share dialog
 * then offers to the share channels.
 */
public class WordShareHelper {

    public static void share(View content, String title, String text) {
        Activity activity = ContextUtils.getActivity(content.getContext());
        // A view with zero width or height has not been measured yet, so there is nothing to draw.
        if (!(activity instanceof FbActivity) || content.getWidth() == 0 || content.getHeight() == 0) {
            return;
        }
        FbActivity fbActivity = (FbActivity) activity;
        // The file name is fixed, so each share overwrites the previous image.
        File file = new File(activity.getCacheDir(), "jpb_word_share.png");
        Bitmap bitmap = ScreenshotUtils.drawViewToBitmap(content);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtils.showText("分享图片生成失败");
            return;
        } finally {
            // The bitmap is recycled in every case, whether the write succeeded or failed; it is
            // not used afterwards.
            bitmap.recycle();
        }
        // The share info is built per chosen channel, and every channel points at the same local
        // file path.
        ResultFunction<Integer, ShareTarget.ShareInfoProvider> provider = channel -> {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle(title);
            shareInfo.setText(text);
            shareInfo.setImageUrl(file.getAbsolutePath());
            return ShareHelper.providerOf(shareInfo, channel);
        };
        // The int array lists the channel ids offered, in this order.
        new ShareDialog(activity, fbActivity.getDialogManager(), provider, new int[]{5, 0, 1, 2, 4}).show();
    }
}
