package unnamed;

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
	public ValueSerializer<?> modifySerializer(SerializationConfig config,
			BeanDesc beanDesc, ValueSerializer<?> serializer) {
                return serializer;
	}

	/**
	 * @return Serializer to use
	 */
	public ValueSerializer<?> modifyKeySerializer(SerializationConfig config, JavaType valueType,
					      BeanDesc beanDesc, ValueSerializer<?> serializer) {
                return serializer;
	}

	/**
	 * @return Serializer to use
	 */
	public ValueSerializer<?> modifyEnumSerializer(SerializationConfig config, JavaType valueType,
					   BeanDesc beanDesc, ValueSerializer<?> serializer) {
                return serializer;
	}

	/**
	 * @return Serializer to use
	 */
	public ValueSerializer<?> modifyArraySerializer(SerializationConfig config, ArrayType valueType,
					    BeanDesc beanDesc, ValueSerializer<?> serializer) {
                return serializer;
	}

	/**
	 * @return Serializer to use
	 */
	public ValueSerializer<?> modifyCollectionLikeSerializer(SerializationConfig config,
							 CollectionLikeType valueType,
							 BeanDesc beanDesc, ValueSerializer<?> serializer) {
                return serializer;
	}

	/**
	 * @return Serializer to use
	 */
	public ValueSerializer<?> modifyCollectionSerializer(SerializationConfig config,
						 CollectionType valueType,
						 BeanDesc beanDesc, ValueSerializer<?> serializer) {
                return serializer;
	}

	/**
	 * @return Serializer to use
	 */
	public ValueSerializer<?> modifyMapLikeSerializer(SerializationConfig config,
					  MapLikeType valueType,
					  BeanDesc beanDesc, ValueSerializer<?> serializer) {
                return serializer;
	}

	/**
	 * @return Serializer to use
	 */
	public ValueSerializer<?> modifyMapSerializer(SerializationConfig config,
					  MapType valueType,
					  BeanDesc beanDesc, ValueSerializer<?> serializer) {
                return serializer;
	}

	/**
	 * @return List of properties to serialize (possibly same as <code>beanProperties</code>)
	 */
	public List<BeanPropertyWriter> changeProperties(SerializationConfig config,
			 BeanDesc beanDesc, List<BeanPropertyWriter> beanProperties) {
                return beanProperties;
	}

	/**
	 * The default hands back the given builder as it is; an override may return a different one.
	 */
	public SerializerBuilder changeObjectIdWriter(SerializationConfig config,
			 BeanDesc beanDesc, SerializerBuilder defaultWriter) {
                return defaultWriter;
	}

	/**
	 * @return (re)Ordered List of properties to serialize (possibly same as <code>beanProperties</code>)
	 */
	public List<BeanPropertyWriter> orderProperties(SerializationConfig config,
			 BeanDesc beanDesc, List<BeanPropertyWriter> beanProperties) {
                return beanProperties;
	}
}
