/*
 * Adapts a tab insert into the one-argument function that RoomDatabaseKt.withTransaction expects.
 * It captures the DAO and the tab values, and when invoked with the transaction's continuation it
 * runs TabStoreKt.insertTab with them.
 */
package app.store;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import tabstore.TabStoreKt;

public final class TabInsertLambda implements Function1 {
    public final TabDao dao;
    public final String url;
    public final String id;
    public final byte[] favicon;
    public final boolean isSelected;

    public TabInsertLambda(TabDao tabDao, String url, String id, boolean isSelected, byte[] favicon) {
        this.dao = tabDao;
        this.url = url;
        this.id = id;
        this.favicon = favicon;
        this.isSelected = isSelected;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // withTransaction's block receives only a Continuation, so the single argument is cast to
        // one.
        Continuation continuation = (Continuation) obj;
        TabDao tabDao = this.dao;
        // Calling getClass on the DAO makes a null DAO fail here with a NullPointerException,
        // before insertTab is entered.
        tabDao.getClass();
        return TabStoreKt.insertTab(tabDao, this.url, this.id, this.favicon, this.isSelected, continuation);
    }
}
