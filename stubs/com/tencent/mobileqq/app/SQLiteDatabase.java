// Stand-in for the host app's SQLiteDatabase: its process-wide database write lock.
package com.tencent.mobileqq.app;

import java.util.concurrent.locks.ReentrantLock;

public class SQLiteDatabase {

    private static final ReentrantLock writeLock = new ReentrantLock();

    public static void lockWrite() {
        writeLock.lock();
    }

    public static void unlockWrite() {
        writeLock.unlock();
    }
}
