package bean;

import databind.BeanDescription;
import databind.SerializerContext;
import databind.ValueSerializer;

/**
 * Factory that creates a {@link ValueSerializer} for a given context.
 */
 public interface SerializerFactory
{

    /*
    /**********************************************************************
    /* Basic serializer construction
    /**********************************************************************
     */

    /**
     * Creates the serializer to use.
     *
     * @param ctxt Serialization context
     * @param beanDesc Description the serializer is created for
     *
     * @return Serializer instance to use
     */
    public abstract ValueSerializer createSerializer(SerializerContext ctxt, BeanDescription beanDesc);
}
