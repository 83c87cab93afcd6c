/*
 * Binds the wallet_home_activity screen, a ConstraintLayout root with a header block, balance,
 * scholarship, cash withdrawal and exchange texts, three WalletItemLayout entries and a title bar.
 * Both inflate overloads build the view tree and pass it to bind. bind resolves eleven children by
 * id in alphabetical field order and throws for the first one missing. The binding then holds each
 * view in a final field, so every reference stays fixed from construction on.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.setting.R;
import com.vallenix.android.setting.wallet.widget.WalletItemLayout;

import androidx.viewbinding.ViewBinding;

public final class WalletHomeActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView balance;
    @NonNull
    public final TextView balanceLabel;
    @NonNull
    public final TextView cashWithdrawal;
    /**
     * coinMall, exchangeCenter and lotteryAward are typed as WalletItemLayout. The layout must
     * declare those ids on views of that class, or the lookups fail with ClassCastException when
     * assigned.
     */
    @NonNull
    public final WalletItemLayout coinMall;
    @NonNull
    public final TextView exchange;
    @NonNull
    public final WalletItemLayout exchangeCenter;
    /**
     * header is a second ConstraintLayout found inside the root. The lookups search the whole
     * subtree, so views placed inside header are found as well.
     */
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final WalletItemLayout lotteryAward;
    @NonNull
    public final TextView scholarshipDetail;
    @NonNull
    public final TextView scholarshipLabel;
    @NonNull
    public final TitleBar titleBar;

    public WalletHomeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balance,
            @NonNull TextView balanceLabel, @NonNull TextView cashWithdrawal,
            @NonNull WalletItemLayout coinMall, @NonNull TextView exchange,
            @NonNull WalletItemLayout exchangeCenter, @NonNull ConstraintLayout header,
            @NonNull WalletItemLayout lotteryAward, @NonNull TextView scholarshipDetail,
            @NonNull TextView scholarshipLabel, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.balance = balance;
        this.balanceLabel = balanceLabel;
        this.cashWithdrawal = cashWithdrawal;
        this.coinMall = coinMall;
        this.exchange = exchange;
        this.exchangeCenter = exchangeCenter;
        this.header = header;
        this.lotteryAward = lotteryAward;
        this.scholarshipDetail = scholarshipDetail;
        this.scholarshipLabel = scholarshipLabel;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent only to create layout params. The separate addView runs
        // when attachToParent is true, and then a non-null parent is required.
        View root = inflater.inflate(R.layout.wallet_home_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletHomeActivityBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.balance;
            TextView balance = rootView.findViewById(id);
            if (balance == null) {
                break missingId;
            }
            id = R.id.balanceLabel;
            TextView balanceLabel = rootView.findViewById(id);
            if (balanceLabel == null) {
                break missingId;
            }
            id = R.id.cashWithdrawal;
            TextView cashWithdrawal = rootView.findViewById(id);
            if (cashWithdrawal == null) {
                break missingId;
            }
            id = R.id.coinMall;
            WalletItemLayout coinMall = rootView.findViewById(id);
            if (coinMall == null) {
                break missingId;
            }
            id = R.id.exchange;
            TextView exchange = rootView.findViewById(id);
            if (exchange == null) {
                break missingId;
            }
            id = R.id.exchangeCenter;
            WalletItemLayout exchangeCenter = rootView.findViewById(id);
            if (exchangeCenter == null) {
                break missingId;
            }
            id = R.id.header;
            ConstraintLayout header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            id = R.id.lotteryAward;
            WalletItemLayout lotteryAward = rootView.findViewById(id);
            if (lotteryAward == null) {
                break missingId;
            }
            id = R.id.scholarshipDetail;
            TextView scholarshipDetail = rootView.findViewById(id);
            if (scholarshipDetail == null) {
                break missingId;
            }
            id = R.id.scholarshipLabel;
            TextView scholarshipLabel = rootView.findViewById(id);
            if (scholarshipLabel == null) {
                break missingId;
            }
            // Unlike the coupon screens, this layout names its title bar with the camelCase id
            // R.id.titleBar rather than R.id.title_bar. Both constants must exist in R for these
            // classes to compile.
            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // With all eleven views present, the root is cast to ConstraintLayout. A root of a
            // different type fails here with ClassCastException.
            return new WalletHomeActivityBinding((ConstraintLayout) rootView, balance, balanceLabel,
                    cashWithdrawal, coinMall, exchange, exchangeCenter, header, lotteryAward,
                    scholarshipDetail, scholarshipLabel, titleBar
            );
        }
        // For example, if R.id.exchange is missing but the four earlier ids were found, id still
        // holds R.id.exchange at the break, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
