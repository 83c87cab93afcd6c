/*
 * Turns a ProductDescription into a scrolling sales page inside a RecyclerView. The content
 * becomes one flat element list: the head summary, optional title tags, then each module's
 * GroupHeaderElement followed by that module's non-null elements. ProductDescriptionAdapter picks
 * a view holder per element type and hands any type it does not handle to the SalesElementAdapter
 * it extends. The same list feeds an item decoration that draws page-colored rounded edges around
 * each group, and a nav tab bar that jumps to a group on tap and, while scrolling, highlights the
 * group at the top and swaps the title bar for the tabs. Callers start with bindProductView and
 * use refreshSelectedTeacher to rebind the teacher-selection row later; the static name helpers
 * map elements to tracking page names.
 */
package com.vallenix.android.business.sales_view.group;

import androidx.core.content.res.ResourcesCompat;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.github.piasy.biv.BigImageViewer;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.salecenter.data.ContentSummary;
import com.vallenix.android.business.salecenter.data.ProductDescription;
import com.vallenix.android.business.salecenter.data.SalesViewDescription;
import com.vallenix.android.business.sales_view.SalesElement;
import com.vallenix.android.business.sales_view.group.subpage.CommonDetailDialog;
import com.vallenix.android.business.sales_view.group.subpage.TeachersDetailDialog;
import com.vallenix.android.business.sales_view.group.subpage.calendar.StudyCalendarDialog;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacher;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.ui.RatingBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityUtils;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.DividerDrawer;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SalesCommentViewHolder;
import unnamed.ElementClickListener;
import unnamed.SalesViewHelper;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ViewHelper2;
import unnamed.ViewContextUtils;
import androidx.lifecycle.LifecycleOwner;

public class SalesGroupView {
    /**
     * Runs a fixed sequence: image loader setup, background, vertical layout manager, adapter,
     * decoration, nav tabs. setupNavTabs returns without building tabs unless a
     * LinearLayoutManager is already set, so the layout manager must come first. The decoration
     * and the tabs receive the adapter's own element list, so their indices match adapter
     * positions. The method returns the RecyclerView it was given.
     */
    public static View bindProductView(LifecycleOwner pageHost, RecyclerView recyclerView, View navTabsBar,
                                       ProductDescription description, ElementClickListener listener) {
        // The Glide-backed loader is built from the application context rather than the page's
        // context, and it is set up again on every call.
        BigImageViewer.initialize(GlideImageLoader.with(recyclerView.getContext().getApplicationContext()));
        recyclerView.setBackgroundColor(ResourcesCompat.getColor(recyclerView.getResources(),
                R.color.page_bg, null));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        SalesViewHelper.SalesElementAdapter adapter = new ProductDescriptionAdapter(pageHost, description, listener);
        recyclerView.setAdapter(adapter);
        addElementDecoration(recyclerView, adapter.getElements());
        setupNavTabs(recyclerView, navTabsBar, adapter.getElements(), description.getNavs());
        return recyclerView;
    }

    /**
     * Returns true only when the list's adapter is a ProductDescriptionAdapter and the description
     * is the very object that adapter was built from. In that case the teacher-selection row is
     * rebound. In every other case nothing changes and the result is false.
     */
    public static boolean refreshSelectedTeacher(RecyclerView recyclerView, SalesViewDescription description) {
        return recyclerView.getAdapter() instanceof ProductDescriptionAdapter && description instanceof ProductDescription
                && ((ProductDescriptionAdapter) recyclerView.getAdapter())
                .notifySelectedTeacherChanged((ProductDescription) description);
    }

    /**
     * The item view is a nested RecyclerView created in code, with no layout inflation. Each bind
     * replaces its layout params, layout manager and adapter.
     */
    public static class CommentsViewHolder extends RecyclerView.ViewHolder {
        public CommentsViewHolder(@NonNull ViewGroup parent) {
            super(new RecyclerView(parent.getContext()));
        }

        public static void bind(CommentsViewHolder holder, SalesElement element, ElementClickListener listener) {
            holder.bindComments(element, listener);
        }

