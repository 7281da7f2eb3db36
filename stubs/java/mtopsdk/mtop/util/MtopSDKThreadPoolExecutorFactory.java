// Stand-in for Alibaba mtopsdk's MtopSDKThreadPoolExecutorFactory: runs callback tasks; tasks with
// the same key run in order on the same worker.
package mtopsdk.mtop.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MtopSDKThreadPoolExecutorFactory {

    private static final ExecutorService[] WORKERS = new ExecutorService[2];

    public static synchronized void submitCallbackTask(int key, Runnable task) {
        int i = Math.abs(key % WORKERS.length);
        if (WORKERS[i] == null) {
            WORKERS[i] = Executors.newSingleThreadExecutor();
        }
        WORKERS[i].submit(task);
    }
}
