package unnamed;
import com.fasterxml.jackson.annotation.ObjectIdResolver;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;

import java.util.HashMap;
import java.util.Map;

/**
 * Jackson object-id resolver that keeps id-to-object bindings in a HashMap created on the first
 * bind. Lookups before any bind return null, and each deserialization gets a fresh, empty
 * resolver.
 */
public class ObjectIdMap implements ObjectIdResolver {
    public Map<ObjectIdGenerator.IdKey, Object> idMap;
    
    @Override
    public void bindItem(ObjectIdGenerator.IdKey key, Object pojo) {
        // On the first bind the map is created, so the duplicate check is skipped because the new
        // map is empty. Later binds throw if the key already exists.
        if (idMap == null) {
            idMap = new HashMap<>();
        } else if (idMap.containsKey(key)) {
            throw new IllegalStateException("Already had POJO for id ("
                    +key.key.getClass().getName()+") ["+key+"]");
        }
        idMap.put(key, pojo);
    }

    @Override
    public boolean canUseFor(ObjectIdResolver res) {
        // Exact class comparison, so a subclass of ObjectIdMap is not accepted.
        return res.getClass() == ObjectIdMap.class;
    }

    @Override
    public Object resolveId(ObjectIdGenerator.IdKey id) {
        return idMap == null ? null : idMap.get(id);
    }

    @Override
    public ObjectIdResolver newForDeserialization(Object nullContext) {
        return new ObjectIdMap();
    }
    
}
