/*
 * Base for a group of selectable tag views, built on a SelectableGroup of ArticleTag. initLayout
 * inflates the shared group layout and binds selectableGroup. setTags then sets the group up with
 * a factory for the subclass's item layout, the stored click callback and the subclass's style,
 * and loads the tags. Each TagViewHolder made by the factory hands its item view and tag back to
 * the subclass's bindTagView.
 */
package com.vallenix.android.moment.home.zhaokao.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

import unnamed.ViewHolder;
import unnamed.ViewHolderFactory;

public abstract class BaseFilterGroup extends FbLinearLayout {

    @BindView(R.id.selectable_group)
    public SelectableGroup<ArticleTag> selectableGroup;
    /**
     * This field is read only inside setTags, so it must be set before setTags for the group to
     * report selections.
     */
    public SelectableGroup.SelectionCallback<ArticleTag> itemClickListener;

    public BaseFilterGroup(Context context) {
        super(context);
    }

    public BaseFilterGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFilterGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.moment_zhaokao_filter_group, this);
        // Binding has to follow the inflate, since selectableGroup is looked up among the children
        // the inflate adds.
        ButterKnife.bind(this);
    }

    public void setItemClickListener(SelectableGroup.SelectionCallback<ArticleTag> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void clearSelection() {
        selectableGroup.clearSelection();
    }

    public abstract SelectableGroup.LayoutConfig createSelectableStyle(boolean isExclusive);

    public abstract void bindTagView(View childView, ArticleTag tag);

    public abstract int getLayoutId();

    public void setTags(List<ArticleTag> tags, boolean isExclusive) {
        // Each call sets the group up anew, with a fresh factory and a style chosen by
        // isExclusive, before replacing its data.
        selectableGroup.setup(new TagViewHolderFactory(getLayoutId()), itemClickListener, createSelectableStyle(isExclusive));
        selectableGroup.setData(tags);
    }

    public void scrollToPosition(int position) {
        selectableGroup.scrollToPosition(position);
    }

    /**
     * The factory is an inner class, not a static one, so the holders it creates can reach the
     * enclosing group's bindTagView.
     */
    public class TagViewHolderFactory implements ViewHolderFactory<ArticleTag> {

        public int layoutId;

        public TagViewHolderFactory(int layoutId) {
            this.layoutId = layoutId;
        }

        @Override
        public ViewHolder<ArticleTag> createViewHolder(@NonNull ViewGroup parent) {
            return new TagViewHolder(parent, layoutId);
        }
    }

    public class TagViewHolder extends ViewHolder<ArticleTag> {

        public TagViewHolder(@NonNull ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bindItem(@NonNull ArticleTag tag) {
            bindTagView(itemView, tag);
        }
    }
}
