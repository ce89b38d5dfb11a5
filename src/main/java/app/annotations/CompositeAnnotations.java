/*
 * Answers annotation queries for one of three shapes by switching on kind in every method. Kind 1
 * treats its list as delegate sets. Iteration flattens them lazily in list order, lookup takes the
 * first delegate hit, and emptiness needs every delegate to be empty. Kind 2 holds only a name and
 * yields no descriptors. Kind 0 and kind 2 send some lookups to the shared AnnotationsDefaults
 * helpers.
 */
package app.annotations;

import descriptors.FqNameFilter;

import sequences.FileSequence;
import sequences.FileSequenceIterator;
import sequences.SequenceUtils;
import sequences.FlattenedSequence;
import sequences.SequenceState;

import collections.ArraysKt;
import collections.CollectionsKt;
import collections.EmptyIterator;

import java.util.Iterator;
import java.util.List;

import runtime.Intrinsics;
import builtins.OptionalAnnotation;
import shared.AnnotationsDefaults;
import names.FqName;

/**
 * Kind 0 wraps a list of annotation descriptors, kind 1 a list of delegate
 * annotation sets and kind 2 a single annotation name.
 */
public final class CompositeAnnotations implements Annotations {

    /**
     * Must agree with the type held in value, since each method casts value according to kind; any
     * number other than 0 or 1 takes the kind-2 branches.
     */
    public int kind;
    public final Object value;

    public CompositeAnnotations(FqName fqName) {
        kind = 2;
        this.value = fqName;
    }

    @Override
    public final Iterator iterator() {
        int i = kind;
        Object obj = value;
        switch (i) {
            case 0: {
                return ((List) obj).iterator();
            }
            case 1: {
                List list = (List) obj;
                ToSequenceFunction toSequence = ToSequenceFunction.TO_SEQUENCE;
                // Each delegate becomes a sequence through TO_SEQUENCE and the sequences are
                // chained. For example, delegates holding [x] and [y, z] yield x, y, z in that
                // order.
                return new FileSequenceIterator(new FlattenedSequence(CollectionsKt.asSequence(list), toSequence, SequenceState.ITERATOR));
            }
            default:
                // A name-only set yields no descriptors.
                return EmptyIterator.INSTANCE;
        }
    }

    @Override
    public boolean isEmpty() {
        int i = kind;
        Object obj = value;

        switch (i) {
            case 0: {
                return ((List) obj).isEmpty();
            }
            case 1: {
                List list = (List) obj;
                // An empty delegate list counts as empty; otherwise the first non-empty delegate
                // ends the scan with false.
                boolean empty = true;
                if (!list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        if (!((Annotations) it.next()).isEmpty()) {
                            return false;
                        }
                    }
                }
                return empty;
            }
            default:
                // A name-only set reports non-empty whatever its iterator yields.
                return false;
        }
    }

    @Override
    public final AnnotationDescriptor findAnnotation(FqName fqName) {
        int i = kind;
        Object obj = value;

        switch (i) {
            case 0: {
                return AnnotationsDefaults.findAnnotation(this, fqName);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                // Delegates are tried in list order and the first non-null result is kept, so the
                // earlier delegate wins when two carry the same name; with no match the result is
                // null.
                FileSequence found = SequenceUtils.mapNotNull(CollectionsKt.asSequence((List) obj), new FqNameFilter(fqName, 1));
                FileSequenceIterator it = new FileSequenceIterator(found);
                return (AnnotationDescriptor) (it.hasNext() ? it.next() : null);
            }
            default: {
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                OptionalAnnotation annotation = null;

                // Only an exact name match returns the shared OptionalAnnotation instance; any
                // other name gives null.
                if (Intrinsics.areEqual(fqName, (FqName) obj)) {
                    annotation = OptionalAnnotation.INSTANCE;
                }
                return annotation;

            }
        }
    }

    @Override
    public boolean hasAnnotation(FqName fqName) {
        int i = kind;
        Object obj = value;

        boolean contains = false;
        switch (i) {
            case 0: {
                return AnnotationsDefaults.hasAnnotation(this, fqName);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                // Stops at the first delegate that reports the name. For delegates [A, B] where
                // only B has it, A gives false, B gives true and the loop ends with true; an empty
                // list gives false.
                Iterator it = CollectionsKt.asSequence((List) obj).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (((Annotations) it.next()).hasAnnotation(fqName)) {
                        contains = true;
                        break;
                    }
                }
                return contains;
            }
            default: {
                return AnnotationsDefaults.hasAnnotation(this, fqName);
            }
        }
    }

    public String toString() {
        int i = kind;
        Object obj = value;

        switch (i) {
            case 0:
                // Only descriptor lists print their contents; other kinds fall back to Object's
                // class-name-and-hash string.
                return ((List) obj).toString();
            default:
                return super.toString();
        }
    }


    public CompositeAnnotations(Annotations[] annotations) {
        // The array becomes a list of delegate sets handled as kind 1.
        this(1, ArraysKt.toList(annotations));
    }

    /**
     * Stores the list for any kind, so callers must pass descriptors for kind 0 and Annotations
     * for kind 1 to match the casts in the query methods.
     */
    public CompositeAnnotations(int i, List list) {
        this.kind = i;
        switch (i) {
            case 1:
                this.value = list;
                break;
            default:
                this.value = list;
        }
    }

}
