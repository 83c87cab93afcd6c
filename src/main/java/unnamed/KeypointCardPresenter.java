/*
 * Shows a home card's keypoint list in a RecyclerView, choosing one of two inner presenters by the
 * card's course prefix on each bind, then reporting completion through loadedCallback. The
 * simplified list presenter builds a tree-backed adapter on first data and afterwards only swaps
 * the tree's data. Its adapter hides the progress and action widgets of each keypoint row and
 * shows just the answer count.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.question.data.Keypoint;
import com.vallenix.android.home.ti.HomeCardView;
import com.vallenix.android.home.ti.HomePageAdapter;
import com.vallenix.android.home.ti.card.Card;
import com.vallenix.android.home.ti.keypoint.SubjectKeyPointView;

import java.util.List;
import java.util.Locale;

public class KeypointCardPresenter implements KeypointView {
    public final RecyclerView recyclerView;
    public final KeypointListener callback;
    public Consumer<Boolean> loadedCallback;
    /**
     * Inner presenter picked by the most recent bindKeypoints call; null until the first bind.
     */
    public KeypointView presenter;

    public KeypointCardPresenter(final RecyclerView recyclerView, KeypointListener callback, Consumer<Boolean> loadedCallback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
        this.loadedCallback = loadedCallback;
    }

    @Override
    public void bindKeypoints(List<Keypoint> keypoints, Card card, final HomeCardView view) {
        // jxxc2、jxxc3 课程使用简化的知识点列表
        if (TextUtils.equals(card.getCurrentCoursePrefix(), "jxxc2") || TextUtils.equals(card.getCurrentCoursePrefix(), "jxxc3")) {
            presenter = new KeypointListPresenter(recyclerView, view, callback);
        } else {
            presenter = new SubjectKeyPointView(recyclerView, callback, loadedCallback);
        }
        // A new inner presenter is made on every bind, so an adapter built by an earlier one is
        // not reused. The callback receives true after each delegation.
        presenter.bindKeypoints(keypoints, card, view);
        if (loadedCallback != null) {
            loadedCallback.accept(true);
        }
    }

    @Override
    public void refreshKeypoints(List<Keypoint> keypoints, Card card) {
        // Only the interface default runs here; refreshes are not forwarded to the inner
        // presenter.
        KeypointView.super.refreshKeypoints(keypoints, card);
    }


    public static final class KeypointListPresenter implements KeypointView {
        public final RecyclerView recyclerView;
        public final HomeCardView view;
        public final KeypointListener callback;
        public KeypointAdapter adapter;

        public KeypointListPresenter(final RecyclerView recyclerView, final HomeCardView view, KeypointListener callback) {
            this.recyclerView = recyclerView;
            this.view = view;
            this.callback = callback;
        }

        @Override
        public void refreshKeypoints(final List<Keypoint> keypoints, final Card card) {
            // An empty list returns early, leaving any existing adapter and its rows as they are.
            if (CollectionUtils2.isEmpty(keypoints)) {
                return;
            }

            if (adapter == null) {
                // The tree is keyed by a fixed name plus the card's current course. The card
                // captured here is also read by onStartPractice, so later refreshes with another
                // card do not change the course in the practice URL.
                final KeypointTree tree = new KeypointTree(TreeConfig.buildTreeCacheKey("home_keypoint_jiaxiao", card.getCurrentCourse()));
                tree.setData(keypoints);
                adapter = new KeypointAdapter(tree, view, callback, new HomePageAdapter.KeypointActionListener() {
                    // Opening a keypoint does nothing and canContinue always returns false, so
                    // only the practice action navigates.
                    @Override
                    public void onOpenKeypoint(Keypoint keypoint, boolean isModuleClick) {
                    }

                    @Override
                    public boolean canContinue(Keypoint keypoint) {
                        return false;
                    }

                    @Override
                    public void onStartPractice(Keypoint keypoint, boolean isSingle) {
                        // Example: course 3 and keypoint 42 give /jiakao/3/keypoints/42/items. The
                        // keypoint object itself travels as a route parameter.
                        String url = String.format(Locale.CHINA, "/jiakao/%d/keypoints/%d/items", card.getCurrentCourse(), keypoint.getId());
                        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                        builder.uriPath(url);
                        builder.addParam("keypoint", keypoint);
                        RouteRequest request = builder.build();
                        Router.getInstance().open(KeypointListPresenter.this.recyclerView.getContext(), request);
                        StatisticsLogger.trackWithId(50110002L, "keypoint", keypoint.getName());
                    }
                });
                recyclerView.setAdapter(adapter);
            } else {
                // Later refreshes reuse the adapter and its tree, replace the data and redraw
                // every row.
                adapter.getKeypoints().setData(keypoints);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void bindKeypoints(List<Keypoint> keypoints, Card card, HomeCardView view) {
            // Binding is the same as refreshing; the view argument is ignored in favour of the one
            // given to the constructor.
            refreshKeypoints(keypoints, card);
        }
    }


    public static class KeypointAdapter extends HomePageAdapter {
        public KeypointAdapter(final KeypointTree root, final HomeCardView view,
                               final KeypointListener keypointListener,
                               final KeypointActionListener actionListener) {
            super(root, view, keypointListener, actionListener);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The base binding runs first, so the visibility changes below override whatever it
            // set.
            super.onBindViewHolder(holder, position);
            if (!(holder instanceof HomePageAdapter.KeyPointVH)) {
                return;
            }

            HomePageAdapter.KeyPointVH keyPointVH = (HomePageAdapter.KeyPointVH) holder;

            keyPointVH.continuePractice.setVisibility(View.GONE);
            keyPointVH.actionArrow.setVisibility(View.GONE);
            keyPointVH.continuePractice.setVisibility(View.GONE);
            keyPointVH.homeCapacityProgress.setVisibility(View.GONE);
            keyPointVH.answerCount.setVisibility(View.VISIBLE);

            // The adapter position is converted to a data position before looking up the tree node
            // whose count is shown.
            final TreeNode<Keypoint> node = getKeypoints().getNode(toDataPosition(position));
            keyPointVH.answerCount.setText(String.valueOf(node.data.getCount()));

        }
    }

}
