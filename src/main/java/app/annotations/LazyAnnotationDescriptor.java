/*
 * Describes an annotation from a fixed name and argument map. Its type is produced on first
 * request and the result is then reused, and the source element is always NONE.
 */
package app.annotations;

import descriptors.SourceElement;

import java.util.Map;

import storage.StorageManager;
import runtime.Intrinsics;
import lang.Lazy;
import lang.LazyThreadSafetyMode;
import names.FqName;
import helpers.FactoryHelpers;
import types.KotlinType;

public final class LazyAnnotationDescriptor implements AnnotationDescriptor {
    public final StorageManager storageManager;

    public final FqName fqName;

    public final Map allValueArguments;

    /**
     * Built in PUBLICATION mode from a factory object that is given this descriptor; getType reads
     * it through getValue.
     */
    public final Lazy type;


    public LazyAnnotationDescriptor(StorageManager storageManager, FqName fqName, Map map) {
        // Only the name is checked for null; the storage manager and argument map are kept as
        // given.
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        this.storageManager = storageManager;
        this.fqName = fqName;
        this.allValueArguments = map;
        this.type = FactoryHelpers.lazy(LazyThreadSafetyMode.PUBLICATION, new DeleteVideoCoroutine(this, 0));
    }

    @Override
    public final FqName getFqName() {
        return this.fqName;
    }

    @Override
    public final Map getAllValueArguments() {
        return this.allValueArguments;
    }

    @Override
    public final KotlinType getType() {
        Object value = this.type.getValue();
        // A null computed type fails this check instead of being returned.
        Intrinsics.checkNotNullExpressionValue(value, "<get-type>(...)");
        return (KotlinType) value;
    }

    @Override
    public final SourceElement getSource() {
        return SourceElement.NONE;
    }
}
