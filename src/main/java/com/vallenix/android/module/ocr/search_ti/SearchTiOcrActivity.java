/*
 * Takes a photo and crops it through the shared OCR base activity. It does not run any recognition
 * here. Instead it writes the cropped bytes to a newly created picture path and returns that path
 * to the caller. The screen shows both tip texts and the rotate button.
 */
package com.vallenix.android.module.ocr.search_ti;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.vallenix.android.module.ocr.R;
import com.vallenix.android.module.ocr.base.AbsOcrActivity;
import com.vallenix.android.router.annotation.Route;

import unnamed.FileIOHelper;
import unnamed.PicPathUtils;

@Route("/ocr/search/ti")
public class SearchTiOcrActivity extends AbsOcrActivity {

    @Override
    public void setupViews() {
        super.setupViews();
        captureTipsView.setText(R.string.ocr_search_ti_capture_tips);
        captureTipsView.setVisibility(View.VISIBLE);

        cropTipsView.setText(R.string.ocr_search_ti_crop_tips);
        cropTipsView.setVisibility(View.VISIBLE);

        btnRotate.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCropped(byte[] data) {
        String filePath = PicPathUtils.createPicPath();
        FileIOHelper.writeBytes(filePath, data);
        Intent intent = new Intent();
        // The file is written before the result is set and the activity finishes, so the caller
        // can read the path from the "pic_path" extra.
        intent.putExtra("pic_path", filePath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
