/*
 * Stores DownloadItem rows in a Room database through ProgressInfoDao and exposes them as a stream
 * that refreshes itself. Each write first asserts it is not inside a suspending transaction, then
 * runs one statement and always ends the transaction in a finally block. The read pairs an
 * invalidation observer on the ProgressInfo table with a one-shot query. Each tick from the
 * observer re-runs that query on the database's query executor.
 */
package app.progress;

import app.download.DownloadItem;
import app.repo.ProgressRepository;
import app.store.ProgressInfoDao;
import app.store.ProgressQueryCallable;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Repository over ProgressInfoDao. Each write runs in its own transaction, and reads return a Flowable
 * built on the ProgressInfo table.
 */
public final class ProgressInfoRepository implements ProgressRepository {

    /**
     * Supplies both the RoomDatabase and the prepared insert and update adapters, so every method
     * reaches the database through it.
     */
    public final ProgressInfoDao progressDao;


    public ProgressInfoRepository(ProgressInfoDao progressDao) {
        // Throws before assignment if the DAO is null, so the field is never null afterwards.
        Intrinsics.checkNotNullParameter(progressDao, "progressDao");
        this.progressDao = progressDao;
    }

    @Override // app.repo.ProgressRepository
    public void insertProgress(DownloadItem progressInfo) {
        Intrinsics.checkNotNullParameter(progressInfo, "progressInfo");
        ProgressInfoDao dao = this.progressDao;
        RoomDatabase database = dao.database;
        // Room throws here if the call is made from inside a suspending transaction, before any
        // transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            dao.insertAdapter.insert(progressInfo);
            // Reached only if insert returns normally. If it throws, endTransaction closes the
            // transaction without marking it successful.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // app.repo.ProgressRepository
    public void updateProgress(DownloadItem progressInfo) {
        Intrinsics.checkNotNullParameter(progressInfo, "progressInfo");
        ProgressInfoDao dao = this.progressDao;
        RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            dao.updateAdapter.handle(progressInfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // app.repo.ProgressRepository
    public void deleteProgress(DownloadItem progressInfo) {
        // Unlike insert and update there is no explicit null check here, so a null item only fails
        // when its id is read below.
        RoomDatabase database = this.progressDao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The statement is compiled on every call, and its single placeholder is bound at
            // index 1 because SQLite indexes from 1.
            SupportSQLiteStatement statement = database.compileStatement("DELETE FROM `ProgressInfo` WHERE `id` = ?");
            statement.bindString(1, progressInfo.id);
            // The returned row count is ignored, so an id with no matching row still commits an
            // empty transaction.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // app.repo.ProgressRepository
    public Flowable<List<DownloadItem>> getAllProgress() {
        ProgressInfoDao dao = this.progressDao;
        dao.getClass();
        // The argument count is 0 because the SQL has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ProgressInfo", 0);
        String[] tableNames = {"ProgressInfo"};
        ProgressQueryCallable callable = new ProgressQueryCallable(dao, query);
        // Only marks a tick; the mapper below ignores its value.
        Object nothing = new Object();
        RoomDatabase database = dao.database;
        // The query and its notifications run on the database's query executor
        Executor executor = database.getQueryExecutor();
        Scheduler scheduler = Schedulers.from(executor);
        // The same Maybe is reused for every tick, and each subscription calls the callable again,
        // so every tick runs a fresh query.
        Maybe<List<DownloadItem>> maybe = Maybe.fromCallable(callable);
        // Emits once on subscribe and once after each change to the tables, until cancelled.
        FlowableOnSubscribe<Object> onSubscribe = emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(nothing);
                    }
                }
            };
            // The observer is registered only while the subscriber is still present. The
            // disposable removes it again on cancel, so no observer outlives its subscriber.
            if (!emitter.isCancelled()) {
                database.getInvalidationTracker().addObserver(observer);
                emitter.setDisposable(Disposable.fromAction(() -> database.getInvalidationTracker().removeObserver(observer)));
            }
            if (!emitter.isCancelled()) {
                emitter.onNext(nothing);
            }
        };
        // With LATEST, a slow consumer keeps only the newest tick, so a burst of table changes
        // collapses into fewer re-queries.
        Flowable<Object> source = Flowable.create(onSubscribe, BackpressureStrategy.LATEST);
        // Observer registration and its removal both run on the query executor, not on the
        // caller's thread.
        Flowable<Object> subscribedOn = source.subscribeOn(scheduler);
        Flowable<Object> unsubscribedOn = subscribedOn.unsubscribeOn(scheduler);
        // Ticks are delivered on the executor, so the query itself never runs on the thread that
        // subscribed.
        Flowable<Object> observedOn = unsubscribedOn.observeOn(scheduler);
        Function<Object, Maybe<List<DownloadItem>>> mapper = ignored -> maybe;
        // With unlimited concurrency each tick subscribes to the query at once, and results are
        // emitted as each query finishes. Because errors are not delayed, a failing query ends the
        // stream.
        return observedOn.flatMapMaybe(mapper, false, Integer.MAX_VALUE);
    }

}
