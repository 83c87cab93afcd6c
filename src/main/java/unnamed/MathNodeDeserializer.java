/*
 * Gson deserializer that picks the concrete MathData.Node subclass from the integer "type" field
 * of a JSON object.
 */
package unnamed;

import com.vallenix.android.ui.math.MathData;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class MathNodeDeserializer implements JsonDeserializer<MathData.Node> {

   @Override
   public MathData.Node deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      try {
         switch(json.getAsJsonObject().get("type").getAsInt()) {
         case 1:
         case 4:
            return GsonProvider.getGson().fromJson(json, MathData.TextNode.class);
         case 2:
            return GsonProvider.getGson().fromJson(json, MathData.ExpressionNode.class);
         case 3:
            return GsonProvider.getGson().fromJson(json, MathData.InputNode.class);
         default:
            return null;
         }
      } catch (Throwable e) {
         throw new JsonParseException(e);
      }
   }

}
