/*
 * Shows the shenlun categories as a keypoint tree. loadKeypointTree fetches the categories on the
 * io scheduler and converts each one to a Keypoint. On the main thread it builds a new tree and
 * adapter and attaches them to the list. Only rows that are EssayKeypoint with a non-null category
 * react to a tap, and no row offers resume. A RESULT_OK return with data for request code 18
 * reloads the tree.
 */
package com.vallenix.android.home.ti.keypoint.shenlun;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Keypoint;
import com.vallenix.android.home.ti.HomePageAdapter;
import com.vallenix.android.module.shenlun.questions.ShenlunCategory;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ti.R;

import java.util.LinkedList;
import java.util.List;

import unnamed.MainThreadScheduler;
import unnamed.TreeConfig;
import unnamed.RouteRequest;
import unnamed.ShenlunCategoryApi;
import unnamed.ApiSubscriber;
import unnamed.BlockingApiClient;
import unnamed.Router;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.CollectionUtils2;
import unnamed.CategoryConverter;
import unnamed.KeypointTree;

/**
 * 单题批改的考点列表，点击考点进入题目列表
 */
@Route("/shenlun/single/keypoint/list")
public class EssaySingleKeyPointActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.tree_view_list)
    public RecyclerView treeViewList;

    @Override
    public int getLayoutResId() {
        // Reuses the pdpg keypoint layout, which provides the same title bar and tree list ids
        // this screen binds.
        return R.layout.essay_pdpg_keypoint_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only for request code 18 with RESULT_OK and non-null data; everything else goes
        // to the base handler.
        if (requestCode == 18) {
            if (resultCode == RESULT_OK && data != null) {
                loadKeypointTree();
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle("单题批改");
        loadKeypointTree();
    }

    /**
     * Each call builds a new tree and adapter instead of refreshing the old ones, so every reload
     * starts from fresh tree state.
     */
    public final void loadKeypointTree() {
        fetchKeypoints()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<List<Keypoint>>() {
                    @Override
                    public void onNext(List<Keypoint> keypoints) {
                        super.onNext(keypoints);

                        // This screen has its own cache key, separate from the pdpg screen's
                        // essay_pdpg key.
                        String cacheKey = TreeConfig.buildTreeCacheKey("home_keypoint_essay", 2);

                        KeypointTree<Keypoint> keypointTree = new KeypointTree<>(cacheKey);
                        keypointTree.setData(keypoints);

                        HomePageAdapter treeAdapter = new HomePageAdapter(keypointTree, null, null,
                                new HomePageAdapter.KeypointActionListener() {
                                    @Override
                                    public void onStartPractice(Keypoint keypoint, boolean canContinue) {
                                        // Only EssayKeypoint rows carry a category, so any other
                                        // keypoint type is ignored. Which type each row has
                                        // depends on CategoryConverter.
                                        if (!(keypoint instanceof EssayKeypoint)) {
                                            return;
                                        }
                                        EssayKeypoint essayKeypoint = (EssayKeypoint) keypoint;
                                        ShenlunCategory category = essayKeypoint.getShenlunCategory();
                                        // A row whose category is null opens nothing.
                                        if (category != null) {
                                            RouteRequest request = new RouteRequest.RouteRequestBuilder()
                                                    .path("/shenlun/question/list")
                                                    .param("shenlunCategory", category)
                                                    .build();
                                            Router.getInstance().open(EssaySingleKeyPointActivity.this.getActivity(), request);
                                        }
                                    }

                                    @Override
                                    public boolean canContinue(Keypoint keypoint) {
                                        // Always false, because this screen has no unfinished
                                        // exercise to resume.
                                        return false;
                                    }

                                    @Override
                                    public void onOpenKeypoint(Keypoint keypoint, boolean canContinue) {}
                                });

                        treeAdapter.attachTo(treeViewList);
                    }
                });
    }

    /**
     * Calls the category API synchronously inside the blocking client. A null or empty result
     * returns null rather than an empty list, and BlockingApiClient decides what that null becomes
     * downstream.
     */
    public final Observable<List<Keypoint>> fetchKeypoints() {
        return BlockingApiClient.<List<Keypoint>>create(() -> {
            ShenlunCategoryApi categoryApi = new ShenlunCategoryApi();
            List<ShenlunCategory> categories = categoryApi.execute(null);
            if (CollectionUtils2.isEmpty(categories)) {
                return null;
            }

            // Keeps the API's category order, with one keypoint per category.
            List<Keypoint> allCategories = new LinkedList<>();
            for (ShenlunCategory category : categories) {
                allCategories.add(CategoryConverter.toKeypoint(category));
            }

            return allCategories;
        });
    }

}
