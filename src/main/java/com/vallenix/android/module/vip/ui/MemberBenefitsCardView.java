/*
 * Shows a card of membership benefits as a three-column grid that starts collapsed to the first
 * six entries and can be toggled open to show them all. setBenefits stores the list, builds a
 * fresh adapter around it and refreshes the toggle row. expand and collapse push the new state
 * into the adapter, rebind every cell and relabel the toggle. The card and its adapter each keep
 * their own expanded flag, and these two methods set both. Taps on the toggle row and on single
 * benefit cells are reported to an optional BenefitsToggleListener.
 */
package com.vallenix.android.module.vip.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.data.MemberBenefit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DensityUtils2;
import com.bumptech.glide.Glide;

public class MemberBenefitsCardView extends FbLinearLayout {
    @BindView(R.id.recycle_view)
    public RecyclerView recyclerView;
    @BindView(R.id.toggle_container)
    public ViewGroup toggleContainer;
    @BindView(R.id.toggle_text_view)
    public TextView toggleTextView;
    @BindView(R.id.triangle_view)
    public ImageView triangleView;

    public BenefitsAdapter adapter;
    public BenefitsToggleListener listener;
    /**
     * Drives only the toggle row's label and arrow; the adapter's own flag decides which cells are
     * shown.
     */
    public boolean expanded = false;


    public MemberBenefitsCardView(Context context) {
        super(context);
    }

    public MemberBenefitsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemberBenefitsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The same list reference is handed to the adapter, so the card's count and the adapter's item
     * count come from one list.
     */
    public List<MemberBenefit> benefits;

    /**
     * Must be called before expand, collapse or toggle, since those use the adapter it creates;
     * each call with a non-empty list replaces the adapter with a new one that starts collapsed.
     */
    public void setBenefits(List<MemberBenefit> benefits){
        this.benefits = benefits;
        setupRecyclerView();
        updateToggleView();
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // Inflating into this view has to come before binding, or the bound ids would not be
        // found.
        inflater.inflate(R.layout.vip_benefits_card_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Clears the adapter's flag before notifyDataSetChanged so every cell is rebound and positions
     * from visibleCount on are hidden again; then the toggle is relabelled.
     */
    public void collapse(){
        adapter.setExpanded(false);
        adapter.notifyDataSetChanged();
        expanded = false;
        updateToggleView();
    }

    /**
     * Same order as collapse, with every cell rebound as visible.
     */
    public void expand(){
        adapter.setExpanded(true);
        adapter.notifyDataSetChanged();
        expanded = true;
        updateToggleView();
    }

    public final void setupRecyclerView() {
        // A null or empty list returns here, leaving no adapter and no layout manager set.
        if (CollectionUtils.isEmpty(benefits)){
            return;
        }

        // Three columns: with the default limit of six, the collapsed card shows two full rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new BenefitsAdapter();
        adapter.setBenefits(benefits);
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    /**
     * The toggle row appears only when there are more benefits than the collapsed limit, so 8
     * benefits against a limit of 6 show it and 6 or fewer hide it. Collapsed, the label is
     * formatted with the total count, so 8 benefits put 8 in the text, and the arrow is the
     * inverted triangle. Expanded, it shows the fixed collapse label and the upright triangle.
     */
    public final void updateToggleView() {
        toggleContainer.setVisibility(benefits.size() > adapter.getVisibleCount() ? View.VISIBLE : View.GONE);
        if (expanded) {
            toggleTextView.setText("收起权益");
            triangleView.setImageDrawable(getResources().getDrawable(R.drawable.shape_regular_triangle));
        } else {
            toggleTextView.setText(String.format("全部%d个权益", benefits.size()));
            triangleView.setImageDrawable(getResources().getDrawable(R.drawable.shape_inverted_triangle));
        }
    }

    public void setListener(BenefitsToggleListener listener) {
        this.listener = listener;
    }

    /**
     * Applies the new state first and only then calls the listener, so onExpanded and onCollapsed
     * see the card already changed; with no listener the card still toggles.
     */
    @OnClick
    public void toggle(){
        if (expanded){
            collapse();
            if (listener != null){
                listener.onCollapsed();
            }
        } else {
            expand();
            if (listener != null){
                listener.onExpanded();
            }
        }
    }

    /**
     * Binds every benefit as a grid cell and hides cells past the limit while collapsed, so the
     * item count is always the full list size.
     */
    public class BenefitsAdapter extends RecyclerView.Adapter<BenefitsAdapter.BenefitViewHolder>{

        /**
         * Collapsed limit; the card also reads it to decide whether the toggle row is needed.
         */
        public int visibleCount = 6; // 未展开时可见的权益数目
        public boolean expanded = false;

        public List<MemberBenefit> benefits;

        public class BenefitViewHolder extends RecyclerView.ViewHolder{
            public ViewGroup mainContainer;
            public ImageView benefitIconView;
            public TextView titleView;
            public TextView subtitleView;

            public BenefitViewHolder(View itemView) {
                super(itemView);
                mainContainer = itemView.findViewById(R.id.main_container);
                benefitIconView = itemView.findViewById(R.id.benefit_icon_view);
                titleView = itemView.findViewById(R.id.benefit_title_view);
                subtitleView = itemView.findViewById(R.id.benefit_subtitle_view);
            }
        }

        public int getVisibleCount() {
            return visibleCount;
        }

        @Override
        public int getItemCount() {
            return benefits.size();
        }

        @Override
        public void onBindViewHolder(@NonNull BenefitViewHolder holder, int position) {
            MemberBenefit benefit = benefits.get(position);
            Glide.with(MemberBenefitsCardView.this.getContext())
                    .load(benefit.getBannerImage())
                    .into(holder.benefitIconView);
            holder.titleView.setText(benefit.getTitle());
            holder.subtitleView.setText(benefit.getSubTitle());

            // A new listener is set on each bind and captures this bind's position and benefit; a
            // tap goes to the card's listener if one is set and is then reported to the analytics
            // tracker.
            holder.mainContainer.setOnClickListener(v -> {
                if (listener != null){
                    listener.onItemClick(position, benefit);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // 未展开时，只显示可见列表数目个
            if (!expanded && position >= visibleCount){
                // While collapsed, cells at or past visibleCount are hidden and given zero-by-zero
                // layout params so they take no space: with 8 items, positions 6 and 7 vanish.
                holder.mainContainer.setVisibility(GONE);
                holder.mainContainer.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            } else {
                // Layout params are rebuilt on every visible bind because a recycled holder may
                // still carry the zero-size params from a hidden position.
                holder.mainContainer.setVisibility(VISIBLE);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Puts a 25 dp gap, converted to pixels, above each visible cell.
                lp.topMargin = DensityUtils2.dpToPx(25.0F);
                lp.gravity = Gravity.CENTER;
                holder.mainContainer.setLayoutParams(lp);
            }
        }

        @NonNull
        @Override
        public BenefitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vip_member_benefit_item_view, parent, false);

            return new BenefitViewHolder(itemView);
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public void setBenefits(List<MemberBenefit> benefits) {
            this.benefits = benefits;
        }
    }


    /**
     * Callbacks from the card: toggle callbacks come after the new state is applied, and item
     * clicks carry the adapter position and the benefit shown there.
     */
    public interface BenefitsToggleListener {
        void onExpanded();
        void onCollapsed();
        void onItemClick(int position, MemberBenefit benefit);
    }
}
