package unnamed;
import com.fasterxml.jackson.databind.ser.BeanSerializerBuilder;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.JsonSerializer;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.type.ArrayType;
import com.fasterxml.jackson.databind.type.CollectionLikeType;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.MapLikeType;
import com.fasterxml.jackson.databind.type.MapType;

import java.util.List;

/**
 * Hooks for modifying serializers and bean property lists.
 * Every default implementation returns its input unchanged.
 */
public abstract class SerializerModifier {
	/**
	 * @return Serializer to use
	 */
	public JsonSerializer<?> modifySerializer(SerializationConfig config,
			BeanDescription beanDesc, JsonSerializer<?> serializer) {
                return serializer;
	}

	/**
	 * @return Serializer to use
	 */
	public JsonSerializer<?> modifyKeySerializer(SerializationConfig config, JavaType valueType,
					      BeanDescription beanDesc, JsonSerializer<?> serializer) {
                return serializer;
	}

	/**
	 * @return Serializer to use
	 */
	public JsonSerializer<?> modifyEnumSerializer(SerializationConfig config, JavaType valueType,
					   BeanDescription beanDesc, JsonSerializer<?> serializer) {
                return serializer;
	}

	/**
	 * @return Serializer to use
	 */
	public JsonSerializer<?> modifyArraySerializer(SerializationConfig config, ArrayType valueType,
					    BeanDescription beanDesc, JsonSerializer<?> serializer) {
                return serializer;
	}

	/**
	 * @return Serializer to use
	 */
	public JsonSerializer<?> modifyCollectionLikeSerializer(SerializationConfig config,
							 CollectionLikeType valueType,
							 BeanDescription beanDesc, JsonSerializer<?> serializer) {
                return serializer;
	}

	/**
	 * @return Serializer to use
	 */
	public JsonSerializer<?> modifyCollectionSerializer(SerializationConfig config,
						 CollectionType valueType,
						 BeanDescription beanDesc, JsonSerializer<?> serializer) {
                return serializer;
	}

	/**
	 * @return Serializer to use
	 */
	public JsonSerializer<?> modifyMapLikeSerializer(SerializationConfig config,
					  MapLikeType valueType,
					  BeanDescription beanDesc, JsonSerializer<?> serializer) {
                return serializer;
	}

	/**
	 * @return Serializer to use
	 */
	public JsonSerializer<?> modifyMapSerializer(SerializationConfig config,
					  MapType valueType,
					  BeanDescription beanDesc, JsonSerializer<?> serializer) {
                return serializer;
	}

	/**
	 * @return List of properties to serialize (possibly same as <code>beanProperties</code>)
	 */
	public List<BeanPropertyWriter> changeProperties(SerializationConfig config,
			 BeanDescription beanDesc, List<BeanPropertyWriter> beanProperties) {
                return beanProperties;
	}

	/**
	 * The default hands back the given builder as it is; an override may return a different one.
	 */
	public BeanSerializerBuilder changeObjectIdWriter(SerializationConfig config,
			 BeanDescription beanDesc, BeanSerializerBuilder defaultWriter) {
                return defaultWriter;
	}

	/**
	 * @return (re)Ordered List of properties to serialize (possibly same as <code>beanProperties</code>)
	 */
	public List<BeanPropertyWriter> orderProperties(SerializationConfig config,
			 BeanDescription beanDesc, List<BeanPropertyWriter> beanProperties) {
                return beanProperties;
	}
}
