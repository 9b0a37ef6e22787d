package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import app.di.ViewModelHolder;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates the app's injected workers by class name; for any other name it returns null, so
 * WorkManager falls back to its default reflection.
 */
public final class InjectingWorkerFactory extends WorkerFactory {
    private final Map<String, Provider> factories;

    public InjectingWorkerFactory(Map<String, Provider> factories) {
        this.factories = factories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider provider = factories.get(workerClassName);
        return provider == null ? null : ((ViewModelHolder) provider.get()).create(appContext, workerParameters);
    }
}
