/*
 * Shows a text string passed in by route on its own screen and offers two actions on it. One
 * copies the whole string to the clipboard. The other draws the laid-out TextView onto a white
 * bitmap and inserts that image into the device's media store. The text is set once in onCreate,
 * and both click handlers read that same field and finish by sending an analytics click event.
 */
package com.vallenix.android.im.chat.subpage.text;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ToastUtils;

@Route("/im/viewLongText")
public class ViewLongTextActivity extends BaseActivity {

    @BindView(R.id.long_text_content)
    public TextView longTextContent;

    @BindView(R.id.copy_long_text)
    public View copyLongText;

    @BindView(R.id.save_as_img)
    public View saveAsImg;

    /**
     * Route parameter used both as the displayed text and as the clipboard payload, so copying
     * always takes the full string whatever part is on screen.
     */
    @RequestParam
    public String content;

    @Override
    public int getLayoutResId() {
        return R.layout.im_chat_view_long_text_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        longTextContent.setText(content);

        copyLongText.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", content));
            ToastUtils.toast("已复制");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        saveAsImg.setOnClickListener(v -> {
            // Sized to the TextView's current width and height; the canvas is filled white before
            // the view draws because a new ARGB_8888 bitmap starts fully transparent.
            Bitmap bitmap = Bitmap.createBitmap(longTextContent.getWidth(), longTextContent.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            longTextContent.draw(canvas);
            // The current time in milliseconds is appended so each saved image gets its own title.
            MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "墨点im_" + System.currentTimeMillis(), "文字长图");
            ToastUtils.toast("已保存至系统相册");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
