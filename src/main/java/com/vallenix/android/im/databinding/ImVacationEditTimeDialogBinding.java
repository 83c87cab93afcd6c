/*
 * Binds a dialog layout with a FrameLayout root. The root contains a ConstraintLayout content
 * area, title, cancel and action texts, and two LinearLayouts, dateWheelList and timeWheelList.
 * inflate loads im_vacation_edit_time_dialog and sends the root to bind, which resolves six
 * children by id and builds the holder. rootFrame is the root itself rather than a looked-up
 * child.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImVacationEditTimeDialogBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;

    @NonNull public final TextView action;

    @NonNull public final TextView cancel;

    @NonNull public final ConstraintLayout contentContainer;

    /**
     * Held only as a LinearLayout container; this class adds nothing to it.
     */
    @NonNull public final LinearLayout dateWheelList;

    /**
     * The same object as rootView. bind assigns it from the root by a cast, so it is never
     * reported missing.
     */
    @NonNull public final FrameLayout rootFrame;

    @NonNull public final LinearLayout timeWheelList;

    @NonNull public final TextView title;

    /**
     * Parameters mirror the field order, and the root arrives twice, as rootView and as rootFrame.
     */
    public ImVacationEditTimeDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView action,
                                            @NonNull TextView cancel, @NonNull ConstraintLayout contentContainer,
                                            @NonNull LinearLayout dateWheelList, @NonNull FrameLayout rootFrame,
                                            @NonNull LinearLayout timeWheelList, @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.cancel = cancel;
        this.contentContainer = contentContainer;
        this.dateWheelList = dateWheelList;
        this.rootFrame = rootFrame;
        this.timeWheelList = timeWheelList;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImVacationEditTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImVacationEditTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root rather than the parent.
        // The manual addView below attaches it only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.im_vacation_edit_time_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImVacationEditTimeDialogBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // The lookup order is action, cancel, content_container, date_wheel_list, time_wheel_list,
        // title. If only title is missing, all five earlier checks pass and the message names
        // title.
        missingId: {
            id = R.id.action;
            TextView action = rootView.findViewById(id);
            if (action == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.content_container;
            ConstraintLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.date_wheel_list;
            LinearLayout dateWheelList = rootView.findViewById(id);
            if (dateWheelList == null) {
                break missingId;
            }

            // Placed between lookups, this cast throws ClassCastException for a root that is not a
            // FrameLayout, before time_wheel_list and title are checked. It leaves id unchanged.
            FrameLayout rootFrame = (FrameLayout) rootView;

            id = R.id.time_wheel_list;
            LinearLayout timeWheelList = rootView.findViewById(id);
            if (timeWheelList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ImVacationEditTimeDialogBinding((FrameLayout) rootView, action, cancel,
                    contentContainer, dateWheelList, rootFrame, timeWheelList, title);
        }
        // id still holds the value set just before the failing lookup, so the name matches the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
