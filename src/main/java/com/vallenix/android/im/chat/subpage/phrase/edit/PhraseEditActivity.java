/*
 * Creates a phrase, or updates one, from a title and content typed by the user. A phrase passed in
 * as a parameter fills the fields and turns the confirm button into an update of that phrase's id;
 * otherwise confirm creates a new phrase. Each request runs on the io scheduler and is observed on
 * the main thread. On success the server's phrase goes back under the "phrase" extra with
 * RESULT_OK and the activity finishes. On failure a toast shows the server message or a fallback
 * text, and the screen stays open.
 */
package com.vallenix.android.im.chat.subpage.phrase.edit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.subpage.phrase.Phrase;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ImApiFactory;
import unnamed.ApiSubscriber;
import unnamed.MainThreadScheduler;
import unnamed.StringUtils;
import unnamed.ViewStateHelper;
import io.reactivex.schedulers.Schedulers;

@Route("/im/phrase/edit")
public class PhraseEditActivity extends BaseActivity {

    @BindView(R.id.edit_title)
    public TextView titleEditView;

    @BindView(R.id.edit_content)
    public TextView contentEditView;

    @BindView(R.id.confirm)
    public TextView confirmView;

    /**
     * Null means add mode and non-null means edit mode. This decides both the prefill and which
     * request confirm sends.
     */
    @RequestParam
    public Phrase phrase;

    @Override
    public int getLayoutResId() {
        return R.layout.im_phrase_edit_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (phrase != null) {
            titleEditView.setText(phrase.getTitle());
            contentEditView.setText(phrase.getContent());
        }
        confirmView.setOnClickListener(v -> {
            String title = titleEditView.getText().toString();
            String content = contentEditView.getText().toString();
            // The title is checked before the content. Each early return still records the click
            // before leaving.
            if (StringUtils.isEmpty(title)) {
                ViewStateHelper.toast("标题不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (StringUtils.isEmpty(content)) {
                ViewStateHelper.toast("内容不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The mode is read when the click happens, not when the listener is set.
            if (phrase == null) {
                addPhrase(title, content);
            }
            else {
                editPhrase(phrase.getId(), title, content);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Sends a create request. This method never finishes the activity itself; only a successful
     * response does.
     */
    public final void addPhrase(String title, String content) {
        ImApiFactory.getApi()
                .createPhrase(title, content)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<BaseRsp<Phrase>>() {
                    @Override
                    public void onNext(BaseRsp<Phrase> resp) {
                        super.onNext(resp);
                        // A response counts as success only when it is marked successful and
                        // carries data. A successful response with null data takes the failure
                        // toast.
                        if (resp.isSuccess() && resp.getData() != null) {
                            ViewStateHelper.toast("添加成功");
                            Intent intent = new Intent();
                            // The result carries the server's copy of the phrase, not the raw
                            // title and content typed here.
                            intent.putExtra("phrase", resp.getData());
                            PhraseEditActivity.this.setResult(RESULT_OK, intent);
                            PhraseEditActivity.this.finish();
                        }
                        else {
                            // The server message is preferred; the fixed fallback text is used
                            // when it is empty.
                            ViewStateHelper.toast(StringUtils.isEmpty(resp.getMsg()) ? "添加失败" : resp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // The base subscriber handles the error first, then the generic failure
                        // toast is shown.
                        super.onError(ex);
                        ViewStateHelper.toast("添加失败");
                    }
                });

    }

    /**
     * Same flow as addPhrase, but it updates the phrase with the given id and uses the edit
     * toasts.
     */
    public final void editPhrase(int id, String title, String content) {
        ImApiFactory.getApi()
                .updatePhrase(id, title, content)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<BaseRsp<Phrase>>() {
                    @Override
                    public void onNext(BaseRsp<Phrase> resp) {
                        super.onNext(resp);
                        if (resp.isSuccess() && resp.getData() != null) {
                            ViewStateHelper.toast("编辑成功");
                            Intent intent = new Intent();
                            intent.putExtra("phrase", resp.getData());
                            PhraseEditActivity.this.setResult(RESULT_OK, intent);
                            PhraseEditActivity.this.finish();
                        }
                        else {
                            // Failure keeps the activity open so the user can retry with the same
                            // input.
                            ViewStateHelper.toast(StringUtils.isEmpty(resp.getMsg()) ? "编辑失败" : resp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        ViewStateHelper.toast("编辑失败");
                    }
                });
    }
}
