// Stand-in for the host app's ThreadManager: runs jobs on its background threads.
package com.tencent.mobileqq.app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManager {

    // daemon threads: they do not keep a finished process alive
    private static final ExecutorService executor = Executors.newCachedThreadPool(job -> {
        Thread thread = new Thread(job, "ThreadManager");
        thread.setDaemon(true);
        return thread;
    });

    // runs job on a background thread; listener and canAutoRetrieve are not used here
    public static void a(Runnable job, Object listener, boolean canAutoRetrieve) {
        executor.execute(job);
    }
}
