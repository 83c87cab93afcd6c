/*
 * Shows the episode passed in the route, lets the user pick a score, toggle tags loaded from the
 * server and type text, then posts an EpisodeCommentRequest. Submit is enabled only while the
 * score is above zero; it is disabled during the post and re-evaluated on failure. On success the
 * returned comment is built locally from the request, not from the response.
 */
package com.vallenix.android.ke.comment.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.ke.data.EpisodeCommentRequest;
import com.vallenix.android.ke.databinding.KeEpisodeCommentActivityBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ApiFactory;
import unnamed.DateUtils;
import unnamed.ToastUtils;

/**
 * Rates one episode (1 to 5 stars), with optional tags and text, and posts the comment. On
 * success the new comment goes back to the caller in the "comment" extra.
 */
@Route("/{kePrefix}/episode/comment/edit/{episodeId}")
public class EpisodeCommentEditActivity extends BaseActivity {
    /**
     * Limit shown in the counter and checked on submit. The input itself is not capped here.
     */
    public static final int MAX_LENGTH = 200;

    @PathVariable
    public String kePrefix;
    @PathVariable
    public long episodeId;
    /**
     * May be absent, in which case the title, time and teacher avatar are left unset.
     */
    @RequestParam
    public BaseEpisode baseEpisode;
    @RequestParam
    public String from;
    /**
     * bizType and bizId are passed unchanged to postEpisodeComment.
     */
    @RequestParam
    public int bizType;
    @RequestParam
    public int bizId;

    @ViewBinding
    public KeEpisodeCommentActivityBinding binding;

    /**
     * Tags in tap order; a tag is here exactly while its view is selected.
     */
    public final List<String> selectedTags = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.ke_episode_comment_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle("评价");
        if (baseEpisode != null) {
            binding.episodeTitle.setText(baseEpisode.getTitle());
            binding.episodeTime.setText(DateUtils.formatTimeRange(baseEpisode.getStartTime(), baseEpisode.getEndTime()));
            if (baseEpisode.getTeacher() != null) {
                Glide.with(binding.teacherAvatar).load(baseEpisode.getTeacher().getAvatar()).into(binding.teacherAvatar);
            }
        }
        // Editable score starting at 0, which keeps submit disabled until a star is chosen.
        binding.scoreBar.onlyForDisplay = false;
        binding.scoreBar.setScore(0);
        binding.scoreBar.setOnScoreChanged(score -> updateSubmit());
        binding.inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts untrimmed characters against MAX_LENGTH, for example "37/200", so leading
                // and trailing spaces are included.
                binding.inputLength.setText(String.format(Locale.CHINA, "%d/%d", s.length(), MAX_LENGTH));
            }
        });
        // Initial counter, since afterTextChanged runs only on the first edit.
        binding.inputLength.setText(String.format(Locale.CHINA, "0/%d", MAX_LENGTH));
        binding.submit.setOnClickListener(v -> submit());
        updateSubmit();
        loadTags();
    }

    public void updateSubmit() {
        binding.submit.setEnabled(binding.scoreBar.getScore() > 0);
    }

    public void loadTags() {
        ApiFactory.getService().getEpisodeCommentTags(kePrefix, episodeId)
                .subscribe(new ApiObserverNew<BaseRsp<EpisodeCommentTags>>(this) {
                    @Override
                    public void onData(BaseRsp<EpisodeCommentTags> rsp) {
                        // A null data or tag list leaves the tag area empty.
                        showTags(rsp.getData() == null ? null : rsp.getData().tags);
                    }
                });
    }

    public void showTags(List<String> tags) {
        binding.scoreTags.removeAllViews();
        // Cleared first, so a repeated call replaces the tags instead of adding to them.
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            TextView tagView = new TextView(this);
            tagView.setText(tag);
            tagView.setPadding(24, 12, 24, 12);
            tagView.setOnClickListener(v -> {
                // remove returns true only if the tag was selected, so each tap toggles both the
                // list and the view.
                if (selectedTags.remove(tag)) {
                    tagView.setSelected(false);
                } else {
                    selectedTags.add(tag);
                    tagView.setSelected(true);
                }
                tagView.setTextColor(tagView.isSelected() ? 0xFF3C7CFC : 0xFF3C464F);
            });
            binding.scoreTags.addView(tagView);
        }
    }

    public void submit() {
        EpisodeCommentRequest request = new EpisodeCommentRequest();
        // The score may be fractional; Math.round makes it whole, so 3.5 becomes 4.
        request.score = Math.round(binding.scoreBar.getScore());
        // Trimmed before the length check, so surrounding spaces do not count toward MAX_LENGTH.
        request.comment = binding.inputView.getText().toString().trim();
        request.tags = new ArrayList<>(selectedTags);
        // For example, 201 characters after trimming show the toast and nothing is sent, while an
        // empty comment passes.
        if (!TextUtils.isEmpty(request.comment) && request.comment.length() > MAX_LENGTH) {
            ToastUtils.show(String.format(Locale.CHINA, "评价不能超过%d字", MAX_LENGTH));
            return;
        }
        // Disabled during the request so it cannot be posted twice. Only failure re-enables it,
        // since success finishes the page.
        binding.submit.setEnabled(false);
        ApiFactory.getService().postEpisodeComment(kePrefix, episodeId, bizType, bizId, request)
                .subscribe(new ApiObserverNew<BaseRsp<Object>>(this) {
                    @Override
                    public void onData(BaseRsp<Object> rsp) {
                        // Built from local values, with the device's current time as the created
                        // time.
                        EpisodeComment comment = new EpisodeComment();
                        comment.setEpisodeId(episodeId);
                        comment.setComment(request.comment);
                        comment.setFiveGradeScore(request.score);
                        comment.setCreatedTime(System.currentTimeMillis());
                        Intent intent = new Intent();
                        intent.putExtra("comment", comment);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // After the default error handling, restores the button from the current
                        // score.
                        updateSubmit();
                    }
                });
    }
}
