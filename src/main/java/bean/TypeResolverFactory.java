package bean;

import jsontype.TypeResolver;

import databind.JavaType;
import databind.SerializationConfig;

/**
 * Base class for factories that create a {@link TypeResolver}
 * for a given base type.
 */
public abstract class TypeResolverFactory
{
    /*
    /**********************************************************
    /* Construction
    /**********************************************************
     */
    public TypeResolverFactory() { }

    /*
    /**********************************************************
    /* Abstract methods that sub-classes must define
    /**********************************************************
     */

    /**
     * Method called to create a {@link TypeResolver} for given base type.
     *
     * @param config Serialization configuration to use
     * @param baseType Base type to resolve
     */
    public abstract TypeResolver createTypeResolver(SerializationConfig config,
            JavaType baseType);

}
