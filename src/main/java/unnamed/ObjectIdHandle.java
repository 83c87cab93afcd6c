/*
 * Tracks one object id during Jackson deserialization: the id key, the resolver that stores bound
 * values, the forward references waiting for the value, and the last value seen. References that
 * meet the id before its object exist are queued with addPendingReference; resolve then binds the
 * object in the resolver and calls each queued reference with the id's key. setResolver must run
 * before resolve or fetchValue, since both dereference _resolver.
 */
package unnamed;
import com.fasterxml.jackson.annotation.ObjectIdResolver;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;
import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.deser.UnresolvedForwardReference;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

public class ObjectIdHandle {

    public final ObjectIdGenerator.IdKey _idKey;

    public ObjectIdResolver _resolver;

    /**
     * Stays null until the first reference is added, so an id with no forward references allocates
     * no list.
     */
    public LinkedList<PendingReference> _pendingReferences;

    public Object _resolvedValue;

    public ObjectIdHandle(ObjectIdGenerator.IdKey key) {
        _idKey = key;
    }

    /*
    /**********************************************************************
    /* Public API
    /**********************************************************************
     */

    public void addPendingReference(PendingReference reference) {
        if (_pendingReferences == null) {
            _pendingReferences = new LinkedList<PendingReference>();
        }
        _pendingReferences.add(reference);
    }

    /**
     * Binds the resolved value to the id and hands it to any
     * pending references, which are then cleared.
     */
    public void resolve(Object pojo) throws IOException {
        // Binding happens before the callbacks, so a reference that queries the resolver while
        // resolving can already find the value.
        _resolver.bindItem(_idKey, pojo);
        _resolvedValue = pojo;
        final Object key = _idKey.key;
        // do we need to do call-backs?
        if (_pendingReferences != null) {
            Iterator<PendingReference> it = _pendingReferences.iterator();
            // The list is detached before the callbacks run: hasPendingReferences reports false
            // afterwards, and a reference added during a callback goes into a fresh list instead
            // of the one being iterated.
            _pendingReferences = null;
            while (it.hasNext()) {
                // Each reference gets the raw key from the IdKey, not the IdKey itself.
                it.next().resolve(key, pojo);
            }
        }
    }

    /**
     * Always false, whatever context is passed.
     */
    public boolean canResolve(DeserializationContext ctxt) { return false; }

    /*
    /**********************************************************************
    /* Simple accesors
    /**********************************************************************
     */

    public ObjectIdGenerator.IdKey getIdKey() {
        return _idKey;
    }

    public boolean hasPendingReferences() {
        // False both before any reference was added and after resolve has cleared them.
        return (_pendingReferences != null && !_pendingReferences.isEmpty());
    }

    public Iterator<PendingReference> pendingIterator() {
        if (_pendingReferences == null) {
            // An empty iterator covers the never-allocated case, so callers need no null check.
            return Collections.<PendingReference>emptyList().iterator();
        }
        return _pendingReferences.iterator();
    }

    public Object fetchValue() {
        // Asks the resolver on every call and overwrites _resolvedValue, including a value set
        // earlier by resolve.
        _resolvedValue = _resolver.resolveId(_idKey);
        return _resolvedValue;
    }

    public void setResolver(ObjectIdResolver resolver) {
        _resolver = resolver;
    }

    @Override
    public String toString() { return String.valueOf(_idKey); }

    /*
    /**********************************************************************
    /* Helper classes
    /**********************************************************************
     */

    public static abstract class PendingReference
    {
        /**
         * Supplies both the source location and the unresolved id used for matching.
         */
        public final UnresolvedForwardReference _forwardRef;
        public final Class<?> _referenceType;

        public PendingReference(UnresolvedForwardReference forwardRef, Class<?> referenceType)
        {
            _forwardRef = forwardRef;
            _referenceType = referenceType;
        }

        public PendingReference(UnresolvedForwardReference forwardRef, JavaType referenceType) {
            _forwardRef = forwardRef;
            // Only the raw class is kept, so generic parameters of the JavaType are dropped.
            _referenceType = referenceType.getRawClass();
        }

        public Class<?> getReferenceType() {
            return _referenceType;
        }

        public JsonLocation getLocation() {
            return _forwardRef.getLocation();
        }

        public boolean matchesId(Object id) {
            // Calls equals on the given id, so a null id throws NullPointerException rather than
            // returning false.
            return id.equals(_forwardRef.getUnresolvedId());
        }

        /**
         * Subclasses receive the id key and the resolved object and decide how to store the value
         * in place of the forward reference.
         */
        public abstract void resolve(Object resolverId, Object value) throws IOException;
    }
}
