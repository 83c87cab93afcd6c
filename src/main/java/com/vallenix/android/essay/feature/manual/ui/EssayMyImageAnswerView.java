/*
 * Read-only display of a user's submitted answer images. showAnswer shows the no-answer text and
 * hides the grid when there are no images. Otherwise it rebuilds each image from its stored id,
 * URL and thumbnail and shows them in a three-column grid. Tapping an image opens the shared image
 * viewer at that index with the save action.
 */
package com.vallenix.android.essay.feature.manual.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.essay.feature.manual.data.ManualUserAnswer;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.pickimage.Image;

import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.AnswerImageGridAdapter;
import unnamed.Router;
import unnamed.RouteRequest;

/**
 * DESC: 显示图片答案，图片可浏览
 */
public class EssayMyImageAnswerView extends FbLinearLayout {

    @BindView(R.id.no_answer)
    public TextView noAnswerView;
    @BindView(R.id.my_images_answer)
    public RecyclerView myImagesAnswerView;

    public AnswerImageGridAdapter imageAdapter;

    public EssayMyImageAnswerView(Context context) {
        super(context);
    }

    public EssayMyImageAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EssayMyImageAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.essay_manual_my_answer_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Needs the bound views that initLayout sets; each call rebuilds the image list and the
     * adapter from the answer.
     */
    public void showAnswer(ManualUserAnswer answer) {
        // A null answer and a null or empty answer list both end here, and nothing below runs.
        if (answer == null || CollectionUtils.isEmpty(answer.getUserAnswers())) {
            noAnswerView.setVisibility(VISIBLE);
            myImagesAnswerView.setVisibility(GONE);
            return;
        }
        List<Image> images = new LinkedList<>();
        for (int i = 0; i < answer.getUserAnswers().size(); i++) {
            ManualUserAnswer.ImageAnswer imageAnswer = answer.getUserAnswers().get(i);
            // Unlike the editable panel, this ignores any locally attached Image, so only stored
            // URLs are shown.
            Image image = new Image();
            image.setId(imageAnswer.getId());
            image.setPath(imageAnswer.getUrl());
            image.setThumbnail(imageAnswer.getThumbnail());
            images.add(image);
        }
        // Three columns here against four in the editable panel; the layout manager and adapter
        // are replaced on each call.
        myImagesAnswerView.setLayoutManager(new GridLayoutManager(getContext(), 3,
                RecyclerView.VERTICAL, false));
        imageAdapter = new AnswerImageGridAdapter(images, (images1, index) -> {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path("/moment/images/view");
            builder.param("initIndex", index);
            builder.param("images", images1);
            // Same route and request code as the panel's viewer, but with the save action instead
            // of delete.
            builder.param("action", "save");
            builder.requestCode(1902);
            RouteRequest routeRequest = builder.build();
            Router.getInstance().navigate(getContext(), routeRequest);
        }, 4);
        myImagesAnswerView.setAdapter(imageAdapter);
    }
}
