package bean;

import databind.SerializationConfig;

/**
 * Final concrete BeanSerializerBase. Both constructors only forward to the base class and add no
 * state of their own.
 */
public final class BeanSerializerImpl
		extends BeanSerializerBase
{
	/*
	/**********************************************************
	/* Construction, initialization
	/**********************************************************
	 */

	public BeanSerializerImpl() { super(); }

	/**
	 * Copy constructor that takes a new configuration and factory.
	 */
	public BeanSerializerImpl(BeanSerializerImpl src, SerializationConfig config, TypeResolverFactory typeResolver) {
		super(src, config, typeResolver);
	}
}