        /**
         * The nested adapter reads element.comments each time it counts or binds a child, so the
         * list must be non-null while this row is on screen.
         */
        public final void bindComments(SalesElement element, ElementClickListener listener) {
            RecyclerView recyclerView = (RecyclerView) itemView;
            recyclerView.setBackgroundColor(Color.WHITE);
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                // Dividers and comments alternate; the last item is the "view all" link.
                @Override
                public int getItemCount() {
                    // Example: with 3 comments the count is (3+1)*2 = 8. Positions 0, 2, 4 and 6
                    // are dividers, 1, 3 and 5 are comments, and 7 is the link. The extra pair
                    // exists to hold the final divider and the link. With no comments the count is
                    // 2: one divider, then the link.
                    return (element.comments.size() + 1) * 2;
                }

                @Override
                public int getItemViewType(int position) {
                    // The last position is checked first, so the final odd slot becomes the link
                    // (type 2) rather than a comment.
                    if (position == getItemCount() - 1) {
                        return 2;
                    }
                    if (position % 2 == 0) {
                        return 0;
                    }
                    return 1;
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    int type = getItemViewType(position);
                    // Divider rows are plain Views turned into a light gray strip half a dp high,
                    // inset 15dp on both sides. Their layout params are rebuilt on every bind.
                    if (type == 0) {
                        View v = holder.itemView;
                        v.setBackgroundColor(0xfff2f2f5);
                        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                DensityUtils.dp(0.5f)
                        );
                        layoutParams.leftMargin = layoutParams.rightMargin = DensityUtils.dp(15);
                        v.setLayoutParams(layoutParams);
                    } else if (type == 1) {
                        ((SalesCommentViewHolder) holder).bindComment(element.comments.get((position - 1) / 2));
                    } else if (type == 2) {
                        // The link row reads "view all comments". Its padding, style and click
                        // listener are set again on every bind.
                        TextView v = (TextView) holder.itemView;
                        v.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        ));
                        v.setBackgroundColor(Color.WHITE);
                        int p = DensityUtils.dp(20);
                        v.setPadding(0, p, 0, p);
                        v.setGravity(Gravity.CENTER);
                        v.setTextSize(14);
                        v.setText("查看全部评论");
                        v.setTypeface(Typeface.DEFAULT_BOLD);
                        v.setTextColor(0xff3c7cfc);
                        v.setOnClickListener(v0 -> {
                            // The listener is told first as a title click. Then the comments route
                            // opens, and finally the click goes to the analytics helper.
                            listener.onTitleClick(element);
                            Router router = Router.getInstance();
                            // The route is built from the element's commentType and targetId. For
                            // example, commentType 1 and targetId 42 give
                            // "/sales/comments/new/1/42".
                            String url = String.format("/sales/comments/new/%s/%s", element.commentType, element.targetId);
                            router.open(v0.getContext(), url);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v0);
                        });
                    }
                }

                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    // Type 1 gets a comment holder and type 2 a bare TextView. Type 0 gets a plain
                    // View that onBindViewHolder styles as a divider.
                    if (viewType == 1) {
                        return new SalesCommentViewHolder(parent);
                    }
                    if (viewType == 2) {
                        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                        };
                    }
                    return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                    };
                }
            });
        }
    }

    /**
     * Uses the inherited elements list, listener and videoBinder. It keeps the page host and
     * description so it can bind the teacher-selection row, the teacher dialogs and the group
     * headers.
     */
    public static class ProductDescriptionAdapter extends SalesViewHelper.SalesElementAdapter {
        public final LifecycleOwner pageHost;
        public final ProductDescription description;

        public ProductDescriptionAdapter(LifecycleOwner pageHost,
                                         ProductDescription description,
                                         ElementClickListener listener) {
            // The element list is built in a static method before super runs, so the base adapter
            // holds the list from construction onward.
            super(buildElementList(description), listener);
            this.pageHost = pageHost;
            this.description = description;
        }

        /**
         * Example: a module A with [e1, null, e2] and a module B whose elements are null give
         * [head, tags?, headerA, e1, e2, headerB]. Null elements are dropped, but the head summary
         * is added even when null; onBindViewHolder skips a null entry. getModules() is iterated
         * directly, so it must not be null.
         */
        public static List<SalesElement> buildElementList(ProductDescription description) {
            List<SalesElement> elements = new ArrayList<>();
            elements.add(description.getHeadSummary());
            if (description.getTitleTags() != null) {
                elements.add(new TitleTagsElement(description.getTitleTags()));
            }
            for (ProductDescription.SaleElementGroup module : description.getModules()) {
                elements.add(new GroupHeaderElement(module));
                if (module.getElements() != null) {
                    // The size is read once into n. The list must not change during this loop.
                    for (int i = 0, n = module.getElements().size(); i < n; i++) {
                        SalesElement element = module.getElements().get(i);
                        if (element != null) {
                            elements.add(element);
                        }
                    }
                }
            }
            return elements;
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is remapped. Every other position keeps the base adapter's type.
            int type = super.getItemViewType(position);
            // A video as the first element is shown as the header video.
            if (position == 0 && type == 20) {
                // A type 20 element anywhere after position 0 stays type 20 and is bound by the
                // base adapter. The first one uses HeaderVideoViewHolder instead.
                return 1997;
            }
            return type;
        }

        /**
         * Compares the description by identity, not equals. It rebinds only the first row of type
         * 60 and returns true even when no such row exists.
         */
        public boolean notifySelectedTeacherChanged(ProductDescription o) {
            if (o == description) {
                for (int i = 0; i < elements.size(); i++) {
                    if (getItemViewType(i) == 60) {
                        notifyItemChanged(i);
                        break;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A null element, such as a missing head summary, leaves the recycled holder showing
            // whatever it last held.
            SalesElement element = elements.get(position);
            if (element == null) {
                return;
            }
            // Show logging is skipped for type 20. A video at position 0 reports 1997 here, so the
            // header video is logged while later videos are not.
            if (getItemViewType(position) != 20) {
                listener.logElementShow(element);
            }
            int type = getItemViewType(position);
            if (type == 1997) {
                HeaderVideoViewHolder.bind(((HeaderVideoViewHolder) holder), element, videoBinder, listener);
            } else if (type == 60) {
                SelectTeacherViewHolder.bind((SelectTeacherViewHolder) holder, element, description.getSelectedTeacher(), listener);
            } else if (type == 30) {
                CommentsViewHolder.bind(((CommentsViewHolder) holder), element, listener);
            } else if (type == 50) {
                // The teachers belong to the nearest group header above them.
                long moduleId = 0;
                for (int i = position; i >= 0; i--) {
                    if (elements.get(i) instanceof GroupHeaderElement) {
                        moduleId = ((GroupHeaderElement) elements.get(i)).group.getId();
                        break;
                    }
                }
                TeacherListViewHolder holder1 = (TeacherListViewHolder) holder;
                holder1.bindTeachers(element, moduleId, pageHost, listener);
            } else if (type == 1998) {
                TitleTagsViewHolder titleTagsViewHolder = (TitleTagsViewHolder) holder;
                titleTagsViewHolder.bindTitleTags((TitleTagsElement) element, listener);
            } else if (type == 1999) {
                // The description's content summary is passed along so a type 30 header can offer
                // the course calendar.
                GroupHeaderViewHolder.bind(((GroupHeaderViewHolder) holder), ((GroupHeaderElement) element),
                        pageHost, description.getContentSummary(), listener);
            } else if (type == 10) {
                super.onBindViewHolder(holder, position);
                // The last element of a group gets extra bottom padding.
                if (position == elements.size() - 1 || elements.get(position + 1).type == 1999) {
                    holder.itemView.setPadding(0, 0, 0, DensityUtils.dp(20));
                } else {
                    holder.itemView.setPadding(0, 0, 0, 0);
                }
            } else {
                super.onBindViewHolder(holder, position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each custom type maps to its own holder. Types 10, 20 and all others go to the base
            // adapter.
            if (viewType == 1997) {
                return new HeaderVideoViewHolder(parent);
            }
            if (viewType == 60) {
                return new SelectTeacherViewHolder(parent);
            }
            if (viewType == 30) {
                return new CommentsViewHolder(parent);
            }
            if (viewType == 50) {
                return new TeacherListViewHolder(parent);
            }
            if (viewType == 1998) {
                return new TitleTagsViewHolder(parent);
            }
            if (viewType == 1999) {
                return new GroupHeaderViewHolder(parent);
            }
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    public static class HeaderVideoViewHolder extends RecyclerView.ViewHolder {
        public HeaderVideoViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sales_group_header_video_view, parent, false));
        }

        public static void bind(HeaderVideoViewHolder holder, SalesElement salesElement,
                                SalesViewHelper.VideoBinder videoManager, ElementClickListener listener) {
            holder.bindHeaderVideo(salesElement, videoManager, listener);
        }

        public final void bindHeaderVideo(SalesElement element, SalesViewHelper.VideoBinder videoManager,
                                          ElementClickListener listener) {
            // When ViewContextUtils reports the view's context invalid, neither the background nor
            // the video is bound.
            if (!ViewContextUtils.isContextValid(itemView)) {
                return;
            }
            ViewHelper2 helper = new ViewHelper2(itemView);
            helper.loadImage(R.id.header_video_bg, element.backGroundUrl);
            // The background image is loaded first. The video itself is bound by the adapter's
            // VideoBinder, using the same view helper.
            videoManager.bind(itemView, helper, element, listener);
        }
    }

    public static class SelectTeacherViewHolder extends RecyclerView.ViewHolder {
        public SelectTeacherViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sales_group_pre_select_teacher_element, parent, false));
        }

        public static void bind(SelectTeacherViewHolder holder, SalesElement element,
                                SelectTeacher selectedTeacher, ElementClickListener listener) {
            holder.bindSelectTeacherContent(element, selectedTeacher, listener);
        }

        /**
         * Two view groups swap depending on whether a teacher is selected. The action label
         * switches between "change" and "choose".
         */
        public final void bindSelectTeacherContent(SalesElement element, SelectTeacher selectedTeacher,
                                                   ElementClickListener listener) {
            ViewHelper2 helper = new ViewHelper2(itemView);
            helper.setVisible(R.id.no_teacher_views, selectedTeacher == null);
            helper.setVisible(R.id.selected_teacher_views, selectedTeacher != null);

            helper.setText(R.id.action_text, selectedTeacher != null ? "去修改" : "去选择");
            helper.setText(R.id.desc_text_1, CollectionUtils.isEmpty(element.desc) ? "" : element.desc.get(0));
            helper.setText(R.id.desc_text_2, element.desc == null || element.desc.size() < 2 ? "" : element.desc.get(1));
            helper.setText(R.id.tips_text, element.tips);
            // The lambda captures selectedTeacher at bind time. A new selection only takes effect
            // after a rebind, which notifySelectedTeacherChanged triggers.
            helper.setOnClickListener(R.id.teacher_avatar, v -> {
                if (selectedTeacher != null) {
                    openTeacherHome(v.getContext(), selectedTeacher.getTeacher());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // A tap anywhere on the container only calls onTeacherClick. What follows is up to the
            // listener.
            helper.setOnClickListener(R.id.container, v -> {
                listener.onTeacherClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The teacher fields are written only when a teacher exists. With none selected they
            // are not touched, but their group is hidden above.
            if (selectedTeacher != null) {
                helper.setText(R.id.teacher_name, selectedTeacher.getName());
                helper.loadImage(R.id.teacher_avatar,
                        selectedTeacher.getAvatar(DensityUtils.dp(40)), R.drawable.user_avatar_default, true);
                helper.setText(R.id.teacher_rest_count, "剩余席位：" + selectedTeacher.getRestCount());
                // The score is formatted with one decimal in the default locale and followed by a
                // points suffix; a score of 4.5 shows as "4.5分". The rating bar gets the same raw
                // value.
                helper.setText(R.id.teacher_score, String.format(Locale.getDefault(), "%.1f分", selectedTeacher.getScore()));
                RatingBar ratingBar = (RatingBar) helper.getView(R.id.teacher_rating_bar);
                ratingBar.setScore(selectedTeacher.getScore());
            }
        }
    }

    public static class TeacherListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shows the element's teachers as horizontal items, with one extra "all teachers" tile at
         * the end when there are more than four.
         */
        public static class TeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final LifecycleOwner pageHost;
            public final long groupId;
            public final SalesElement element;
            public final ElementClickListener clickListener;

            public TeacherAdapter(LifecycleOwner pageHost, long groupId, SalesElement element,
                                  ElementClickListener clickListener) {
                this.pageHost = pageHost;
                this.groupId = groupId;
                this.element = element;
                this.clickListener = clickListener;
                // A null teachers list is replaced on the element itself. After that,
                // getItemCount, binding and the item decoration can call size() without a null
                // check.
                if (element.teachers == null) {
                    element.teachers = Collections.emptyList();
                }
            }

            // With more than four teachers an extra "all teachers" item is appended.
            @Override
            public int getItemCount() {
                // Example: 5 teachers give 6 items, and position 5 is the tile. 4 teachers give 4
                // items and no tile.
                return hasMoreTeachers() ? element.teachers.size() + 1 : element.teachers.size();
            }

            public final boolean hasMoreTeachers() {
                return element.teachers.size() > 4;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ViewHelper2 helper = new ViewHelper2(holder.itemView);
                // Only the extra tile can reach a position at or past the teacher count.
                if (position >= element.teachers.size()) {
                    helper.setVisible(R.id.all_teacher, true);
                    helper.setVisible(R.id.teacher_name, false);
                    helper.setVisible(R.id.teacher_tag, false);
                    // The tile shows the all_teacher view and a fixed background, and hides name
                    // and tag. Its click is reported as a title click and then opens
                    // TeachersDetailDialog for this adapter's group id.
                    helper.setBackgroundResource(R.id.teacher_avatar, R.drawable.sales_teacher_all_teacher_bg);
                    holder.itemView.setOnClickListener(v -> {
                        clickListener.onTitleClick(element);
                        TeachersDetailDialog.show(v.getContext(), pageHost, groupId);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    return;
                }
                SalesElement.TeacherWithTag tag = element.teachers.get(position);
                helper.setVisible(R.id.all_teacher, false);
                helper.setVisible(R.id.teacher_name, true);
                helper.setVisible(R.id.teacher_tag, true);
                helper.setText(R.id.teacher_tag, tag.tag);
                // For a teacher entry with no teacher object, only the tag is set. Avatar, name
                // and click listener are left as they were.
                if (tag.teacher == null) {
                    return;
                }
                String avatar = tag.teacher.getAvatar();
                // An avatar that does not start with "http" is replaced by a URL from getAvatarUrl
                // sized to 60dp by 86dp.
                if (!avatar.startsWith("http")) {
                    avatar = tag.teacher.getAvatarUrl(
                            DensityUtils.dp(60),
                            DensityUtils.dp(86)
                    );
                }
                helper.loadImage(R.id.teacher_avatar, avatar);
                helper.setText(R.id.teacher_name, tag.teacher.getName());
                // A tap is reported as a picture click before opening the teacher's home page.
                holder.itemView.setOnClickListener(v -> {
                    clickListener.onTeacherPicClick();
                    openTeacherHome(v.getContext(), tag.teacher);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_group_teacher_item, parent, false)) {
                };
            }
        }

        public TeacherListViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sales_group_teacher_element, parent, false));
        }

        /**
         * Each bind creates a fresh TeacherAdapter for the given module id. It clears existing
         * decorations before adding its own, and sets the tips text.
         */
        public void bindTeachers(SalesElement element, long moduleId,
                                 LifecycleOwner pageHost, ElementClickListener clickListener) {
            RecyclerView recyclerView = itemView.findViewById(R.id.teacher_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                    RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(new TeacherAdapter(pageHost, moduleId, element, clickListener));
            for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
                recyclerView.removeItemDecorationAt(i);
            }
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // Left inset is 15dp for the first item and 20dp for the others. The right
                    // inset is 15dp only at the position equal to the teacher count, which is the
                    // "all teachers" tile. Example: with 5 teachers, position 5 gets 15dp on the
                    // right and positions 0 to 4 get 0.
                    outRect.left = DensityUtils.dp(position == 0 ? 15 : 20);
                    outRect.right = DensityUtils.dp(position != element.teachers.size() ? 0 : 15);
                }
            });
            ViewHelper2 helper = new ViewHelper2(itemView);
            // The tips container is hidden when the tips text is empty. The text is set either
            // way.
            helper.setVisible(R.id.tips_container, !StringUtils.isEmpty(element.tips));
            helper.setText(R.id.tips_text, element.tips);
        }
    }

    /**
     * Wraps the title tags in an element of type 1998 so the adapter, the decoration and the page
     * name helpers can treat it as its own row. The field is transient, so serialization that
     * honors the modifier leaves it out.
     */
    public static class TitleTagsElement extends SalesElement {
        public transient ProductDescription.TitleTags titleTags;

        public TitleTagsElement(ProductDescription.TitleTags titleTags) {
            this.type = 1998;
            this.titleTags = titleTags;
        }
    }

    public static class TitleTagsViewHolder extends RecyclerView.ViewHolder {
        public TitleTagsViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sales_group_title_tags_item, parent, false));
        }

        /**
         * Sets the title and the joined tag string. A tap only notifies the listener as a title
         * click and reports it to analytics.
         */
        public void bindTitleTags(TitleTagsElement element, ElementClickListener listener) {
            ((TextView) itemView.findViewById(R.id.title_tags_title))
                    .setText(element.titleTags.getTitle());
            ((TextView) itemView.findViewById(R.id.title_tags_tags))
                    .setText(element.titleTags.getTagsStr());
            itemView.setOnClickListener(v -> {
                listener.onTitleClick(element);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Marks the start of a module with type 1999. Teacher list binding, the decoration, the nav
     * tabs and the page name helpers all use it as a group boundary.
     */
    public static class GroupHeaderElement extends SalesElement {
        public transient ProductDescription.SaleElementGroup group;

        public GroupHeaderElement(ProductDescription.SaleElementGroup group) {
            this.type = 1999;
            this.group = group;
        }
    }

    public static class GroupHeaderViewHolder extends RecyclerView.ViewHolder {
        public GroupHeaderViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sales_group_group_header_item, parent, false));
        }

        public static void bind(GroupHeaderViewHolder holder, GroupHeaderElement element,
                                LifecycleOwner pageHost, ContentSummary contentSummary,
                                ElementClickListener listener) {
            holder.bindGroupHeader(element, pageHost, contentSummary, listener);
        }

        public final void bindGroupHeader(GroupHeaderElement groupHeaderElem,
                                          LifecycleOwner pageHost, ContentSummary contentSummary,
                                          ElementClickListener listener) {
            ViewHelper2 viewHelper = new ViewHelper2(itemView);
            ProductDescription.SaleElementGroup group = groupHeaderElem.group;
            int type = group.getType();
            // Group types 50 and 5 hide the name. The decoration pairs with this by calling
            // drawBottom on the first element under such a header.
            boolean showGroupName = type != 50 && type != 5;
            // Type 40 always shows the button, type 70 never does, and every other type follows
            // isHasDetail. Example: a type 30 group without detail hides the button even when the
            // calendar could open.
            boolean showMoreBtn = type == 40 || (type != 70 && group.isHasDetail());
            // The button opens the calendar only for type 30 with a content summary. Its label
            // then reads "timetable" instead of "details".
            boolean isViewCalendarBtn = type == 30 && contentSummary != null;
            viewHelper.setVisible(R.id.group_header_name, showGroupName);
            viewHelper.setText(R.id.more_view_text, isViewCalendarBtn ? "课程表" : "详情");
            viewHelper.setText(R.id.group_header_name, group.getTitle());
            viewHelper.setVisible(R.id.more_view_container, showMoreBtn);
            // Branches are checked in order. Type 40 with elements opens the comments route of its
            // first element; type 10 opens the teachers dialog; then the calendar; anything else
            // opens the common detail dialog. A type 40 group with no elements falls through to
            // the common dialog. Every branch ends with a title click and an analytics report.
            viewHelper.setOnClickListener(R.id.more_view_container, v -> {
                if (group.getType() == 40 && !CollectionUtils.isEmpty(group.getElements())) {
                    SalesElement element = group.getElements().get(0);
                    Router router = Router.getInstance();
                    String url = String.format("/sales/comments/new/%s/%s", element.commentType, element.targetId);
                    router.open(v.getContext(), url);
                } else if (group.getType() == 10) {
                    TeachersDetailDialog.show(v.getContext(), pageHost, group.getId());
                } else if (isViewCalendarBtn) {
                    StudyCalendarDialog.loadAndShow(v.getContext(), pageHost, contentSummary.getType(), contentSummary.getContentId());
                } else {
                    CommonDetailDialog.show(v.getContext(), pageHost, group.getId());
                }
                listener.onTitleClick(groupHeaderElem);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Reuses the layout params produced by inflating against the parent. Height is fixed
            // at 58dp when the name shows, and wraps content when it is hidden.
            layoutParams.height = showGroupName ? DensityUtils.dp(58) : ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds one tab per nav entry and attaches a scroll listener that keeps the selected tab and
     * the top chrome in step with the list. It returns early when there are no elements or navs,
     * or when the layout manager is not linear. Each call clears the tab views but adds another
     * scroll listener.
     */
    public static void setupNavTabs(RecyclerView recyclerView,
                                    View navTabsBar,
                                    List<SalesElement> elements,
                                    List<ProductDescription.NavData> navs) {
        if (CollectionUtils.isEmpty(elements)) {
            return;
        }
        if (CollectionUtils.isEmpty(navs)) {
            return;
        }
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        LinearLayout navTabsLayout = navTabsBar.findViewById(R.id.nav_tab_layout);
        navTabsLayout.removeAllViews();
        // The gap is 40dp when there are more than three tabs and 60dp otherwise, applied only
        // from the second tab on. Example: 4 tabs get left margins 0, 40, 40, 40 dp.
        int navTabMargin = DensityUtils.dp(navs.size() > 3 ? 40 : 60);
        for (int i = 0; i < navs.size(); i++) {
            View subTab = LayoutInflater
                    .from(navTabsLayout.getContext())
                    .inflate(R.layout.sales_group_nav_tab_item, navTabsLayout, false);
            subTab.<TextView>findViewById(R.id.nav_tab_name).setText(navs.get(i).getTitle());
            // The NavData is stored as the view tag, and the click handler reads it back from
            // there.
            subTab.setTag(navs.get(i));
            subTab.setOnClickListener(v -> {
                ProductDescription.NavData nav2Data = (ProductDescription.NavData) subTab.getTag();
                if (nav2Data == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // A nav module id of 0 scrolls to position 1, the row just after the head summary,
                // landing 5dp higher. Any other id scrolls to the header whose group id matches.
                // If no header matches, nothing scrolls, but the click is still reported.
                long groupId = nav2Data.getNav2ModuleId();
                if (groupId != 0) {
                    for (int j = 0; j < elements.size(); j++) {
                        SalesElement element = elements.get(j);
                        if (element instanceof GroupHeaderElement) {
                            if (((GroupHeaderElement) element).group.getId() == groupId) {
                                // navTabsBar.getBottom() is used as the target top, so the header
                                // lands just under the tab bar.
                                scrollToPositionWithOffset(recyclerView, j, navTabsBar.getBottom());
                                break;
                            }
                        }
                    }
                } else {
                    scrollToPositionWithOffset(recyclerView, 1, navTabsBar.getBottom() - DensityUtils.dp(5));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp(45));
            layoutParams.leftMargin = i > 0 ? navTabMargin : 0;
            navTabsLayout.addView(subTab, layoutParams);
        }
        // The first tab starts out selected before any scroll.
        selectNavTabAt(navTabsLayout, 0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // findFirstVisibleItemPosition returns a negative value when nothing is laid out,
                // so there is nothing to track yet.
                if (firstVisibleItem < 0) {
                    return;
                }
                // Once the header scrolls under the nav bar, the nav tabs replace the title bar.
                boolean light = firstVisibleItem > 0 || recyclerView.getChildAt(0).getBottom() < navTabsBar.getBottom();
                Activity activity = ActivityUtils.getActivityFromView(recyclerView);
                if (activity != null && !activity.isDestroyed()) {
                    View titleBar = activity.findViewById(R.id.title_bar);
                    FbViewPager viewPager = activity.findViewById(R.id.view_pager);
                    if (light) {
                        StatusBarUtils.setLightMode(activity.getWindow());
                    } else {
                        StatusBarUtils.setLightStatusIcons(activity.getWindow());
                    }
                    navTabsBar.setVisibility(light ? View.VISIBLE : View.INVISIBLE);
                    titleBar.setVisibility(light ? View.INVISIBLE : View.VISIBLE);
                    viewPager.setPagingEnabled(!light);
                }
                // A first child whose bottom is at or above the nav bar's bottom is hidden behind
                // the bar, so the next item counts as the top. Example: first visible item 3 with
                // bottom 100 and a nav bottom of 120 makes item 4 the top.
                if (recyclerView.getChildAt(0).getBottom() <= navTabsBar.getBottom()) {
                    firstVisibleItem += 1;
                }
                // Select the tab of the nearest group header at or above the top.
                for (int i = firstVisibleItem; i >= 0; i--) {
                    if (i < elements.size() && elements.get(i) instanceof GroupHeaderElement) {
                        GroupHeaderElement element = (GroupHeaderElement) elements.get(i);
                        for (int j = 0; j < navs.size(); j++) {
                            if (element.group.getId() == navs.get(j).getNav2ModuleId()) {
                                selectNavTab(navTabsLayout, j);
                                return;
                            }
                        }
                    }
                }
                selectNavTab(navTabsLayout, 0);
            }
        });
    }

    /**
     * offsetTop is treated as a screen y coordinate. It is compared with the child's on-screen top
     * to get the remaining scroll distance.
     */
    public static void scrollToPositionWithOffset(RecyclerView recyclerView, int position, int offsetTop) {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        int beginPos = layoutManager.findFirstVisibleItemPosition();
        int endPos = layoutManager.findLastVisibleItemPosition();
        // When the target is outside the visible range, the list smooth-scrolls to it first. A
        // one-shot listener then removes itself once scrolling goes idle and runs this method
        // again through scrollToPositionSettled. By then the item is normally visible, so the
        // second pass does the fine alignment.
        if (position < beginPos || position > endPos) {
            // Scroll the item into view first, then align it once scrolling stops.
            recyclerView.smoothScrollToPosition(position);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView.removeOnScrollListener(this);
                        scrollToPositionSettled(recyclerView, position, offsetTop);
                    }
                }
            });
            return;
        }
        // The child index comes from the position relative to the first visible one. Example:
        // beginPos 4 and position 6 give child 2.
        View child = recyclerView.getChildAt(position - beginPos);
        if (child == null) {
            return;
        }
        int[] location = new int[2];
        child.getLocationOnScreen(location);
        // Example: a child whose screen top is 300 with offsetTop 150 gives diffTop 150. Scrolling
        // by a positive dy moves content up, so the child ends at 150. A negative value scrolls
        // back down.
        int diffTop = location[1] - offsetTop;
        recyclerView.smoothScrollBy(0, diffTop);
    }

    public static void scrollToPositionSettled(RecyclerView recyclerView, int position, int offsetTop) {
        scrollToPositionWithOffset(recyclerView, position, offsetTop);
    }

    /**
     * getChildAt returns null for an index out of range, in which case no tab is styled as
     * selected.
     */
    public static void selectNavTabAt(LinearLayout navTabsLayout, int indexToSelect) {
        View view = navTabsLayout.getChildAt(indexToSelect);
        updateNavTabStyles(navTabsLayout, view);
    }

    public static void selectNavTab(LinearLayout navTabsLayout, int indexToSelect) {
        selectNavTabAt(navTabsLayout, indexToSelect);
    }

    /**
     * Restyles every tab on each call. The selected tab becomes 17sp bold dark text with its
     * indicator shown; the others become 14sp regular gray with the indicator gone.
     */
    public static void updateNavTabStyles(LinearLayout navTabsLayout, View selectedView) {
        for (int j = 0; j < navTabsLayout.getChildCount(); j++) {
            View subTab0 = navTabsLayout.getChildAt(j);
            boolean navTabSelected = selectedView == subTab0;
            TextView navTabName = subTab0.findViewById(R.id.nav_tab_name);
            navTabName.setSelected(navTabSelected);
            navTabName.setTextColor(navTabSelected ? 0xff141414 : 0xff8a9095);
            navTabName.setTextSize(navTabSelected ? 17 : 14);
            navTabName.setTypeface(navTabSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            subTab0.findViewById(R.id.nav_tab_indicator).setVisibility(navTabSelected ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Adds 5dp above each group header and 5dp below the last item, opening gaps between groups.
     * It then paints page-colored shapes through DividerDrawer over the visible children, using a
     * 10dp radius.
     */
    public static void addElementDecoration(RecyclerView recyclerView, List<SalesElement> elements) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final Paint paint = new Paint();

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                outRect.top = elements.get(position) instanceof GroupHeaderElement ? DensityUtils.dp(5) : 0;
                outRect.bottom = position == elements.size() - 1 ? DensityUtils.dp(5) : 0;
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                // The paint is reconfigured on every draw pass. The same Paint instance is reused
                // across passes.
                paint.setColor(ResourcesCompat.getColor(parent.getResources(), R.color.page_bg, null));
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);
                int radius = DensityUtils.dp(10);
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View view = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(view);
                    SalesElement element = elements.get(position);
                    // The header video (1997) gets nothing, title tags (1998) get drawTop, and
                    // group headers (1999) get drawBottom. Other elements are checked against
                    // their neighbors.
                    switch (element.type) {
                        case 1997:
                            break;
                        case 1998:
                            DividerDrawer.drawTop(c, paint, view, radius);
                            break;
                        case 1999:
                            DividerDrawer.drawBottom(c, paint, view, radius);
                            break;
                        default:
                            if (position > 0) {
                                if (elements.get(position - 1) instanceof GroupHeaderElement) {
                                    int groupType = ((GroupHeaderElement) elements.get(position - 1))
                                            .group.getType();
                                    // Headers of types 50 and 5 hide their name, as
                                    // bindGroupHeader shows. The element right after such a header
                                    // gets drawBottom itself.
                                    if (groupType == 50
                                            || groupType == 5) {
                                        DividerDrawer.drawBottom(c, paint, view, radius);
                                    }
                                }
                            }
                            // The same test as the bottom padding in onBindViewHolder. The last
                            // element of each group, and of the whole list, gets drawTop.
                            if (position == elements.size() - 1
                                    || elements.get(position + 1).type == 1999) {
                                DividerDrawer.drawTop(c, paint, view, radius);
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Does nothing for a null teacher. Otherwise it routes to the teacher's home path built from
     * the id, with a fixed "from" parameter, through the activity resolved from the given context.
     */
    public static void openTeacherHome(Context context, Teacher teacher) {
        if (teacher == null) {
            return;
        }
        Router router = Router.getInstance();
        Activity activity = ActivityUtils.getActivityFromContext(context);
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/ke/teacher/home/" + teacher.getId());
        builder.addParam("from", "导购页面");
        router.route(activity, builder.build());
    }

    /**
     * Returns the element's index within its own module, matched by identity, not its position in
     * the flat list. Example: modules [e1, e2] and [e3] give 0 for e3. Header, header video and
     * title tag types, an empty description, and elements not found all return -1.
     */
    public static int findElementIndexInModule(ProductDescription description, SalesElement element) {
        if (description == null || CollectionUtils.isEmpty(description.getModules())) {
            return -1;
        }
        if (element.type == 1999
                || element.type == 1997
                || element.type == 1998) {
            return -1;
        }
        for (ProductDescription.SaleElementGroup module : description.getModules()) {
            if (module.getElements() == null) {
                continue;
            }
            for (int i = 0; i < module.getElements().size(); i++) {
                if (module.getElements().get(i) == element) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * A group header yields a name only when its group has detail and its type is 10, 20, 30 or
     * 40. Title tags always yield the label page, and anything else yields null.
     */
    public static String getDetailPageName(SalesElement element) {
        if (element instanceof GroupHeaderElement) {
            GroupHeaderElement groupHeaderElement = (GroupHeaderElement) element;
            if (!groupHeaderElement.group.isHasDetail()) {
                return null;
            }
            switch (groupHeaderElement.group.getType()) {
                case 10:
                    return "product_teacher_all";
                case 20:
                    return "product_service_details";
                case 30:
                    return "product_schedule";
                case 40:
                    return "product_comment_details";
            }
            return null;
        }
        if (element instanceof TitleTagsElement) {
            return "product_label_details";
        }
        return null;
    }

    /**
     * Unlike getDetailPageName, group headers need no detail flag here, and type 60 is added.
     * Other elements map by their own type: 30, 50 or 1998.
     */
    public static String getViewAllPageName(SalesElement element) {
        if (element instanceof GroupHeaderElement) {
            switch (((GroupHeaderElement) element).group.getType()) {
                case 10:
                    return "product_teacher_details";
                case 20:
                    return "product_service_details";
                case 30:
                    return "product_schedule";
                case 40:
                    return "product_comment_details";
                case 60:
                    return "product_buy_tips_details";
            }
            return null;
        }
        // Group headers return above, so only non-header elements reach this switch.
        switch (element.type) {
            case 30:
                return "product_comment_all";
            case 50:
                return "product_teacher_all";
            case 1998:
                return "product_label_details";
        }
        return null;
    }

    /**
     * Group headers of types 10 to 70 each have a tracking name. Among other elements, only title
     * tags (1998) and videos (20) have one, and everything else returns null.
     */
    public static String getTrackPageName(SalesElement element) {
        if (element instanceof GroupHeaderElement) {
            switch (((GroupHeaderElement) element).group.getType()) {
                case 10:
                    return "product_fb_teacher";
                case 20:
                    return "product_service";
                case 30:
                    return "product_outline";
                case 40:
                    return "product_comment";
                case 50:
                    return "product_details";
                case 60:
                    return "product_notice";
                case 70:
                    return "xbteacher_choose";
            }
            return null;
        }
        switch (element.type) {
            case 1998:
                return "product_label";
            case 20:
                return "product_details_video";
        }
        return null;
    }
}
