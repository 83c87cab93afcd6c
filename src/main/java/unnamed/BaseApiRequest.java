/*
 * Base HTTP request typed to ExerciseResp that always hands back the response string unchanged and
 * treats every HTTP status error as handled.
 */
package unnamed;

import com.vallenix.android.network.exception.HttpStatusException;

public abstract class BaseApiRequest extends BaseHttpRequest<ExerciseResp> {
	public boolean raw;

	@Override
	public String parseResponse(String rawResp) {
		// With raw set, the parent parser is skipped; either way the same unmodified string is
		// returned.
		if (raw) {
			return rawResp;
		}

		super.parseResponse(rawResp);
		return rawResp;
	}

	@Override
	public boolean onHttpError(HttpStatusException e) {
		return true;
	}

	@Override
	public String getTag() {
		return BaseApiRequest.class.getSimpleName();
	}

	public BaseApiRequest(String url) {
		this(url, false);
	}

	public BaseApiRequest(String url, boolean raw) {
		super(url, null);
		this.raw = raw;
	}
}
