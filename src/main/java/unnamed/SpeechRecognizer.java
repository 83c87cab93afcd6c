/*
 * Sends speech recognition requests to the Tencent Cloud ASR SentenceRecognition API, signed with
 * TC3-HMAC-SHA256, and returns the result as an RxJava Observable. A shared instance from
 * getInstance caches temporary credentials in authParams. recognize reuses them until expireTime
 * and otherwise fetches and stores new ones first. recognizeWithToken signs a request from those
 * credentials, runs it on the io scheduler and parses a 200 body into RecognizeResult.
 */
package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.network.exception.HttpStatusException;
import com.vallenix.android.speech.tencent.RecognizeApi;
import com.vallenix.android.speech.tencent.RecognizeRequest;
import com.vallenix.android.speech.tencent.RecognizeResult;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SpeechRecognizer {

    public static final Charset charset = StandardCharsets.UTF_8;

    public final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build();

    public final Gson gson = new Gson();

    public RecognizeApi.TencentAuthParams authParams;

    public static class InstanceHolder {
        public static final SpeechRecognizer INSTANCE = new SpeechRecognizer();

        public static SpeechRecognizer getInstance() {
            return INSTANCE;
        }
    }


    public static byte[] hmacSha256(byte[] key, String msg) throws NoSuchAlgorithmException, InvalidKeyException {
        Mac mac = Mac.getInstance("HmacSHA256");
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, mac.getAlgorithm());
        mac.init(secretKeySpec);
        return mac.doFinal(msg.getBytes(charset));
    }

    public static String sha256Hex(String s) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] d = md.digest(s.getBytes(charset));
        return toHex(d).toLowerCase();
    }

    /**
     * Masks each byte to 0–255 so negative bytes do not sign-extend, and pads single digits: 0x0A
     * becomes 0a and -1 becomes ff.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            String s = Integer.toHexString(b & 0xFF);
            if (s.length() == 1) {
                sb.append("0");
            }
            sb.append(s);
        }
        return sb.toString();
    }

    public final Request buildRequest(RecognizeRequest requestBody, RecognizeApi.TencentAuthParams auth) throws Exception {
        String service = "asr";
        String host = "asr.tencentcloudapi.com";
        String algorithm = "TC3-HMAC-SHA256";
        String timestampString = String.valueOf(System.currentTimeMillis() / 1000);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The scope date is the same seconds value turned back into milliseconds and formatted in
        // UTC, so it always agrees with X-TC-Timestamp.
        String date2 = dateFormat.format(new Date(Long.parseLong(timestampString + "000")));

        String httpMethod = "POST";
        String canonicalUri = "/";
        String canonicalQueryString = "";
        // Canonical headers are lowercase, newline-terminated and in signedHeaders order, and must
        // equal the headers sent below, or the server's signature check fails.
        String canonicalHeaders = "content-type:application/json; charset=utf-8\n" + "host:" + host + "\n";
        String signedHeaders = "content-type;host";
        // The body is serialized once, and the same string is both hashed and sent, so the payload
        // hash matches what the server receives.
        String body = gson.toJson(requestBody);
        String hashedRequestPayload = sha256Hex(body);
        // The lines are method, path, empty query, headers (ending in their own newline, hence a
        // blank line), signed header names and payload hash.
        String canonicalRequest = (httpMethod + "\n" + canonicalUri + "\n" + canonicalQueryString + "\n"
                + canonicalHeaders + "\n" + signedHeaders + "\n" + hashedRequestPayload);

        String credentialScope = date2 + "/" + service + "/" + "tc3_request";
        String hashedCanonicalRequest = sha256Hex(canonicalRequest);
        String stringToSign = (algorithm + "\n" + timestampString + "\n" + credentialScope + "\n"
                + hashedCanonicalRequest);

        // The key is derived in a chain: TC3 plus the secret key signs the date, each HMAC output
        // keys the next step through service and tc3_request, and the last key signs stringToSign.
        byte[] secretDate = hmacSha256(("TC3" + auth.secretKey).getBytes(charset), date2);
        byte[] secretService = hmacSha256(secretDate, service);
        byte[] secretSigning = hmacSha256(secretService, "tc3_request");
        String signature = toHex(hmacSha256(secretSigning, stringToSign)).toLowerCase();

        // Names the algorithm, the secretId with the credential scope, the signed headers and the
        // hex signature; the token from the same credentials is sent separately as X-TC-Token.
        String authorization = (algorithm + " " + "Credential=" + auth.secretId + "/" + credentialScope + ", "
                + "SignedHeaders=" + signedHeaders + ", " + "Signature=" + signature);

        return new Request.Builder().method("POST", RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), body))
                .url("https://" + host)
                .addHeader("Authorization", authorization)
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .addHeader("Host", host)
                .addHeader("X-TC-Action", "SentenceRecognition")
                .addHeader("X-TC-Timestamp", timestampString)
                .addHeader("X-TC-Version", "2019-06-14")
                .addHeader("X-TC-Token", auth.token)
                .build();
    }

    public SpeechRecognizer() {
    }

    public Observable<RecognizeResult> recognize(SpeechRecognizeRequest task) {
        // Cached credentials are used while the current Unix second is below expireTime: with
        // expireTime 1000 they are reused at 999 and refetched at 1000.
        if (authParams != null && System.currentTimeMillis() / 1000 < authParams.expireTime) {
            return recognizeWithToken(task);
        }

        return RecognizeApiProvider.create(1).fetchAuthParams()
                .flatMap(rsp -> {
                    // The fresh credentials are stored on the shared instance before recognizing,
                    // so later calls skip the fetch until they expire.
                    RecognizeApi.TencentAuthParams authParams = rsp.getDataWhenSuccess();
                    this.authParams = authParams;
                    return recognizeWithToken(task);
                });
    }

    /**
     * Reads the cached authParams without checking them, so it needs recognize to have set them
     * first.
     */
    public final Observable<RecognizeResult> recognizeWithToken(SpeechRecognizeRequest task) {
        // The blocking HTTP call runs inside create on the io scheduler; anything thrown by
        // buildRequest or execute reaches subscribers as onError.
        return Observable.<RecognizeResult>create(emitter -> {
            Request request = buildRequest(RecognizeRequest.fromTask(task), authParams);
            Response rsp = httpClient.newCall(request).execute();
            // A non-200 status or a missing body becomes an HttpStatusException carrying the code
            // and response; a body that fails to parse is emitted as that parse error.
            if (rsp.code() == 200 && rsp.body() != null) {
                String result = rsp.body().string();
                try {
                    emitter.onNext(gson.fromJson(result, RecognizeResult.class));
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                    emitter.onComplete();
                }
            } else {
                emitter.onError(new HttpStatusException(rsp.code(), rsp));
                emitter.onComplete();
            }
        }).doOnError(error -> {
                    ExternalMarker logMarker = ExternalMarker.create("speech", "speech_service", "tencent",
                            "exception", error == null ? "null" : ExceptionFormatter.getStackTraceString(error));
                    LogInitializer.cloudLogger.error(logMarker, "speech_error");
                })
                .subscribeOn(Schedulers.io());
    }

    public static SpeechRecognizer getInstance() {
        return InstanceHolder.getInstance();
    }

}
