/*
 * Shows a dialog with demo pictures of studying in a shared room, swiped one page at a time, and a
 * button to go on. The button dismisses the dialog and then calls onPositiveClick. Closing the
 * dialog by cancelling calls onCancel instead. The layout is built in code in onCreate.
 */
package com.vallenix.android.module.coroom.coroom;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.coroom.R;

import unnamed.BaseDialog;
import unnamed.ConfirmCancelListener;
import unnamed.DimenUtils;

/**
 * Shows how studying in a shared room looks (demo pictures, swiped one by one) before taking a
 * seat: going on confirms, closing cancels.
 */
public class ShowImageListDialog extends BaseDialog {
    /**
     * The adapter shows exactly these pictures, one page each, in this order.
     */
    public static final int[] DEMO_IMAGES = {R.drawable.coroom_room_study_demo1, R.drawable.coroom_room_study_demo2};

    public final ConfirmCancelListener listener;

    public ShowImageListDialog(@NonNull Activity activity, DialogManager dialogManager, ConfirmCancelListener listener) {
        super(activity, dialogManager, null);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = DimenUtils.dpToPx(16);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        RecyclerView images = new RecyclerView(getContext());
        images.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Snaps the horizontal list so each swipe stops on a single picture.
        new PagerSnapHelper().attachToRecyclerView(images);
        images.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.coroom_study_room_image_list_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView.findViewById(R.id.image)).setImageResource(DEMO_IMAGES[position]);
            }

            @Override
            public int getItemCount() {
                return DEMO_IMAGES.length;
            }
        });
        root.addView(images);

        TextView confirmView = new TextView(getContext());
        confirmView.setText("我知道了，去占座");
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setPadding(0, padding, 0, 0);
        confirmView.setOnClickListener(v -> {
            // Dismissing does not fire the cancel listener, so a confirm never also reports
            // onCancel.
            dismiss();
            if (listener != null) {
                listener.onPositiveClick();
            }
        });
        root.addView(confirmView);
        setContentView(root);
        // Runs only when the dialog is cancelled, for example by the back key, and not after the
        // confirm button's dismiss.
        setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }
}
