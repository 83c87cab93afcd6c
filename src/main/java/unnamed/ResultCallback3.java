/*
 * Callback that receives a single ZXing ResultPoint through onResult.
 */
package unnamed;
import com.google.zxing.ResultPoint;

public interface ResultCallback3
{
	void onResult(ResultPoint corner);
}
