/*
 * Static platform helpers: a job scheduler narrowed to one fixed namespace, so its jobs stay apart
 * from other namespaces, plus construction of a deletion request builder and two methods with
 * empty bodies.
 */
package platform.util;

import android.adservices.measurement.DeletionRequest;
import android.app.job.JobScheduler;

public abstract class SchedulerUtils {

    public static JobScheduler namespacedScheduler(JobScheduler scheduler) {
        return scheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static void newDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }

    public static void noopCheckpoint() {
    }

    public static void noopHook() {
    }
}
