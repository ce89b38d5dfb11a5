/*
 * Coroutine body, written as a SuspendLambda over a scope, that prepares youtube-dl for the app.
 * It makes sure the output directory exists, initializes the YoutubeDL library with the App, and
 * then asks it to update from the MASTER channel. It never returns the suspended marker, so one
 * invokeSuspend call runs every step and returns Unit. invoke first makes a new copy bound to the
 * given continuation and runs that copy. An error in init does not stop the update attempt, and
 * neither error stops the coroutine from completing.
 */
package app.di;

import android.content.Context;

import com.tallelio.videodownloader.App;
import com.yausername.youtubedl_android.YoutubeDL;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class YoutubeDlInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File outputDir;
    public final App app;

    public YoutubeDlInitializer(File file, App app, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.outputDir = file;
        this.app = app;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both fields into a new instance, so each run has its own coroutine state.
        return new YoutubeDlInitializer(this.outputDir, this.app, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((YoutubeDlInitializer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value this coroutine was resumed with is a failed Result.
        ResultKt.throwOnFailure(obj);
        if (!this.outputDir.exists()) {
            // mkdirs also creates any missing parent directories.
            this.outputDir.mkdirs();
        }
        App current = App.instance;
        App application = this.app;
        // getClass() throws NullPointerException here if app is null, before the library is
        // touched.
        application.getClass();
        // Failures while initializing or updating youtube-dl are ignored.
        try {
            YoutubeDL.getInstance().init(application);
        } catch (Throwable ignored) {
        }
        this.app.getClass();
        try {
            YoutubeDL instance = YoutubeDL.getInstance();
            Context applicationContext = this.app.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // Runs after the init attempt whether or not it threw, and uses the application
            // context rather than the App itself.
            instance.updateYoutubeDL(applicationContext, YoutubeDL.UpdateChannel.MASTER.INSTANCE);
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
    }
}
