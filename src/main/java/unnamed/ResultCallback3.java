package unnamed;

/**
 * Callback that receives a single Corner value as its result.
 */
public interface ResultCallback3
{
	void onResult(Corner corner);
}
