/*
 * Panel that inflates the my-answer layout and binds a text view and a zoomable smartpen image
 * view. It disposes loadSubscription when its host activity is destroyed. This hook is installed
 * only when the context resolves to an activity that is a LifecycleOwner.
 */
package com.vallenix.android.essay.feature.exercise.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.essay.module.R;

import unnamed.ActivityUtils;
import io.reactivex.disposables.Disposable;

public class EssayMyAnswerPanel extends FbLinearLayout {
    @BindView(R.id.my_answer_view)
    public TextView myAnswerView;

    @BindView(R.id.question_answer_smartpen)
    public SubsamplingScaleImageView smartpenView;

    public Disposable loadSubscription;

    public EssayMyAnswerPanel(Context context) {
        super(context);
    }

    public EssayMyAnswerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EssayMyAnswerPanel(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.essay_my_answer_panel, this, true);
        ButterKnife.bind(this);

        // Views are bound before this lookup, so a panel with no activity, or with one that is not
        // a LifecycleOwner, still works, but nothing disposes its subscription.
        Activity rawActivity = ActivityUtils.getActivityFromContext(getContext());
        if (rawActivity == null) {
            return;
        }
        if (rawActivity instanceof LifecycleOwner) {
            ((LifecycleOwner) rawActivity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    // Disposes whatever Disposable is stored when the activity is destroyed; the
                    // null check covers the case where none was stored.
                    if (loadSubscription != null) {
                        loadSubscription.dispose();
                    }
                }
            });
        }
    }

}
