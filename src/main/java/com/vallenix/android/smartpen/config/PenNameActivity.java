/*
 * Loads the current pen once in onCreate; without one, the input is disabled and no save action is
 * installed. With a pen, the title bar's right button trims the input and rejects empty or
 * overlong names with a toast. Otherwise it stores the alias on the pen, saves it through
 * PenManager and closes the screen.
 */
package com.vallenix.android.smartpen.config;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.smartpen.R;
import com.vallenix.android.smartpen.manager.Pen;

import unnamed.PenManager;
import unnamed.CurrentPenManager;
import unnamed.ToastUtils;

/**
 * Renames the connected pen.
 */
@Route("/smartpen/config/name")
public class PenNameActivity extends BaseActivity {

    /**
     * Counted in UTF-16 chars of the trimmed name, and checked here only when saving.
     */
    public static final int MAX_LENGTH = 20;

    public EditText nameInput;

    @Override
    public int getLayoutResId() {
        return R.layout.smartpen_name_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nameInput = findViewById(R.id.smartpen_name_input);
        TextView tipView = findViewById(R.id.smartpen_name_tip);
        TitleBar titleBar = findViewById(R.id.title_bar);
        Pen pen = CurrentPenManager.getInstance().getCurrentPen();
        if (pen == null) {
            nameInput.setEnabled(false);
            tipView.setText("未连接智能笔");
            return;
        }
        nameInput.setText(pen.alias);
        // Puts the cursor after the current name.
        nameInput.setSelection(nameInput.getText().length());
        tipView.setText(String.format("最多%d个字", MAX_LENGTH));
        titleBar.setRightText("保存");
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                // Trimming first means a name of only spaces counts as empty. Example: "  Pen  "
                // is saved as "Pen", length 3.
                String name = nameInput.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("名称不能为空");
                    return;
                }
                if (name.length() > MAX_LENGTH) {
                    ToastUtils.showShort(String.format("名称最多%d个字", MAX_LENGTH));
                    return;
                }
                pen.alias = name;
                PenManager.getInstance().savePen(pen);
                finish();
            }
        });
    }
}
