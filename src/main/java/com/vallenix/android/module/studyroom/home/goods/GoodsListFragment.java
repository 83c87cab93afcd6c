/*
 * Shows one tab's list of purchasable cards. newInstance stores a type in the arguments, and
 * onViewCreated reads it back, sets up the RecyclerView with a PurchaseCardAdapter and spacing
 * decoration, and observes the activity-scoped id LiveData. Each emitted id calls loadGoods, which
 * picks an endpoint by type and, for three of the four branches, tags the returned items with a
 * goods type. On success the list is shown; on error the list is hidden and the error message is
 * shown in the hint. Tapping a card routes to the pay page with its Product.
 */
package com.vallenix.android.module.studyroom.home.goods;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.module.studyroom.home.data.GoodsData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import unnamed.ApiHelper;
import unnamed.CollectionUtils2;
import unnamed.DimenUtils;
import com.vallenix.android.module.studyroom.my.PurchaseCardAdapter;
import unnamed.IdNameViewModel;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ToastUtils;
import androidx.lifecycle.ViewModelProviders;

public class GoodsListFragment extends FbFragment {

    /**
     * Indexed by tab position in GoodsFragment, whose TabLayoutMediator gives only positions 0 to
     * 3 a title.
     */
    public static final String[] tabTitles = new String[]{
            "推荐",
            "次卡",
            "期卡",
            "时长"
    };

    /**
     * Assigned by GoodsListFragment_ViewBinding from R.id.list_view, as hint is from R.id.hint.
     */
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.hint)
    public TextView hint;

    public PurchaseCardAdapter adapter;

    public IdNameViewModel viewModel;

    /**
     * Selects the endpoint in loadGoods. It stays 0, the recommended-goods branch, when the
     * fragment has no arguments.
     */
    public int type;

    /**
     * Passing type through the arguments Bundle rather than a constructor lets it survive the
     * fragment being recreated.
     */
    public static GoodsListFragment newInstance(int type) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.studyroom_goods_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(requireActivity()).get(IdNameViewModel.class);

        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }

        // Cards are passed to onGoodsClick via the method reference, so the adapter never routes
        // by itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new PurchaseCardAdapter(this::onGoodsClick);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            public int spacing = DimenUtils.dp2px(10);
            public int firstSpacing = DimenUtils.dp2px(15);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                // Worked example: the first card gets a 15dp top gap and the others 10dp. The last
                // card is then overridden to (10 << 1) + 10 = 30dp. With a single card, position 0
                // is also last, so it gets 30dp rather than 15dp.
                if (position == 0) {
                    outRect.top = firstSpacing;
                } else {
                    outRect.top = spacing;
                }
                if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.top = (spacing << 1) + spacing;
                }
            }
        });

        // Every new id reloads the list, so a place change in the shared model refreshes all pages
        // that are observing it.
        viewModel.getIdLiveData().observe(this, this::loadGoods);
    }

    /**
     * A card whose content body is null only shows a data-error toast. Otherwise its Product is
     * sent to /sale/center/pay, and this fragment is given to the router with request code 1000.
     */
    public final void onGoodsClick(GoodsData goodsData) {
        if (goodsData.getContentBody() == null) {
            ToastUtils.show("数据错误");
            return;
        }
        Product product = goodsData.getContentBody();
        Router router = Router.getInstance();
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.path("/sale/center/pay");
        builder.putExtra("product", product);
        builder.requestCode(1000);
        router.route(this, builder.build());
    }

    /**
     * Type mapping traced: 0 calls getRecommendedGoods with items left as they are. 3 calls
     * queryDurationCards and tags items 2. 1 calls queryTimesGoods and tags items 3. Any other
     * value, 2 included, calls queryPeriodGoods and tags items 4. The tagging runs inside map,
     * before the observer receives the response.
     */
    public final void loadGoods(long placeId) {
        (type == 0
                ? ApiHelper.getQrCodeLoginApi().getRecommendedGoods(placeId)
                : type == 3
                ? ApiHelper.getQrCodeLoginApi().queryDurationCards(placeId)
                        .map(rsp -> {
                            assignGoodsType(rsp, 2);
                            return rsp;
                        })
                : type == 1
                ? ApiHelper.getQrCodeLoginApi().queryTimesGoods(placeId)
                        .map(rsp -> {
                            assignGoodsType(rsp, 3);
                            return rsp;
                        })
                : ApiHelper.getQrCodeLoginApi().queryPeriodGoods(placeId)
                        .map(rsp -> {
                            assignGoodsType(rsp, 4);
                            return rsp;
                        })
        ).subscribe(new ApiObserverNew<BaseRsp<? extends List<? extends GoodsData>>>() {
            @Override
            public void onData(BaseRsp<? extends List<? extends GoodsData>> rsp) {
                updateList(GoodsListFragment.this, rsp.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                recyclerView.setVisibility(View.GONE);
                hint.setVisibility(View.VISIBLE);
                hint.setText(e.getMessage());
            }
        });
    }

    /**
     * Takes a raw List so the wildcard element type captured from the response can reach showGoods
     * without a cast.
     */
    public static void updateList(GoodsListFragment fragment, List goodsList) {
        fragment.showGoods(goodsList);
    }

    public final void showGoods(List<? extends GoodsData> goodsList) {
        // Re-shows the list, since an earlier onError may have hidden it.
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setGoodsList(goodsList);
    }

    // Tags every item with the goods type of the list it was loaded for
    public final void assignGoodsType(BaseRsp<? extends List<? extends GoodsData>> rsp, int goodsType) {
        // A null or empty list is left untouched, so the loop never iterates over null.
        if (CollectionUtils2.isNotEmptyCollection(rsp.getData())) {
            for (GoodsData data : rsp.getData()) {
                data.setGoodsType(goodsType);
            }
        }
    }
}
