/*
 * Shows one content set read from the fragment's arguments. The set arrives as JSON and is parsed
 * in onViewCreated; its title, slogan and price range then fill the views. The buy button routes
 * to the product choice, carrying the set's contents, the course, the sale title and the entry
 * source. A missing or empty JSON, or one that parses to null, leaves the layout unfilled.
 */
package com.vallenix.android.module.vip_lecture.buy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vallenix.android.module.vip_lecture.R;
import com.vallenix.android.module.vip_lecture.buy.data.VIPLectureContentSet;

import unnamed.JsonUtils2;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SaleTextFormatter;

/**
 * One content set of the lecture sales page: its title, slogan and price range; buying opens the
 * product choice of the set. Arguments: "contentSet" (JSON), "tiCourse", "entrySource".
 */
public class VIPLectureBuyFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vip_lecture_buy_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments are read as an empty bundle, so each getString below returns null
        // instead of throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String json = args.getString("contentSet");
        VIPLectureContentSet contentSet = TextUtils.isEmpty(json) ? null : JsonUtils2.fromJson(json, VIPLectureContentSet.class);
        if (contentSet == null) {
            return;
        }
        String tiCourse = args.getString("tiCourse");
        String entrySource = args.getString("entrySource");

        ((TextView) view.findViewById(R.id.content_set_title)).setText(contentSet.title);
        TextView slogan = view.findViewById(R.id.content_set_slogan);
        slogan.setText(contentSet.promotionSlogan);
        // The slogan row is hidden when the slogan is null or empty.
        slogan.setVisibility(TextUtils.isEmpty(contentSet.promotionSlogan) ? View.GONE : View.VISIBLE);
        String price = "￥" + SaleTextFormatter.formatPrice(contentSet.floorPrice);
        // When both ends are equal only one price is shown. For example, floor and top both 99
        // show just the floor price, while 99 and 199 show the floor price, a dash and the top
        // price.
        if (contentSet.topPrice != contentSet.floorPrice) {
            price += " - ￥" + SaleTextFormatter.formatPrice(contentSet.topPrice);
        }
        ((TextView) view.findViewById(R.id.content_set_price)).setText(price);

        View buy = view.findViewById(R.id.content_set_buy);
        // The product choice needs at least one product.
        boolean hasContents = contentSet.contents != null && !contentSet.contents.isEmpty();
        buy.setEnabled(hasContents);
        // The listener is set even when the button is disabled, but a disabled view gets no
        // clicks, so the route only opens when there are contents.
        buy.setOnClickListener(v -> {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.uriPath("/vip_lecture/product/select");
            builder.addParam("contents", contentSet.contents);
            builder.addParam("tiCourse", tiCourse);
            builder.addParam("saleTitle", contentSet.saleTitle);
            builder.addParam("entrySource", entrySource);
            Router.getInstance().open(v.getContext(), builder.build());
        });
    }
}
