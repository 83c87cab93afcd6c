/*
 * Shows the result of drawing lots, meaning the drawn number and optionally a room group, in a
 * dialog. onCreate inflates the layout, binds the views with ButterKnife and attaches the click
 * listener to the start button. bindLots then swaps in the success images and fills the text.
 * bindLots needs the bound views, so it must run only after onCreate.
 */
package com.vallenix.android.module.interview_jams.prepare;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.prepare.data.DrawLots;

import unnamed.BaseDialog;
import androidx.constraintlayout.widget.ConstraintSet;

public class DrawLotsDialog extends BaseDialog {
    @BindView(R.id.bg)
    public ImageView background;
    @BindView(R.id.group)
    public TextView group;
    @BindView(R.id.number)
    public TextView number;
    @BindView(R.id.group_view)
    public Group groupView;
    @BindView(R.id.number_view)
    public Group numberView;
    @BindView(R.id.end_line)
    public Guideline endGuideLine;
    @BindView(R.id.divide_line)
    public View divideLine;
    @BindView(R.id.start_draw_lots)
    public ImageView startDrawLots;

    /**
     * Kept so bindLots can clone and reapply its constraints; it stays null until onCreate runs.
     */
    public ConstraintLayout layout;
    public View.OnClickListener clickListener;

    public DrawLotsDialog(
            @NonNull Context context, @NonNull DialogManager dialogManager,
            View.OnClickListener clickListener) {
        // Passes null as the base dialog's third argument.
        super(context, dialogManager,null);
        this.clickListener = clickListener;
    }

    /**
     * When there is no room draw to show, the group view's visibility is left unchanged and the
     * number is stretched into the space it would use.
     */
    public void bindLots(@NonNull DrawLots lots) {
        background.setImageResource(R.drawable.interview_jams_draw_lots_success_bg);
        number.setText(lots.getDisDrawIndex());
        startDrawLots.setImageResource(R.drawable.interview_jams_draw_lots_ok_bg);
        if (lots.isShowRoomDraw()) {
            group.setText(lots.getDisRoomDraw());
            groupView.setVisibility(View.VISIBLE);
        } else {
            ConstraintSet b = new ConstraintSet();
            // Cloning the current constraints first means applyTo changes only the one connection
            // below and keeps the rest of the layout.
            b.clone(layout);
            // 7: the end side, on both the number view and the guideline
            b.connect(number.getId(), 7, endGuideLine.getId(), 7);
            b.applyTo(layout);
            // Colour 0 is fully transparent, which hides the divider without changing the layout.
            divideLine.setBackgroundColor(0);
        }
        numberView.setVisibility(View.VISIBLE);
    }

    /**
     * Only stores the listener; the button receives it in onCreate, so a call made after onCreate
     * does not change the button's handler.
     */
    public DrawLotsDialog setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.interview_jams_draw_lots_dialog, null);
        setContentView(layout);
        // Binding must come after setContentView, because the views are looked up inside the
        // inflated layout.
        ButterKnife.bind(this, layout);
        startDrawLots.setOnClickListener(clickListener);
    }
}
