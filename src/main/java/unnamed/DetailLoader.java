/*
 * Gets a LectureSPUDetailViewModel scoped to the activity. load builds the detail view, observes
 * the model's detail and fetches the SPU over the network. A response is stored in the view model,
 * which makes the observer bind the view, and is then reported through onDetailLoaded. Both
 * callbacks given to the view report onDetailUpdated with the bound detail. Call release when the
 * page ends.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.detail.LectureDetailView;
import com.vallenix.android.ke.detail.LectureSPUDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

// Loads an SPU detail and binds the detail page; a spec chosen on the page asks the listener to
// reload the detail for the new choice.
public class DetailLoader {

    public interface Listener {
        void onDetailLoaded(LectureSPUDetail spu, DetailInfo event, boolean remote);

        void onDetailUpdated(LectureSPUDetail spu, DetailInfo event, boolean remote);
    }

    public final BaseActivity activity;
    public final String kePrefix;
    public final String source;
    public final int provinceId;
    public final int initialSelectTab;
    public final LectureSPUDetailViewModel viewModel;
    public LectureDetailView detailView;
    public Disposable disposable;

    public DetailLoader(BaseActivity activity, String kePrefix, String source, int provinceId,
                        int initialSelectTab, LectureSPUDetailViewModel.Params params) {
        this.activity = activity;
        this.kePrefix = kePrefix;
        this.source = source;
        this.provinceId = provinceId;
        this.initialSelectTab = initialSelectTab;
        // params serves as the factory; for the same activity the provider returns the existing
        // model instead of a new one.
        this.viewModel = new ViewModelProvider(activity, params).get(LectureSPUDetailViewModel.class);
    }

    public LectureSPUDetailViewModel getViewModel() {
        return viewModel;
    }

    public void load(Listener listener, String source, int detailType) {
        // The view is built over the activity's content root, so the content view must be set
        // before load runs.
        detailView = new LectureDetailView(activity, activity.findViewById(android.R.id.content), kePrefix, provinceId);
        // The info pairs the source passed to load with this loader's initialSelectTab.
        DetailInfo info = new DetailInfo(source, initialSelectTab);
        // With the activity as owner, binding follows its lifecycle; a null detail is ignored.
        viewModel.getDetail().observe(activity, spu -> {
            if (spu != null) {
                detailView.bindLectureDetail(spu,
                        fromHistory -> {
                            listener.onDetailUpdated(spu, info, true);
                            return null;
                        },
                        fromHistory -> {
                            listener.onDetailUpdated(spu, info, true);
                            return null;
                        });
            }
        });
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the view model and the listener are touched. An error only shows a toast and leaves any
        // earlier detail in place.
        disposable = ApiFactory.getService().getLectureSPUDetail(kePrefix, viewModel.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    // If the activity is finishing or the response is empty, the page stays as it
                    // was.
                    if (activity.isFinishing() || rsp == null || rsp.getData() == null) {
                        return;
                    }
                    // Setting the detail feeds the observer above, which binds the view.
                    viewModel.setDetail(rsp.getData());
                    listener.onDetailLoaded(rsp.getData(), info, true);
                }, e -> ToastUtils.show("加载失败"));
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void release() {
        // Disposing keeps a pending response from reaching a page that has ended.
        if (disposable != null) {
            disposable.dispose();
        }
        if (detailView != null) {
            detailView.releaseResources();
        }
    }
}
