/*
 * Binds a purchase card layout: a root ConstraintLayout with title, subtitle, content, price and
 * period text, a divider, a label flow layout, a rounded status image and a layout barrier.
 * inflate builds the tree and passes it to bind. bind checks nine children by id in a fixed order
 * and throws on the first one missing. The container field gets no lookup of its own and is filled
 * from the root.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.ui.FbFlowLayout;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class StudyroomPurchaseCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView applicablePeriod;

    @NonNull
    public final View cardDividerLine;

    /**
     * This always refers to the same object as rootView, since bind passes the root for both
     * fields.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView content;

    @NonNull
    public final FbFlowLayout labelList;

    @NonNull
    public final TextView price;

    @NonNull
    public final SelectableRoundedImageView status;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final Barrier topContentBarrier;

    public StudyroomPurchaseCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView applicablePeriod, @NonNull View cardDividerLine,
            @NonNull ConstraintLayout container, @NonNull TextView content,
            @NonNull FbFlowLayout labelList, @NonNull TextView price,
            @NonNull SelectableRoundedImageView status, @NonNull TextView subTitle,
            @NonNull TextView title, @NonNull Barrier topContentBarrier) {
        this.rootView = rootView;
        this.applicablePeriod = applicablePeriod;
        this.cardDividerLine = cardDividerLine;
        this.container = container;
        this.content = content;
        this.labelList = labelList;
        this.price = price;
        this.status = status;
        this.subTitle = subTitle;
        this.title = title;
        this.topContentBarrier = topContentBarrier;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyroomPurchaseCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyroomPurchaseCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so the card's own root is returned, and it is added to the
        // parent only when asked. The parent must be non-null in that case.
        View root = inflater.inflate(R.layout.studyroom_purchase_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyroomPurchaseCardBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The views are checked in field order. If several are absent, only the earliest one is
        // reported, for example applicable_period before price.
        missingId: {
            id = R.id.applicable_period;
            TextView applicablePeriod = rootView.findViewById(id);
            if (applicablePeriod == null) {
                break missingId;
            }

            id = R.id.card_divider_line;
            View cardDividerLine = rootView.findViewById(id);
            if (cardDividerLine == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.label_list;
            FbFlowLayout labelList = rootView.findViewById(id);
            if (labelList == null) {
                break missingId;
            }

            id = R.id.price;
            // The price view must be a TextView; a view of another class under this id throws
            // ClassCastException rather than reaching the missing-view message.
            TextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.status;
            SelectableRoundedImageView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_content_barrier;
            // The barrier is a ConstraintLayout helper with no visible content, yet it is still
            // required: without it, bind throws like it does for any other view.
            Barrier topContentBarrier = rootView.findViewById(id);
            if (topContentBarrier == null) {
                break missingId;
            }

            // The container is the root layout itself.
            return new StudyroomPurchaseCardBinding((ConstraintLayout) rootView, applicablePeriod,
                    cardDividerLine, (ConstraintLayout) rootView, content, labelList, price, status,
                    subTitle, title, topContentBarrier);
        }
        // getResourceName converts the id held at the failed step into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
