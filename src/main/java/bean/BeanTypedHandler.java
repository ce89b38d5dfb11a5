/*
 * Abstract serializer-handler base whose three constructors pass a Class, a Class with an int, or
 * a JavaType straight to BaseSerializerHandler. Subclasses must implement withDelegate, which
 * takes a leaf value handler and returns another BeanTypedHandler.
 */
package bean;

import std.BaseSerializerHandler;

import databind.JavaType;

public abstract class BeanTypedHandler
		extends BaseSerializerHandler
{
	public abstract BeanTypedHandler withDelegate(handler.ValueHandler leafValueHandler);

	/*
	/**********************************************************************
	/* Construction
	/**********************************************************************
	 */

	public BeanTypedHandler(Class<?> t) {
		super(t);
	}

	public BeanTypedHandler(Class<?> t, int x) {
		super(t, x);
	}

	public BeanTypedHandler(JavaType type) {
		super(type);
	}
}
