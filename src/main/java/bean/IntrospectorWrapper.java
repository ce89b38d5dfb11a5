/*
 * Abstract introspector base whose constructors pass a BaseIntrospector or ClassIntrospector
 * unchanged to BaseIntrospector.
 */
package bean;

import introspect.BaseIntrospector;

import databind.ClassIntrospector;

public abstract class IntrospectorWrapper
    extends BaseIntrospector
{

    public IntrospectorWrapper(BaseIntrospector introspector) {
        super(introspector);
    }

    public IntrospectorWrapper(ClassIntrospector src) {
        super(src);
    }
}
