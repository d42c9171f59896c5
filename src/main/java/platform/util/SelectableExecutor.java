/*
 * Executor whose mode chooses where tasks run: any mode other than 0 hands the task to the app
 * container's I/O executor, and MeasurementClient uses mode 0.
 */
package platform.util;

import app.AppContainer;

import java.util.concurrent.Executor;

public final class SelectableExecutor implements Executor {
    public final int mode;

    public SelectableExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                // Runs directly on the calling thread.
                runnable.run();
                return;
            default:
                AppContainer.get().executors.io.execute(runnable);
        }
    }
}
