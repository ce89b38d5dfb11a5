package app.progress;

import app.store.AdHostDao;

import androidx.loader.content.g_2;

import database.SqlQuery;
import database.VideoAdapter;

import download.IDownloadImage;

import executors.ExecutorScheduler;

import flowable.FlowableCreate;
import flowable.FlowableSubscribeOn;
import flowable.LifecycleOwner;
import flowable.OperatorFlowable;

import java.util.concurrent.Executor;

import maybe.CallableMaybe;

import model.DownloadItem;

import reactive.Flowable;
import reactive.Scheduler;

import repository.ProgressRepository;

import roomrx.MaybeMapper;
import roomrx.RxSupport;

import runtime.Intrinsics;

import schedulers.Schedulers;

import validation.ArgumentChecks;

/**
 * Repository over AdHostDao. Each write runs in its own transaction, and reads return a Flowable
 * built on the ProgressInfo table.
 */
public final class ProgressInfoRepository implements ProgressRepository {

    public final AdHostDao progressDao;


    public ProgressInfoRepository(AdHostDao progressDao) {
        Intrinsics.X(progressDao, "progressDao");
        this.progressDao = progressDao;
    }

    @Override // repository.ProgressRepository
    public void insertProgress(DownloadItem progressInfo) {
        Intrinsics.X(progressInfo, "progressInfo");
        AdHostDao adHostDao = this.progressDao;
        VideoAdapter database = adHostDao.database;
        // Runs before beginTransaction, so a failing thread check opens no transaction.
        database.checkThread();
        database.beginTransaction();
        try {
            adHostDao.updateHost.save(progressInfo);
            // Reached only if save returns normally. If it throws, endTransaction closes the
            // transaction without marking it successful.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // repository.ProgressRepository
    public void updateProgress(DownloadItem progressInfo) {
        Intrinsics.X(progressInfo, "progressInfo");
        AdHostDao adHostDao = this.progressDao;
        VideoAdapter database = adHostDao.database;
        database.checkThread();
        database.beginTransaction();
        try {
            // As in insertProgress, a throw from handle leaves the transaction unmarked when it
            // ends.
            adHostDao.insertHost.handle(progressInfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // repository.ProgressRepository
    public Flowable getAllProgress() {
        AdHostDao adHostDao = this.progressDao;
        adHostDao.getClass();
        // The 0 is the number of bound arguments, since the SQL has no placeholders.
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM ProgressInfo");
        // Table that feeds the source below. A query that reads other tables would need them
        // listed here too.
        String[] tableNames = {"ProgressInfo"};
        g_2 callable = new g_2(1, adHostDao, query);
        Object nothing = RxSupport.NOTHING;
        VideoAdapter database = adHostDao.database;
        // The query and its notifications run on the database's query executor
        Executor executor = database.getQueryExecutor();
        Scheduler defaultScheduler = Schedulers.DEFAULT;
        ExecutorScheduler scheduler = new ExecutorScheduler(executor);
        CallableMaybe maybe = new CallableMaybe(callable);
        IDownloadImage onSubscribe = new IDownloadImage(14, tableNames, database);
        int bufferSize = Flowable.BUFFER_SIZE;
        FlowableCreate source = new FlowableCreate(onSubscribe);
        // Subscribe, unsubscribe and observe all use the same executor-backed scheduler, so
        // downstream gets items on the query executor.
        FlowableSubscribeOn subscribedOn = new FlowableSubscribeOn(source, scheduler, false);
        LifecycleOwner unsubscribedOn = new LifecycleOwner(subscribedOn, scheduler, 2);
        int observeBufferSize = Flowable.BUFFER_SIZE;
        ArgumentChecks.requirePositive(observeBufferSize, "bufferSize");
        OperatorFlowable observedOn = new OperatorFlowable(unsubscribedOn, scheduler, observeBufferSize, 1);
        MaybeMapper mapper = new MaybeMapper(maybe);
        ArgumentChecks.requirePositive(Integer.MAX_VALUE, "maxConcurrency");
        // Each item from the source is mapped to a new run of the query through the Maybe.
        // Integer.MAX_VALUE puts no limit on how many runs overlap.
        return new OperatorFlowable(observedOn, mapper, Integer.MAX_VALUE, 0);
    }

}
