/*
 * Turns a raw response string, together with the API object it came from, into a typed result, or
 * throws a decode or API failure.
 */
package unnamed;

import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.network.exception.DecodeResponseException;

@Deprecated
public interface ResponseDecoder<Result> {
    Result decode(String str, AbstractApi abstractApi) throws DecodeResponseException, ApiFailException;
}
