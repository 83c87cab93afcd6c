/*
 * A card for one subject evaluation. initLayout inflates the card's layout into this view and
 * binds its fields. bindSubjectEvaluation then fills the header with the part number, title and
 * finished/total counts, and installs a two-column grid of module tiles. The inner adapter styles
 * each tile by module status: locked, can start, or finished with a rate text. Tile clicks are
 * forwarded to the listener that bindSubjectEvaluation stores on the outer view. The adapter reads
 * that field only when a tile is clicked, so the listener from the latest bind is the one that
 * gets clicks.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_evaluation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.vip_lecture.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ExerciseInfoFormatter;
import unnamed.CollectionUtils;

public class VIPLectureEvaluationModuleView extends FbLinearLayout {
    @BindView(R.id.module_part)
    public TextView modulePartView;

    @BindView(R.id.module_title)
    public TextView moduleTitleView;

    @BindView(R.id.module_count)
    public TextView moduleCountView;

    @BindView(R.id.module_list)
    public RecyclerView moduleListView;

    /**
     * Replaced by a new adapter on each bind.
     */
    public ModuleAdapter adapter;

    /**
     * Null until the first bind. Tiles check it for null before forwarding a click.
     */
    public ModuleClickListener listener;

    public interface ModuleClickListener {
        /**
         * 点击某模块
         *
         * @param module {@link VIPLectureEvaluation.Module}
         */
        void onModuleClick(VIPLectureEvaluation.Module module);
    }

    public VIPLectureEvaluationModuleView(Context context) {
        super(context);
    }

    public VIPLectureEvaluationModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VIPLectureEvaluationModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, final LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // Inflating with attachToRoot set to true adds the layout's children directly to this
        // view. That must happen before ButterKnife.bind, because binding looks the children up by
        // id.
        inflater.inflate(R.layout.vip_lecture_evaluation_module_view, this, true);
        ButterKnife.bind(this);
    }

    public void bindSubjectEvaluation(VIPLectureEvaluation.SubjectEvaluation subjectEvaluation, int index, ModuleClickListener listener) {
        // A null subject leaves the earlier header, listener and adapter untouched.
        if (subjectEvaluation == null) {
            return;
        }
        this.listener = listener;
        // The int index is boxed for %s, so an index of 2 becomes "Path 2".
        this.modulePartView.setText(String.format("Path %s", index));
        this.moduleTitleView.setText(subjectEvaluation.getTitle());
        this.moduleCountView.setText(String.format("%s/%s", subjectEvaluation.getFinishedCount(), subjectEvaluation.getTotalCount()));

        // Each bind installs a new vertical grid layout manager with two columns, so the modules
        // fill rows two at a time.
        moduleListView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        adapter = new ModuleAdapter(subjectEvaluation.getModules());
        moduleListView.setAdapter(adapter);
    }


    public class ModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Holds the list reference passed in, which may be null.
         */
        public List<VIPLectureEvaluation.Module> modules;

        public ModuleAdapter(List<VIPLectureEvaluation.Module> modules) {
            this.modules = modules;
        }

        @Override
        public int getItemCount() {
            // A list that CollectionUtils.isEmpty reports as empty, null included, counts as zero
            // tiles. onBindViewHolder is then never called.
            return CollectionUtils.isEmpty(modules) ? 0 : modules.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent is passed only for layout params, and attachToRoot is false because the
            // RecyclerView adds the view itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_lecture_evaluation_module_item_view, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass is used. It caches no child
            // views, so onBindViewHolder looks them up on every bind.
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VIPLectureEvaluation.Module module = modules.get(position);
            TextView moduleItemTitleView = holder.itemView.findViewById(R.id.module_item_title);
            TextView moduleItemRateView = holder.itemView.findViewById(R.id.module_item_rate);
            ImageView moduleItemStatusView = holder.itemView.findViewById(R.id.module_item_status_icon);

            moduleItemTitleView.setText(module.getTitle());

            int status = module.getStatus();

            // Each case sets the color, typeface, background, icon and rate visibility. A status
            // other than 1, 5 or 10 matches no case, and the recycled tile keeps whatever styling
            // it had before.
            switch (status) {
                case 1:
                    // 未解锁
                    moduleItemTitleView.setTextColor(Color.parseColor("#969EAA"));
                    moduleItemTitleView.setTypeface(Typeface.DEFAULT);
                    moduleItemTitleView.setBackgroundResource(R.drawable.vip_lecture_evaluation_module_bg_locked);
                    moduleItemStatusView.setImageResource(R.drawable.vip_lecture_evaluation_status_locked);
                    // The rate line is hidden for locked and startable tiles. Only finished tiles
                    // show it.
                    moduleItemRateView.setVisibility(View.GONE);
                    break;
                case 5:
                    // 可开始学习
                    moduleItemTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                    moduleItemTitleView.setTextColor(Color.parseColor("#4E1905"));
                    moduleItemTitleView.setBackgroundResource(R.drawable.vip_lecture_evaluation_module_bg_unlock);
                    moduleItemStatusView.setImageResource(R.drawable.vip_lecture_evaluation_status_unlock);
                    moduleItemRateView.setVisibility(View.GONE);
                    break;
                case 10:
                    // 已完成
                    moduleItemTitleView.setTextColor(Color.parseColor("#4E1905"));
                    moduleItemTitleView.setTypeface(Typeface.DEFAULT);
                    moduleItemTitleView.setBackgroundResource(R.drawable.vip_lecture_evaluation_module_bg_finished);
                    moduleItemStatusView.setImageResource(R.drawable.vip_lecture_evaluation_status_circle);
                    moduleItemRateView.setVisibility(View.VISIBLE);
                    // The formatter turns the module's user exercise into the rate text shown
                    // under a finished tile.
                    CharSequence statusString = ExerciseInfoFormatter.format(module.getUserExercise());
                    moduleItemRateView.setText(statusString);
                    break;
            }

            // The click handler is set again on each bind, and each time it captures the module at
            // this position.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onModuleClick(module);
                }
                // Tracking runs on every tile click, including clicks that the fragment ignores
                // because the module is locked.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
