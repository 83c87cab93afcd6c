/*
 * Binds a purchase record item laid out in a root ConstraintLayout. It holds labelled time and
 * payment values, a status, title text, two divider lines and two text actions. inflate builds the
 * tree and passes it to bind. bind resolves all fourteen children in a fixed order. It returns a
 * binding only when every one is present, so each public field is non-null for as long as the
 * instance exists.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.studyroom.R;
import androidx.viewbinding.ViewBinding;

public final class StudyroomPurchaseItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView arriveTime;

    @NonNull
    public final TextView arriveTimeTitle;

    @NonNull
    public final TextView bookTime;

    @NonNull
    public final TextView bookTimeTitle;

    @NonNull
    public final View bottomDivideLine;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView forward;

    @NonNull
    public final TextView payment;

    @NonNull
    public final TextView paymentTitle;

    @NonNull
    public final TextView purchaseTime;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final View titleDivideLine;

    /**
     * The constructor stores the views as given without checking them. bind is the path that
     * guarantees each one was actually found.
     */
    public StudyroomPurchaseItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView arriveTime, @NonNull TextView arriveTimeTitle,
            @NonNull TextView bookTime, @NonNull TextView bookTimeTitle,
            @NonNull View bottomDivideLine, @NonNull TextView cancel, @NonNull TextView forward,
            @NonNull TextView payment, @NonNull TextView paymentTitle,
            @NonNull TextView purchaseTime, @NonNull TextView status, @NonNull TextView subTitle,
            @NonNull TextView title, @NonNull View titleDivideLine) {
        this.rootView = rootView;
        this.arriveTime = arriveTime;
        this.arriveTimeTitle = arriveTimeTitle;
        this.bookTime = bookTime;
        this.bookTimeTitle = bookTimeTitle;
        this.bottomDivideLine = bottomDivideLine;
        this.cancel = cancel;
        this.forward = forward;
        this.payment = payment;
        this.paymentTitle = paymentTitle;
        this.purchaseTime = purchaseTime;
        this.status = status;
        this.subTitle = subTitle;
        this.title = title;
        this.titleDivideLine = titleDivideLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyroomPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyroomPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so the item root, not the parent, is what gets
        // bound. When attachToParent is true the parent must be non-null.
        View root = inflater.inflate(R.layout.studyroom_purchase_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyroomPurchaseItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each lookup overwrites id before it runs, so a break leaves id on the view that failed.
        // With fourteen checks in field order, a layout missing both payment and title reports
        // payment, since it comes first.
        missingId: {
            id = R.id.arrive_time;
            TextView arriveTime = rootView.findViewById(id);
            if (arriveTime == null) {
                break missingId;
            }

            id = R.id.arrive_time_title;
            TextView arriveTimeTitle = rootView.findViewById(id);
            if (arriveTimeTitle == null) {
                break missingId;
            }

            id = R.id.book_time;
            TextView bookTime = rootView.findViewById(id);
            if (bookTime == null) {
                break missingId;
            }

            id = R.id.book_time_title;
            TextView bookTimeTitle = rootView.findViewById(id);
            if (bookTimeTitle == null) {
                break missingId;
            }

            id = R.id.bottom_divide_line;
            View bottomDivideLine = rootView.findViewById(id);
            if (bottomDivideLine == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.forward;
            TextView forward = rootView.findViewById(id);
            if (forward == null) {
                break missingId;
            }

            id = R.id.payment;
            TextView payment = rootView.findViewById(id);
            if (payment == null) {
                break missingId;
            }

            id = R.id.payment_title;
            TextView paymentTitle = rootView.findViewById(id);
            if (paymentTitle == null) {
                break missingId;
            }

            id = R.id.purchase_time;
            TextView purchaseTime = rootView.findViewById(id);
            if (purchaseTime == null) {
                break missingId;
            }

            id = R.id.status;
            // In this layout status is looked up as a TextView, so a view of another class under
            // this id fails the assignment with ClassCastException.
            TextView status = rootView.findViewById(id);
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

            id = R.id.title_divide_line;
            View titleDivideLine = rootView.findViewById(id);
            if (titleDivideLine == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so it must be a ConstraintLayout.
            return new StudyroomPurchaseItemBinding((ConstraintLayout) rootView, arriveTime,
                    arriveTimeTitle, bookTime, bookTimeTitle, bottomDivideLine, cancel, forward,
                    payment, paymentTitle, purchaseTime, status, subTitle, title, titleDivideLine);
        }
        // The failing id is converted to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
