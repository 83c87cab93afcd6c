package com.vallenix.android.smartpen.book.list;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.smartpen.book.databinding.SmartpenBookListActivityBinding;
import com.vallenix.android.smartpen.pair.PenConnStatePresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The smartpen notebooks: the pen's state (connected, found or not paired) with a way to pair or
 * sync it, and the books written with the pen.
 */
@Route("/smartpen/book/list")
public class BookListActivity extends BaseActivity {

    public SmartpenBookListActivityBinding binding;
    public PenConnStatePresenter penConnStatePresenter;
    public BookComponent bookComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SmartpenBookListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("智能笔记");

        penConnStatePresenter = new PenConnStatePresenter(this, true);
        penConnStatePresenter.setStateListener(new PenConnStatePresenter.PenStateListener() {
            @Override
            public void onPenConnected() {
                binding.deviceName.setText("智慧笔已连接");
                binding.deviceSync.setVisibility(View.VISIBLE);
                binding.deviceAction.setVisibility(View.GONE);
            }

            @Override
            public void onPenDetected() {
                binding.deviceName.setText("智慧笔未连接，正在查找");
                binding.deviceSync.setVisibility(View.GONE);
                binding.deviceAction.setVisibility(View.GONE);
            }

            @Override
            public void onPenDisconnected() {
                binding.deviceName.setText("未添加智慧笔");
                binding.deviceSync.setVisibility(View.GONE);
                binding.deviceAction.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStateRefresh() {
            }
        });
        binding.deviceAction.setOnClickListener(v -> {
            penConnStatePresenter.startPairActivity(this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.deviceSync.setOnClickListener(v -> {
            // Pen notes arrive through the pen callbacks; the list reloads when it is shown again.
            if (bookComponent != null && bookComponent.pagingComponent != null) {
                bookComponent.pagingComponent.refresh();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        bookComponent = new BookComponent(this, this, binding.books);
    }
}
