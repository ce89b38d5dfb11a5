/*
 * Function1 callback that sends a download item to DownloadQueue with the application context,
 * either enqueuing or dequeuing it depending on kind. Four shared instances exist, and invoke
 * casts its argument to DownloadItem, delegates to applyInfo and returns Unit. Kinds 0 and 2 call
 * enqueue, while kind 1, kind 3 and any other value take the dequeue paths. FIRST_ACTION and
 * THIRD_ACTION therefore behave alike, as do SECOND_ACTION and FOURTH_ACTION.
 */
package app.galvavio;

import android.content.Context;

import checks.RuntimeChecks;
import kotlin.Unit;
import app.download.DownloadQueue;
import com.tallelio.videodownloader.App;
import app.download.DownloadItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InfoActionHandler extends Lambda implements Function1 {
    public static final InfoActionHandler FIRST_ACTION = new InfoActionHandler(0);
    public static final InfoActionHandler SECOND_ACTION = new InfoActionHandler(1);
    public static final InfoActionHandler THIRD_ACTION = new InfoActionHandler(2);
    public static final InfoActionHandler FOURTH_ACTION = new InfoActionHandler(3);
    public final int kind;

    public InfoActionHandler(int kind) {
        super(1);
        this.kind = kind;
    }

    /**
     * Reads the application context from the App singleton on every call, relying on
     * App.getInstance() to return the running app. For example, FIRST_ACTION.applyInfo(item) ends
     * in DownloadQueue.enqueue(context, item), and SECOND_ACTION.applyInfo(item) ends in
     * DownloadQueue.dequeue(context, item).
     */
    public final void applyInfo(DownloadItem downloadItem) {
        switch (kind) {
            case 0: {
                RuntimeChecks.checkNotNullParameter(downloadItem, "info");
                Context context = App.getInstance().getApplicationContext();
                RuntimeChecks.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                DownloadQueue.enqueue(context, downloadItem);
                return;
            }
            case 1: {
                RuntimeChecks.checkNotNullParameter(downloadItem, "info");
                Context context = App.getInstance().getApplicationContext();
                RuntimeChecks.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                DownloadQueue.dequeue(context, downloadItem);
                return;
            }
            case 2: {
                RuntimeChecks.checkNotNullParameter(downloadItem, "info");
                Context context = App.getInstance().getApplicationContext();
                RuntimeChecks.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                DownloadQueue.enqueue(context, downloadItem);
                return;
            }
            default: {
                RuntimeChecks.checkNotNullParameter(downloadItem, "info");
                Context context = App.getInstance().getApplicationContext();
                RuntimeChecks.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                DownloadQueue.dequeue(context, downloadItem);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a DownloadItem throws ClassCastException here, before any queue
        // call.
        DownloadItem downloadItem = (DownloadItem) obj;
        Unit unit = Unit.INSTANCE;
        // Every branch makes the same call, and the kind only takes effect inside applyInfo.
        switch (kind) {
            case 0: {
                applyInfo(downloadItem);
                return unit;
            }
            case 1: {
                applyInfo(downloadItem);
                return unit;
            }
            case 2: {
                applyInfo(downloadItem);
                return unit;
            }
            default: {
                applyInfo(downloadItem);
                return unit;
            }
        }
    }
}
