/*
 * Presents another annotation set restricted to names a predicate accepts. Lookups test the name
 * first and ask the delegate only when it passes. Iteration and the emptiness check walk the
 * delegate's descriptors and apply the same test to each name.
 */
package app.annotations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import runtime.Intrinsics;
import names.FqName;
import names.FqNamePredicate;
import kotlin.jvm.functions.Function1;

public final class FilteredAnnotations implements Annotations {

    public final Annotations delegate;
    /**
     * Takes a name and returns a Boolean; it runs on every lookup and once per descriptor during a
     * walk.
     */
    public final Function1 predicate;

    public FilteredAnnotations(Annotations annotations, FqNamePredicate fqNamePredicate) {
        this.delegate = annotations;
        this.predicate = fqNamePredicate;
    }

    @Override
    public final Iterator iterator() {
        Annotations annotations = this.delegate;
        // A new list is built on every call, so it reflects the delegate at that moment;
        // descriptors with a null name are dropped without calling the predicate.
        ArrayList arrayList = new ArrayList();
        Iterator it = annotations.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            FqName fqName = ((AnnotationDescriptor) next).getFqName();
            if (fqName != null && ((Boolean) this.predicate.invoke(fqName)).booleanValue()) {
                arrayList.add(next);
            }
        }
        return arrayList.iterator();
    }

    @Override
    public final AnnotationDescriptor findAnnotation(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // A rejected name gives null even when the delegate holds it.
        if (((Boolean) this.predicate.invoke(fqName)).booleanValue()) {
            return this.delegate.findAnnotation(fqName);
        }
        return null;
    }

    /**
     * Returns false as soon as any delegate annotation passes the predicate.
     */
    @Override
    public final boolean isEmpty() {
        Iterable<AnnotationDescriptor> iterable = this.delegate;
        boolean contains = false;
        // A delegate that is an empty Collection skips the walk; any other delegate is iterated.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                FqName fqName = ((AnnotationDescriptor) it.next()).getFqName();
                if (fqName != null && ((Boolean) this.predicate.invoke(fqName)).booleanValue()) {
                    contains = true;
                    break;
                }
            }
        }
        return !contains;
    }

    @Override
    public final boolean hasAnnotation(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // The same gate as findAnnotation applies: a rejected name gives false without asking the
        // delegate.
        if (((Boolean) this.predicate.invoke(fqName)).booleanValue()) {
            return this.delegate.hasAnnotation(fqName);
        }
        return false;
    }
}
