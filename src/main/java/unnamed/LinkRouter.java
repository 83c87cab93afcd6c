/*
 * Opens links and fires simple requests on behalf of the current screen. requestAndToast shows a
 * loading dialog through the current activity's presenter and runs the request on the IO
 * scheduler. It hands the response back on the main-thread scheduler, where the dialog is
 * dismissed on success and on error and a non-empty message is toasted. openLink routes web links
 * to the browser page and uses any other link directly as a route path.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.schedulers.Schedulers;

/**
 * 链接跳转及请求工具
 */
public class LinkRouter {

    // 请求接口，返回的 message 不为空时直接 Toast
    public static void requestAndToast(String url) {
        // The presenter is read once and kept in this local, so the same presenter that showed the
        // dialog is the one that later dismisses it. A null presenter skips both the show and the
        // dismiss.
        ActivityPresenter<?> loadingDialogController = AppContextHolder.getInstance().getCurrentActivity().getPresenter();
        if (loadingDialogController != null)
        {
            loadingDialogController.show(BaseActivity.LoadingDataDialog.class);
        }
        // The blocking request runs inside the lambda on the IO scheduler. Results are observed on
        // the main-thread scheduler, so the dialog and toast calls below run there.
        BlockingApiClient.create(() -> (BaseRsp) BlockingApiClient.request(url, null, BaseRsp.class, false))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(
                        new ApiSubscriber<BaseRsp>() {
                            @Override
                            public void onNext(BaseRsp rsp) {
                                if (loadingDialogController != null)
                                {
                                    loadingDialogController.dismissDialog(BaseActivity.LoadingDataDialog.class);
                                }
                                if (!StringUtils.isEmpty(rsp.getMsg())) {
                                    ViewStateHelper.toast(rsp.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base subscriber's error handling runs first; the dialog is
                                // then dismissed so it is not left on screen after a failure.
                                super.onError(e);
                                if (loadingDialogController != null)
                                {
                                    loadingDialogController.dismissDialog(BaseActivity.LoadingDataDialog.class);
                                }
                            }
                        }
                );
    }


    public static void openLink(@NonNull Context context, final String link) {
        if (StringUtils.isEmpty(link)) {
            return;
        }

        if (link.startsWith("http")) {
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path("/browser");
            builder.addParam("url", link);
            router.open(context, builder.build());
        } else {
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path(link);
            builder.addParam("fromIm", Boolean.TRUE);
            router.open(context, builder.build());
        }
    }

}
