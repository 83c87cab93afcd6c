/*
 * A full-width popup that lists quizzes, shown at the bottom of the screen while the activity
 * window is dimmed. The constructor inflates the content and registers the popup as an observer of
 * the activity's lifecycle. It also wires QuizAdapter so that picking a row reports it to the
 * caller's listener and closes the popup. showAnchored dims the window, shows the popup, marks the
 * entry whose id matches the selected one and loads the list. dismiss restores full window alpha.
 * The popup closes on pause and drops its activity and view references on destroy.
 */
package com.vallenix.android.module.vip.cram.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.cram.data.CramItemBean.QuizsBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;

public class QuizPopupWindow extends PopupWindow implements LifecycleObserver {
    public FbActivity activity;
    public View contentView;
    public RecyclerView recyclerView;
    public QuizAdapter adapter = new QuizAdapter();
    private List<QuizsBean> data = new ArrayList<>();

    public QuizPopupWindow(FbActivity activity, OnQuizSelectListener listener) {
        super(activity);
        this.activity = activity;
        // Registering here makes the lifecycle call onPause and onDestroy below.
        activity.getLifecycle().addObserver(this);

        contentView = LayoutInflater.from(activity).inflate(R.layout.vip_cram_quiz_select_popup, null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The caller hears of the selection before the popup closes.
        adapter.setListener(item -> {
            listener.onQuizSelected(item);
            dismiss();
        });
        contentView.findViewById(R.id.closeBtn).setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        setContentView(contentView);
        this.setBackgroundDrawable(null);
        // An outside-touchable, focusable popup can be closed by tapping outside it or with the
        // back key.
        setOutsideTouchable(true);
        this.setFocusable(true);
    }

    /**
     * Sets the window to half alpha, which dismiss sets back to full. A second show call is posted
     * to run after layout, with the content's measured height as its offset.
     */
    public void showAnchored(View anchor, List<QuizsBean> data, QuizsBean selectedItem) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;

        activity.getWindow().setAttributes(lp);
        showAtLocation(anchor, Gravity.BOTTOM, 0, -10);
        contentView.post(() -> {
            showAtLocation(anchor, Gravity.BOTTOM, 0, -contentView.getHeight());
        });
        // data and selectedItem must be non-null. Only entries whose id equals selectedItem's id
        // are marked; for example, selected id 5 marks just the entries with id 5.
        for (int i = 0; i < data.size(); i++) {
            QuizsBean item = data.get(i);
            item.setLocalSelected(selectedItem.getId() == item.getId());
        }
        adapter.setQuizs(data);
    }

    /**
     * Restores full window alpha before closing; this runs for the close button, a row selection
     * and a pause.
     */
    @Override
    public void dismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
        super.dismiss();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        activity = null;
        contentView = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        dismiss();
    }

    public static final class QuizAdapter extends RecyclerView.Adapter {
        public List<QuizsBean> quizs = new ArrayList<QuizsBean>();
        public OnQuizSelectListener listener;

        @Override
        public int getItemCount() {
            return quizs.size();
        }

        /**
         * A null list keeps the current entries but still refreshes the rows.
         */
        public void setQuizs(List<QuizsBean> quizs) {
            if (quizs != null) {
                this.quizs = quizs;
            }
            notifyDataSetChanged();
        }

        public void setListener(OnQuizSelectListener listener) {
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ItemHolder) {
                ItemHolder itemHolder = (ItemHolder) holder;
                itemHolder.bind(quizs.get(position), listener);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(parent);
        }
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        public OnQuizSelectListener listener;
        /**
         * Text colours for the marked entry and for all others.
         */
        public final int selectedColor = Color.parseColor("#1B2126");
        public final int unselectedColor = Color.parseColor("#8A9095");

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is clickable. It reads the bean from the tag set in bind and passes it
            // to the adapter's listener.
            itemView.setOnClickListener(view -> {
                QuizsBean quizsBean = (QuizsBean) itemView.getTag();
                listener.onQuizSelected(quizsBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        public ItemHolder(@NonNull ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_cram_quiz_select_popup_item, parent, false));
        }

        public void bind(QuizsBean item, OnQuizSelectListener listener) {
            if (item == null) {
                return;
            }

            boolean chosen = item.isLocalSelected();
            name.setTextColor(chosen ? selectedColor : unselectedColor);
            name.setText(item.getName());
            this.itemView.setTag(item);
            this.listener = listener;
        }
    }

    public interface OnQuizSelectListener {
        void onQuizSelected(QuizsBean quizsBean);
    }
}
