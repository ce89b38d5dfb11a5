/*
 * Maps a node to a list holding the a() result for each element of its m() collection, and is used
 * through the shared instance.
 */
package app.collect;

import D9.n_2;

import G8.f0_2;

import J8.b0_2;

import java.util.ArrayList;
import java.util.Collection;

import C9.a_2;

public final class ChildrenCollector implements a_2 {
    public static final ChildrenCollector instance = new ChildrenCollector();

    @Override
    public final Iterable c(Object node) {
        f0_2 javaClassFunction = (f0_2) node;
        int defaultCount = IDownloadImage.DEFAULT_COUNT;
        Collection collection = ((b0_2) javaClassFunction).m();
        // The list is sized up front from what n_2.Z0 returns for the collection and 10. Each
        // element is cast through f0_2 to b0_2 before a() is called, so an element of another type
        // fails with a ClassCastException.
        ArrayList list = new ArrayList<>(n_2.Z0(collection, 10));
        for (Object item : collection) {
            list.add(((b0_2) ((f0_2) item)).a());
        }
        return list;
    }
}
