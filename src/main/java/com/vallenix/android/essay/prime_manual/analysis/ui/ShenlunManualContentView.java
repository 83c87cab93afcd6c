/*
 * Shows a block of UBB content under an optional teacher header. loadTeacherContent fetches the
 * teacher when the id is positive and then renders; a failed fetch or a non-positive id renders
 * without a header. renderContent fills or hides the header, rewrites plain underline tags into a
 * styled form and hands the text to the content view.
 */
package com.vallenix.android.essay.prime_manual.analysis.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.ubb.UbbView;
import com.joooonho.SelectableRoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiSubscriber;
import unnamed.ImageUrlBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import io.reactivex.schedulers.Schedulers;
import unnamed.FormulaImageLoader;
import unnamed.TeacherApi;

public class ShenlunManualContentView extends FbLinearLayout {
    @BindView(R.id.teacher_container)
    public ViewGroup teacherContainer;
    @BindView(R.id.teacher_avatar)
    public SelectableRoundedImageView teacherAvatarView;
    @BindView(R.id.teacher_name)
    public TextView teacherNameView;
    @BindView(R.id.teacher_brief)
    public TextView teacherBriefView;
    @BindView(R.id.content)
    public UbbView contentView;

    /**
     * Set only after a successful fetch; the render path otherwise gets null.
     */
    public Teacher teacher;

    public ShenlunManualContentView(Context context) {
        super(context);
    }

    public ShenlunManualContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShenlunManualContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.essay_manual_content_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Content is shown in every case. Only the header depends on the fetch result, so a network
     * error just hides the teacher block.
     */
    public void loadTeacherContent(int teacherId, String content) {
        if (teacherId > 0) {
            TeacherApi.getInstance().getTeacher(teacherId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<BaseRsp<Teacher>>() {
                        @Override
                        public void onNext(BaseRsp<Teacher> rsp) {
                            super.onNext(rsp);
                            if (rsp != null && rsp.isSuccess()) {
                                teacher = rsp.getData();
                                renderContent(teacher, content);
                            } else {
                                renderContent(null, content);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            renderContent(null, content);
                        }
                    });
        } else {
            renderContent(null, content);
        }
    }

    /**
     * The header appears only when a teacher is given; otherwise the whole container is hidden.
     */
    public final void renderContent(Teacher teacher, String content) {
        if (teacher != null) {
            Glide.with(teacherAvatarView).load(ImageUrlBuilder.buildImageUrl(teacher.getAvatar()))
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default))
                    .into(teacherAvatarView);
            teacherNameView.setText(teacher.getName());
            teacherBriefView.setText(teacher.getBrief());
            teacherContainer.setVisibility(VISIBLE);
        } else {
            teacherContainer.setVisibility(GONE);
        }
        // Rewrites only when both the opening and closing tags appear. Each "[u]" becomes the
        // styled opening tag, for example "[u]a[/u]" becomes
        // "[u=underline-style:manual_round]a[/u]", and closing tags stay as they are. Tags that
        // already carry "=" do not match.
        if (content.contains("[u]") && content.contains("[/u]")) {
            content = content.replaceAll("\\[u]", "[u=underline-style:manual_round]");
        }

        // A new image processor is set on every render, before the text is given to the view.
        contentView.setImageProcessor(new FormulaImageLoader("shenlun"));
        contentView.setUbb(content);
    }
}
