/*
 * Wraps the views of the im_quick_ask_pre_send_view layout in one object, with a final, typed
 * field per view, so callers reach them without repeated lookups. Either inflate overload creates
 * the layout and passes its root to bind. bind finds seven required child ids under that root,
 * casts each to its expected widget type and hands them, with the root, to the constructor. A
 * missing id stops binding with a NullPointerException that names the resource, and a view of
 * another type fails its cast with ClassCastException. Each call returns a new instance around the
 * views it was given.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

/**
 * The constructor stores its arguments without checks, so code that builds an instance directly
 * rather than through bind must pass views that really belong to this layout.
 */
public final class ImQuickAskPreSendViewBinding implements ViewBinding {
        /**
         * bind casts the view it receives to FrameLayout, so the layout's top element has to stay
         * a FrameLayout for binding to succeed.
         */
        @NonNull
        public final FrameLayout rootView;    // 根视图
        @NonNull
        public final ConstraintLayout quickAskArea;
        @NonNull
        public final RoundCornerButton quickAskCancel;
        @NonNull
        public final EditText quickAskContent;
        @NonNull
        public final LinearLayout quickAskContentArea;
        @NonNull
        public final TextView quickAskContentLength;
        @NonNull
        public final TextView quickAskSend;
        @NonNull
        public final TextView quickAskTip;

        public ImQuickAskPreSendViewBinding(
                @NonNull FrameLayout rootView,
                @NonNull ConstraintLayout quickAskArea,
                @NonNull RoundCornerButton quickAskCancel,
                @NonNull EditText quickAskContent,
                @NonNull LinearLayout quickAskContentArea,
                @NonNull TextView quickAskContentLength,
                @NonNull TextView quickAskSend,
                @NonNull TextView quickAskTip)
        {
            this.rootView = rootView;
            this.quickAskArea = quickAskArea;
            this.quickAskCancel = quickAskCancel;
            this.quickAskContent = quickAskContent;
            this.quickAskContentArea = quickAskContentArea;
            this.quickAskContentLength = quickAskContentLength;
            this.quickAskSend = quickAskSend;
            this.quickAskTip = quickAskTip;
        }


        @Override
        @NonNull
        public FrameLayout getRoot(){
            return rootView;
        }

        /**
         * With a null parent the inflater has no container to build layout params from, so the
         * root's XML layout attributes are not applied and the caller must attach it with params
         * of its own.
         */
        @NonNull
        public static ImQuickAskPreSendViewBinding inflate(
                @NonNull LayoutInflater inflater){
            return  inflate(inflater,null,false);
        }


        @NonNull
        public static ImQuickAskPreSendViewBinding inflate(
                @NonNull LayoutInflater inflater,
                @Nullable ViewGroup parent,
                boolean attachToParent) {
            // Passing false makes inflate return the inflated root itself, which bind needs;
            // passing true would return the parent instead, and bind would then cast the parent.
            View root = inflater.inflate(R.layout.im_quick_ask_pre_send_view,parent,false);
            if (attachToParent) {
                // parent must be non-null whenever attachToParent is true, since this call is made
                // on it directly.
                parent.addView(root);
            }
            return bind(root);
        }

        /**
         * The ids are checked in a fixed order, and the first one not found ends binding, so the
         * exception names the earliest missing view in that order; findViewById also matches
         * rootView itself, so an id placed on the root would be accepted.
         */
        @NonNull
        public static ImQuickAskPreSendViewBinding bind(@NonNull View rootView) {
            int id;
            View viewBinding;

            // 绑定 quick_ask_area
            id = R.id.quick_ask_area;
            if ((viewBinding = rootView.findViewById(id)) == null) {
                throw missingView(rootView, id);
            }
            ConstraintLayout quickAskArea = (ConstraintLayout) viewBinding; // 类型需与视图一致

            // 绑定 quick_ask_cancel
            id = R.id.quick_ask_cancel;
            if ((viewBinding = rootView.findViewById(id)) == null) {
                throw missingView(rootView, id);
            }
            RoundCornerButton quickAskCancel = (RoundCornerButton) viewBinding;

            // 绑定 quick_ask_content
            id = R.id.quick_ask_content;
            if ((viewBinding = rootView.findViewById(id)) == null) {
                throw missingView(rootView, id);
            }
            EditText quickAskContent = (EditText) viewBinding;

            // 绑定 quick_ask_content_area
            id = R.id.quick_ask_content_area;
            if ((viewBinding = rootView.findViewById(id)) == null) {
                throw missingView(rootView, id);
            }
            LinearLayout quickAskContentArea = (LinearLayout) viewBinding;

            // 绑定 quick_ask_content_length
            id = R.id.quick_ask_content_length;
            if ((viewBinding = rootView.findViewById(id)) == null) {
                throw missingView(rootView, id);
            }
            TextView quickAskContentLength = (TextView) viewBinding;

            // 绑定 quick_ask_send
            id = R.id.quick_ask_send;
            if ((viewBinding = rootView.findViewById(id)) == null) {
                throw missingView(rootView, id);
            }
            TextView quickAskSend = (TextView) viewBinding;

            // 绑定 quick_ask_tip
            id = R.id.quick_ask_tip;
            if ((viewBinding = rootView.findViewById(id)) == null) {
                throw missingView(rootView, id);
            }
            TextView quickAskTip = (TextView) viewBinding;

            // 所有视图绑定完成后，返回 Binding 对象
            return new ImQuickAskPreSendViewBinding(
                    (FrameLayout) rootView,  // 根视图
                    quickAskArea,
                    quickAskCancel,
                    quickAskContent,
                    quickAskContentArea,
                    quickAskContentLength,
                    quickAskSend,
                    quickAskTip
            );
        }

        // 缺少必需视图时的异常
        private static NullPointerException missingView(View rootView, int id) {
            // Resolving the name needs the id to exist in the resources, which holds for ids taken
            // from R.id.
            String resourceName = rootView.getResources().getResourceName(id);
            // The exception is returned rather than thrown, so each caller writes its own throw;
            // getResourceName yields the package:type/entry form, so a missing send view gives the
            // prefix followed by something like package:id/quick_ask_send.
            return new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
