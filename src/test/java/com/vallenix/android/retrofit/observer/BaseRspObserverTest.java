/*
 * Tests how BaseRspObserver turns API results into callbacks, and the texts
 * BaseObserver.getErrorMessage gives for them. A body with the success code passes its data to
 * onRspData. Any other code, HTTP errors and local I/O failures all go to onErrorResult with a
 * code and a throwable. Observable.just and Observable.error emit during subscribe, so each check
 * runs right after it.
 */
package com.vallenix.android.retrofit.observer;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * How the API layer hands a response to the screens: a success body's data, a failed body's own code and
 * message, and the texts shown for HTTP and local failures.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRspObserverTest {

    /**
     * Keeps the last value each callback received. Fields a callback never touched keep their
     * defaults, null or 0.
     */
    static class Recorder extends BaseRspObserver<String> {
        String data;
        int code;
        Throwable error;

        @Override
        public void onRspData(@NonNull String s) {
            data = s;
        }

        @Override
        public void onErrorResult(int httpCode, Throwable e) {
            code = httpCode;
            error = e;
        }
    }

    /**
     * Builds a response body with its code, message and data set directly.
     */
    static BaseRsp<String> rsp(int code, String msg, String data) {
        BaseRsp<String> rsp = new BaseRsp<>();
        rsp.setCode(code);
        rsp.setMsg(msg);
        rsp.setData(data);
        return rsp;
    }

    @Test
    public void successBodyGivesData_failedBodyGivesItsCodeAndMessage() {
        Recorder ok = new Recorder();
        Observable.just(rsp(BaseRsp.CODE_SUCCESS, null, "paper")).subscribe(ok);
        assertEquals("paper", ok.data);
        assertNull(ok.error);

        Recorder failed = new Recorder();
        // A non-success code reaches onErrorResult with the body's own code and an
        // ApiRspContentException. The shown message is the body's msg.
        Observable.just(rsp(10086, "题目已下线", null)).subscribe(failed);
        assertNull(failed.data);
        assertEquals(10086, failed.code);
        assertTrue(failed.error instanceof ApiRspContentException);
        assertEquals("题目已下线", BaseObserver.getErrorMessage(failed.code, failed.error));
    }

    @Test
    public void httpAndLocalFailures() {
        Recorder http = new Recorder();
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"), "{\"message\":\"试卷不存在\"}");
        // For an HTTP error the code is the HTTP status, and the message comes from the "message"
        // field of the JSON error body.
        Observable.<BaseRsp<String>>error(new HttpException(Response.error(404, body))).subscribe(http);
        assertEquals(404, http.code);
        assertEquals("试卷不存在", BaseObserver.getErrorMessage(http.code, http.error));

        Recorder local = new Recorder();
        // A local IOException has no HTTP status, so it is reported as -500 with the fixed
        // local-network text.
        Observable.<BaseRsp<String>>error(new IOException("reset")).subscribe(local);
        assertEquals(-500, local.code);
        assertEquals("本地网络错误", BaseObserver.getErrorMessage(local.code, local.error));

        // With an empty error body there is no message to read, so 503 and 401 fall back to fixed
        // texts chosen by status.
        ResponseBody empty = ResponseBody.create(MediaType.parse("text/plain"), "");
        assertEquals("服务器升级中，请稍后使用", BaseObserver.getErrorMessage(503, new HttpException(Response.error(503, empty))));
        assertEquals("认证失败，请重新登录", BaseObserver.getErrorMessage(401, new HttpException(Response.error(401, empty))));
    }
}
