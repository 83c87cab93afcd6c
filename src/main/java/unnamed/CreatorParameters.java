package unnamed;

import com.fasterxml.jackson.annotation.JacksonInject;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;
import com.fasterxml.jackson.databind.introspect.AnnotatedWithParams;

/**
 * Creator method (constructor/factory method) together with
 * per-parameter property and injection information.
 */
public final class CreatorParameters {
    public final AnnotationIntrospector introspector;
    public final AnnotatedWithParams creatorMethod;
    public final CreatorParameter[] parameters;
    /**
     * Equals parameters.length when built through create.
     */
    public final int parameterCount;

    public CreatorParameters(AnnotationIntrospector introspector, AnnotatedWithParams creatorMethod,
                                CreatorParameter[] parameters, int parameterCount)
    {
        this.introspector = introspector;
        this.creatorMethod = creatorMethod;
        this.parameters = parameters;
        this.parameterCount = parameterCount;
    }

    /**
     * Factory method for constructing container object.
     */
    public static CreatorParameters create(AnnotationIntrospector introspector,
                                           AnnotatedWithParams creatorMethod, PropertyDescriptor[] propertyDefs)
    {
        // One entry per creator parameter. propertyDefs may be null; otherwise it must have at
        // least paramCount entries, indexed like the parameters.
        final int paramCount = creatorMethod.getParameterCount();
        CreatorParameter[] parameters = new CreatorParameter[paramCount];
        for (int i = 0; i < paramCount; ++i) {
            AnnotatedParameter param = creatorMethod.getParameter(i);
            // A non-null value marks the parameter as injected rather than bound from input.
            JacksonInject.Value injectable = introspector.findInjectableValue(param);
            parameters[i] = new CreatorParameter(param,
                    (propertyDefs == null) ? null :propertyDefs[i],
                    injectable);
        }
        return new CreatorParameters(introspector, creatorMethod, parameters, paramCount);
    }

    public AnnotatedWithParams getCreatorMethod() {
        return creatorMethod;
    }

    /**
     * Accessor for explicitly-named parameter at specified index.
     */
    public PropertyName getExplicitParamName(int index) {
        PropertyDescriptor paramDef = parameters[index].propertyRef;
        // Only an explicitly named property definition counts as an explicit name; otherwise null
        // is returned.
        if ((paramDef != null) && paramDef.isNameExplicit()) {
            return paramDef.getFullName();
        }
        return null;
    }

    /**
     * Accessor for implicitly-named parameter (real name but not explicitly
     * annotated as such)
     */
    public PropertyName findImplicitParamName(int index) {
        String name = introspector.findImplicitPropertyName(parameters[index].annotatedParameter);
        // An empty implicit name is treated as no name.
        if (name != null && !name.isEmpty()) {
            return PropertyName.construct(name);
        }
        return null;
    }

    /**
     * Returns the index of the only non-injectable parameter, or -1 if there is
     * none or more than one.
     */
    public int findDelegatingIndex() {
        int ix = -1;
        // Example: (injected, a, injected) gives 1; (a, b) gives -1; all injected gives -1.
        for (int i = 0; i < parameterCount; ++i) {
            // ignore injectables
            if (parameters[i].injectValue != null) {
                continue;
            }
            // otherwise we have a candidate... but if more than one, null out again
            if (ix >= 0) {
                return -1;
            }
            ix = i;
        }
        return ix;
    }

    /**
     * Method for accessing Injectable Value specification for given parameter.
     */
    public JacksonInject.Value getInjectValue(int index) {
        return parameters[index].injectValue;
    }

    public int getParameterCount() {
        return parameterCount;
    }

    /**
     * Full name of the property bound to the parameter, if any.
     */
    public PropertyName getFullName(int index) {
        // Unlike getExplicitParamName, this returns the name whether or not the property is
        // required.
        PropertyDescriptor name = parameters[index].propertyRef;
        if (name != null) {
            return name.getFullName();
        }
        return null;
    }

    public AnnotatedParameter getParameter(int index) {
        return parameters[index].annotatedParameter;
    }

    public PropertyDescriptor getPropertyRef(int index) {
        return parameters[index].propertyRef;
    }

    @Override
    public String toString() {
        return creatorMethod.toString();
    }

    public static final class CreatorParameter
    {
        public final AnnotatedParameter annotatedParameter;
        public final PropertyDescriptor propertyRef;
        public final JacksonInject.Value injectValue;

        public CreatorParameter(AnnotatedParameter param,
                                PropertyDescriptor propertyRef,
                                JacksonInject.Value injectValue)
        {
            this.annotatedParameter = param;
            this.propertyRef = propertyRef;
            this.injectValue = injectValue;
        }
    }
}
