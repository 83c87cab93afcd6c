/*
 * Lets the user compose a question for one target user, with a title, a body and images from a
 * grid, and submits it through QuestionUploadViewModel. Router parameters supply the target user,
 * and onCreate closes the screen when the id is not positive. The title bar's right button checks
 * the input and starts the upload. The view model's LiveData then drives the progress dialog, and
 * a returned question opens the pay page. Image picker and viewer results come back through
 * onActivityResult and rebuild the grid, and a "pay_question_success" broadcast offers a jump to
 * the new question's detail page.
 */
package com.vallenix.android.moment.question.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.question.data.QuestionRequest;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import unnamed.BroadcastRegistry;
import unnamed.ImageGridAdapter;
import unnamed.MaxLengthInputFilter;
import unnamed.PayResultDialog;
import unnamed.QuestionUploadViewModel;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.ToastUtils;

@Route("/moment/question/create")
public class CreateQuestionActivity extends BaseActivity {

    /**
     * Filled from the route request; onCreate requires it to be greater than zero, and the submit
     * handler copies it into the QuestionRequest.
     */
    @RequestParam
    public long targetUserId;

    @RequestParam
    public String targetUserName;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.title)
    public EditText titleView;

    @BindView(R.id.title_limit)
    public TextView titleLimitView;

    @BindView(R.id.content)
    public EditText contentView;

    @BindView(R.id.images)
    public RecyclerView imagesView;

    /**
     * Built in the constructor so that it already exists when initViews calls observeViewModel.
     */
    public QuestionUploadViewModel viewModel;

    /**
     * Replaced on every setupImageGrid call; submit reads the selected images from whichever
     * adapter is current.
     */
    public ImageGridAdapter imageAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.moment_create_question_activity;
    }

    public CreateQuestionActivity() {
        viewModel = new QuestionUploadViewModel();
    }

    /**
     * Observers are bound to this activity's lifecycle. A question result and an error both close
     * the progress dialog first, and only a question result goes on to the pay page.
     */
    public final void observeViewModel() {
        viewModel.getQuestionData().observe(this, question -> {
            dialogManager.dismissDialog();
            ToastUtils.show("提交成功");
            gotoPayPage(question);
        });
        viewModel.getErrorData().observe(this, e -> {
            dialogManager.dismissDialog();
            ToastUtils.show("提交失败");
        });
        viewModel.getStatusText().observe(this, s -> {
            // A null status hides the dialog and any other text shows it, so the view model can
            // both open and close the progress dialog.
            if (s == null) {
                dialogManager.dismissDialog();
                return;
            }
            dialogManager.showDialog(getSelf(), s);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning before initViews means no observers, listeners or input filters are attached
        // to a screen that is about to close.
        if (targetUserId <= 0) {
            finish();
            return;
        }
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker and the viewer both send back the whole image list, so the grid is rebuilt
        // from it; a null intent falls through to the superclass.
        if ((requestCode == 1901 || requestCode == 1902) && data != null) {
            @SuppressWarnings("unchecked")
            List<Image> images = (List<Image>) data.getSerializableExtra(Image.class.getName());
            setupImageGrid(images);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry receiver = super.createBroadcastRegistry();
        // Registers for the pay-success action handled in onBroadcast below.
        receiver.register("pay_question_success", this);
        return receiver;
    }

    @Override
    public void onBroadcast(Intent broadcast) {
        super.onBroadcast(broadcast);
        if (broadcast != null && !StringUtils.isEmpty(broadcast.getAction())) {
            if (broadcast.getAction().equals("pay_question_success")) {
                // A broadcast can arrive before any question has been returned; without one there
                // is no id for the detail path, so it is ignored.
                if (viewModel.getQuestionData() == null || viewModel.getQuestionData().getValue() == null) {
                    return;
                }
                // For a question id of 42 the path becomes "/moment/question/detail/42"; Locale.US
                // keeps the digits ASCII. The screen finishes only when the router reports it
                // opened the page.
                PayResultDialog.showPaySuccess(getSelf(), () -> {
                    RouteRequest request = new RouteRequest.RouteRequestBuilder()
                            .setPath(String.format(Locale.US, "/moment/question/detail/%d", viewModel.getQuestionData().getValue().getId()))
                            .setRequestCode(1993)
                            .build();
                    if (Router.getInstance().open(getSelf(), request)) {
                        finish();
                    }
                });
            }
        }
    }

    public final void setupImageGrid(List<Image> images) {
        // A null list, as on the first call from initViews, becomes an empty one so the adapter
        // starts with no images.
        if (images == null) {
            images = new LinkedList<>();
        }
        imagesView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        imageAdapter = new ImageGridAdapter(images, (imageList, position, isAddButton) -> {
            // The add tile opens the picker with the current list, and any other tile opens the
            // viewer at its position with a delete action; both results return through
            // onActivityResult.
            if (isAddButton) {
                StatisticsLogger.trackWithId(30060014L);
                RouteRequest request = new RouteRequest.RouteRequestBuilder()
                        .setPath("/moment/images/pick")
                        .putExtra("images", imageList)
                        .setRequestCode(1901)
                        .build();
                Router.getInstance().open(this, request);
            } else {
                RouteRequest request = new RouteRequest.RouteRequestBuilder()
                        .setPath("/moment/images/view")
                        .putExtra("initIndex", position)
                        .putExtra("images", imageList)
                        .putExtra("action", "delete")
                        .setRequestCode(1902)
                        .build();
                Router.getInstance().open(this, request);
            }
        }, 9);
        imagesView.setAdapter(imageAdapter);
    }

    public final void initViews() {
        observeViewModel();
        setupTitleBar();
        titleView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTitleLimit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only a key-down event moves focus to the body and consumes the action; a null event, as
        // sent for a plain IME action, returns false.
        titleView.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                contentView.requestFocus();
                return true;
            }
            return false;
        });
        // Sets the counter once before any typing, e.g. "（0/50）" for an empty title.
        updateTitleLimit();
        // setFilters replaces any filters already on the field, so each field is left with only
        // its length cap of 50 or 2000.
        MaxLengthInputFilter titleFilter = new MaxLengthInputFilter(50, String.format("最多输入%s字", 50));
        titleView.setFilters(new InputFilter[]{titleFilter});
        MaxLengthInputFilter contentFilter = new MaxLengthInputFilter(2000, String.format("最多输入%s字", 2000));
        contentView.setFilters(new InputFilter[]{contentFilter});
        setupImageGrid(null);
    }

    public final void setupTitleBar() {
        // String.format writes "null" into the title if no user name was routed in.
        titleBar.setTitle(String.format("向%s提问", targetUserName));
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                StatisticsLogger.trackWithId(30060013L);
                String title = titleView.getText().toString();
                // Titles need at least 5 characters, so "abcd" (length 4) is rejected; with the
                // input filter the accepted range is 5 to 50.
                if (StringUtils.isEmpty(title) || title.length() < 5) {
                    ToastUtils.show("标题不能少于5个字");
                    return;
                }
                String content = contentView.getText().toString();
                // The body has the same 5-character minimum, and its filter caps it at 2000.
                if (StringUtils.isEmpty(content) || content.length() < 5) {
                    ToastUtils.show("内容不能少于5个字");
                    return;
                }
                List<Image> images = imageAdapter.getImages();
                QuestionRequest questionRequest = new QuestionRequest();
                questionRequest.setTitle(titleView.getText().toString());
                questionRequest.setContent(contentView.getText().toString());
                questionRequest.setTargetUserId(targetUserId);
                // The upload runs through the view model, and its LiveData observers close the
                // dialog opened on the next line.
                viewModel.uploadQuestion(questionRequest, images);
                dialogManager.showDialog(getSelf(), "正在提交");
            }
        });
    }

    public final void updateTitleLimit() {
        // A 12-character title shows "（12/50）".
        titleLimitView.setText(String.format("（%d/%d）", titleView.getText().length(), 50));
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back leaves the screen only through the negative button; the
        // positive button does nothing and keeps the input.
        new AlertDialog.AlertBuilder(getSelf())
                .setMessage("离开将丢失本页面内容")
                .setNegativeText("残忍离开")
                .setPositiveText("再想想")
                .setManager(getDialogManager())
                .setCallback(new AlertDialog.AlertButtonCallback() {

                    @Override
                    public void onPositiveClick() {
                    }

                    @Override
                    public void onNegativeClick() {
                        finish();
                    }
                })
                .build()
                .show();
    }

    /**
     * Reads the replier id and business context from the returned question. This activity stays
     * open, so the later pay-success broadcast can still reach it.
     */
    private void gotoPayPage(Question question) {
        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                .setPath("/moment/question/pay")
                .putExtra("keCourse", "gwy")
                .putExtra("replierId", question.getReplierInfo().getUserId())
                .putExtra("bizContext", question.getBizContext())
                .setAnim(R.anim.pay_anim_empty, R.anim.pay_anim_empty)
                .build();
        Router.getInstance().open(getSelf(), request);
    }
}
