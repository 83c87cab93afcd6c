package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UrlPredicateInterceptor implements Interceptor {
    public final ResultFunction<String, Boolean> urlPredicate;

    public UrlPredicateInterceptor(ResultFunction<String, Boolean> predicate) {
        this.urlPredicate = predicate;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String absoluteUrl = request.url().toString();
        // The full URL string is checked; the result is passed to InterceptorUtils.proceedAndReport with
        // the chain and request.
        boolean interceptNextRequest = urlPredicate.apply(absoluteUrl);

        return InterceptorUtils.proceedAndReport(chain, request, interceptNextRequest);
    }
}
