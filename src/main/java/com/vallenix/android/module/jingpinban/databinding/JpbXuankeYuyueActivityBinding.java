/*
 * Binds the yuyue activity layout, combining direct view fields with three child bindings for
 * included item layouts. For each included item, bind looks up its root by id and passes it to
 * that item binding's own bind, so a view missing inside an included layout fails there with that
 * binding's message. The outer root is kept as a plain View without a cast, so any root type is
 * accepted.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class JpbXuankeYuyueActivityBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final RecyclerView dayTimeList;
    /**
     * Child binding built from the view found at intervals_item. Its own fields reach the views
     * inside that included layout.
     */
    @NonNull
    public final JpbXuankeYuyueIntervalItemBinding intervalsItem;
    @NonNull
    public final JpbXuankeYuyueLectureTimeItemBinding lectureTimeItem;
    @NonNull
    public final JpbXuankeYuyueTipItemBinding selectTipItem;
    @NonNull
    public final RoundCornerButton submitBtn;
    @NonNull
    public final FrameLayout submitBtnContainer;
    @NonNull
    public final TitleBar titleBar;

    public JpbXuankeYuyueActivityBinding(@NonNull View rootView, @NonNull RecyclerView dayTimeList, @NonNull JpbXuankeYuyueIntervalItemBinding intervalsItem, @NonNull JpbXuankeYuyueLectureTimeItemBinding lectureTimeItem, @NonNull JpbXuankeYuyueTipItemBinding selectTipItem, @NonNull RoundCornerButton submitBtn, @NonNull FrameLayout submitBtnContainer, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.dayTimeList = dayTimeList;
        this.intervalsItem = intervalsItem;
        this.lectureTimeItem = lectureTimeItem;
        this.selectTipItem = selectTipItem;
        this.submitBtn = submitBtn;
        this.submitBtnContainer = submitBtnContainer;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbXuankeYuyueActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbXuankeYuyueActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so the binding is built from
        // the same root whichever way attachToParent is set.
        View root = inflater.inflate(R.layout.jpb_xuanke_yuyue_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbXuankeYuyueActivityBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.day_time_list;
            RecyclerView dayTimeList = (RecyclerView) rootView.findViewById(id);
            if (dayTimeList == null) {
                break missingId;
            }

            id = R.id.intervals_item;
            // Looked up as plain View because the next step needs only a root for the nested bind.
            View intervalsItem = rootView.findViewById(id);
            if (intervalsItem == null) {
                break missingId;
            }
            // The nested bind runs as soon as its root is found. If it throws, the exception comes
            // from the item binding and the lookups below never run.
            JpbXuankeYuyueIntervalItemBinding binding_intervalsItem = JpbXuankeYuyueIntervalItemBinding.bind(intervalsItem);

            id = R.id.lecture_time_item;
            View lectureTimeItem = rootView.findViewById(id);
            if (lectureTimeItem == null) {
                break missingId;
            }
            // Same two-step pattern: the outer id check proves the included view exists, and the
            // nested bind proves its contents do.
            JpbXuankeYuyueLectureTimeItemBinding binding_lectureTimeItem = JpbXuankeYuyueLectureTimeItemBinding.bind(lectureTimeItem);

            id = R.id.select_tip_item;
            View selectTipItem = rootView.findViewById(id);
            if (selectTipItem == null) {
                break missingId;
            }
            JpbXuankeYuyueTipItemBinding binding_selectTipItem = JpbXuankeYuyueTipItemBinding.bind(selectTipItem);

            id = R.id.submit_btn;
            RoundCornerButton submitBtn = (RoundCornerButton) rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.submit_btn_container;
            FrameLayout submitBtnContainer = (FrameLayout) rootView.findViewById(id);
            if (submitBtnContainer == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // rootView is passed uncast, unlike in the other bindings here, so this constructor
            // call cannot fail on the root's type.
            return new JpbXuankeYuyueActivityBinding(rootView, dayTimeList, binding_intervalsItem,
                    binding_lectureTimeItem, binding_selectTipItem, submitBtn, submitBtnContainer,
                    titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
