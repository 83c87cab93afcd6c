/*
 * Supplies the Gson used for math content, which reads MathData.Node values through
 * MathNodeDeserializer. Setting the static gson field makes getGson return that instance instead.
 */
package unnamed;

import com.vallenix.android.ui.math.MathData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class MathGsonProvider {
	public static Gson gson;

	/**
	 * Returns the stored instance when one is set; otherwise builds a Gson with the math node
	 * deserializer.
	 */
	public static synchronized Gson getGson() {
		if (null != gson) {
			return gson;
		}
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(MathData.Node.class, new MathNodeDeserializer());
		return builder.create();
	}
}
