/*
 * Holds one app-wide pool of three threads, built when the class loads; networkIO() returns that
 * same executor to every caller.
 */
package com.rallarex.sports.tool;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 后台线程池
 */
public class AppExecutors {

    private static final AppExecutors INSTANCE = new AppExecutors();

    private final Executor networkIO = Executors.newFixedThreadPool(3);

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    public Executor networkIO() {
        return networkIO;
    }
}
