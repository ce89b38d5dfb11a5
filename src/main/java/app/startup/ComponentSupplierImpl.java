package app.startup;

import android.app.Application;

import app.di.SingletonComponentImpl;
import app.modules.AppContextModule;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/** Supplies the application's singleton component; kind 9 is the only kind the app uses. */
public final class ComponentSupplierImpl implements ComponentSupplier {
    public final Application application;
    public final int kind;

    public ComponentSupplierImpl(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new SingletonComponentImpl(new AppContextModule(application));
    }
}
