/*
 * Editable panel for a user's image answers. bindAnswer wires the demo icon and demo text to a
 * callback and fills a four-column grid from the answer's images. Tapping the grid's pick entry
 * routes to the image picker, and tapping an image routes to the viewer with a delete action; both
 * pass the grid's current image list. The panel only starts these screens with request codes and
 * does not handle their results itself.
 */
package com.vallenix.android.essay.feature.manual.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.essay.feature.manual.data.ManualUserAnswer;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.pickimage.Image;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ImageGridAdapter;
import unnamed.Router;
import unnamed.RouteRequest;

/**
 * DESC: 图片答案面板，图片可添加、浏览和删除
 */
public class EssayImageAnswerPanel extends FbLinearLayout {

    @BindView(R.id.my_images_answer)
    public RecyclerView myImagesAnswerView;
    @BindView(R.id.demo_icon)
    public ImageView demoIconView;
    @BindView(R.id.demo_text)
    public TextView demoTextView;

    /**
     * Replaced on every bindAnswer call, together with the grid's layout manager.
     */
    public ImageGridAdapter imageAdapter;

    public EssayImageAnswerPanel(Context context) {
        super(context);
    }

    public EssayImageAnswerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EssayImageAnswerPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.essay_manual_my_answer_panel, this, true);
        // Binds the inflated children into the @BindView fields; bindAnswer depends on them being
        // set.
        ButterKnife.bind(this);
    }

    /**
     * The listener may be null, in which case demo taps are only tracked. A null answer, or one
     * with no user answers, gives an empty grid.
     */
    public void bindAnswer(ManualUserAnswer answer, OnDemoClickListener onDemoClickListener) {
        demoIconView.setOnClickListener(v -> {
            if (onDemoClickListener != null) {
                onDemoClickListener.onDemoClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        demoTextView.setOnClickListener(v -> {
            if (onDemoClickListener != null) {
                onDemoClickListener.onDemoClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        List<Image> images = new LinkedList<>();
        if (answer != null && !CollectionUtils.isEmpty(answer.getUserAnswers())) {
            for (int i = 0; i < answer.getUserAnswers().size(); i++) {
                ManualUserAnswer.ImageAnswer imageAnswer = answer.getUserAnswers().get(i);
                Image image = imageAnswer.getImage();
                // A locally attached Image is reused as it is; otherwise one is rebuilt from the
                // stored id, the URL as its path, and the thumbnail.
                if (image == null) {
                    image = new Image();
                    image.setId(imageAnswer.getId());
                    image.setPath(imageAnswer.getUrl());
                    image.setThumbnail(imageAnswer.getThumbnail());
                }
                images.add(image);
            }
        }
        myImagesAnswerView.setLayoutManager(new GridLayoutManager(getContext(), 4,
                RecyclerView.VERTICAL, false));
        // The callback receives the adapter's image list, the tapped index, and a flag that
        // selects the picker route over the viewer route.
        imageAdapter = new ImageGridAdapter(images, (images1, index, isPick) -> {
            if (isPick) {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.path("/moment/images/pick");
                builder.param("images", images1);
                // The picker gets the current list and a maxImagesCount of 4, the same value
                // passed to the adapter as its last argument.
                builder.param("maxImagesCount", 4);
                builder.requestCode(1901);
                RouteRequest routeRequest = builder.build();
                Router.getInstance().navigate(getContext(), routeRequest);
            } else {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.path("/moment/images/view");
                builder.param("initIndex", index);
                builder.param("images", images1);
                // The viewer opens at the tapped index with the delete action, under a request
                // code different from the picker's.
                builder.param("action", "delete");
                builder.requestCode(1902);
                RouteRequest routeRequest = builder.build();
                Router.getInstance().navigate(getContext(), routeRequest);
            }
        }, 4);
        myImagesAnswerView.setAdapter(imageAdapter);
    }

    public interface OnDemoClickListener {
        void onDemoClick();
    }
}
