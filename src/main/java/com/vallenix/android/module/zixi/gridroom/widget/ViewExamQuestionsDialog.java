/*
 * Builds a dialog that lists question numbers in a horizontal strip and shows the content of the
 * tapped question. All inflating, binding and adapter setup happens in the constructor, so
 * setQuestions, showQuestion and setNumberListVisible work right after construction, and onCreate
 * adds nothing. Questions go from setQuestions into QuestionNumAdapter, whose tap callback hands a
 * question back to showQuestion. The hint view stands in for content both when the list is empty
 * and when a tapped question is hidden.
 */
package com.vallenix.android.module.zixi.gridroom.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.gridroom.data.Question;
import com.vallenix.android.ubb.UbbView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BaseDialog;
import unnamed.DensityUtils;
import unnamed.QuestionNumAdapter;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;

public class ViewExamQuestionsDialog extends BaseDialog {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.close_btn)
    public ImageView closeBtn;
    @BindView(R.id.number_list)
    public RecyclerView numberRecyclerView;
    @BindView(R.id.content)
    public UbbView content;
    @BindView(R.id.date_views)
    public Group contentViews;
    @BindView(R.id.hint)
    public TextView hint;
    public QuestionNumAdapter adapter;

    public ViewExamQuestionsDialog(@NonNull Context context, DialogManager dialogManager, boolean cancelable) {
        super(context, dialogManager, null);
        setCancelable(cancelable);

        applyBottomSheetStyle(this);
        View contentView = LayoutInflater.from(context).inflate(R.layout.zixi_live_view_questions_dialog, null, false);
        setContentView(contentView);
        // The params are read only after setContentView, because a view inflated with a null root
        // has no layout params until the window adds it. The height becomes four fifths of the
        // screen, with the division done first: 2340 px gives 468 * 4 = 1872 px.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.height = (ScreenUtils.getScreenHeight() / 5) * 4;
        ButterKnife.bind(this, contentView);
        // Null questions from the adapter are ignored.
        adapter = new QuestionNumAdapter(question -> {
            if (question != null) {
                showQuestion(question);
            }
        });
        numberRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        numberRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public int spacing = DensityUtils.dp(15.0f);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 15 dp goes before every number except the first, so the strip starts flush and
                // the numbers sit 15 dp apart.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = spacing;
                }
            }
        });
        numberRecyclerView.setAdapter(adapter);
        closeBtn.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * The adapter's count after the update decides the view: any question shows the content group,
     * and none shows only the hint.
     */
    public void setQuestions(List<Question> questions) {
        adapter.setQuestions(questions);
        if (adapter.getItemCount() > 0) {
            contentViews.setVisibility(View.VISIBLE);
            hint.setVisibility(View.GONE);
        } else {
            contentViews.setVisibility(View.GONE);
            hint.setVisibility(View.VISIBLE);
        }
    }

    public void showQuestion(@NonNull Question question) {
        // A hidden question gets a toast, and the hint replaces the content view; a visible one
        // hides the hint and renders its UBB content.
        if (question.visible()) {
            hint.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            content.setUbb(question.getContent());
        } else {
            ToastUtils.show("老师暂未开放本题目");
            hint.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        }
    }

    public void setNumberListVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the strip also gives up its space in the layout.
        numberRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
