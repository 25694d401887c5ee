/*
 * Owns one android-priority-jobqueue JobManager for the logged-in user. getInstance creates the
 * holder only after a user id is stored, so before login it returns null. The queue itself is
 * built lazily by getJobManager, with its configuration id set to the user id. clearMyJobManager
 * stops that queue and drops both references. After that, the next getInstance and getJobManager
 * calls build a new holder and queue for whoever is logged in then.
 */
package com.rallarex.sports.job;

import android.os.Build;
import android.util.Log;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.sports.tool.LogTool;
import com.rallarex.sports.tool.MkvTool;

/**
 * 有关后台任务实现功能的管理类
 */

public class MyJobManager {
    private JobManager jobManager;

    private static volatile MyJobManager INSTANCE;

    /**
     * Uses double-checked locking, and INSTANCE is volatile so other threads see a fully built
     * object. While the user id is empty, nothing is cached, and each call retries the check.
     */
    public static MyJobManager getInstance() {
        if (INSTANCE == null) {
            synchronized (MyJobManager.class) {
                if (INSTANCE == null) {
                    if (!MkvTool.getUserId().equals("")) {
                        //请先确保登录过，已经拿到用户的user_id
                        INSTANCE = new MyJobManager();
                    }
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Consumers are stopped before the references are cleared. The next getInstance reads the user
     * id again, and the next getJobManager builds a new queue.
     */
    public void clearMyJobManager() {
        if (jobManager != null)
            jobManager.stop();
        INSTANCE = null;
        jobManager = null;
    }

    /**
     * Only called from the synchronized getJobManager, so at most one queue is built per holder.
     * Debug logging is always on. Messages go through String.format before LogTool. The throwable
     * variant uses android.util.Log so the stack trace is kept, and verbose output is dropped.
     */
    private void configureJobManager() {
        Configuration.Builder builder = new Configuration.Builder(MyApplication.getContext())
                .customLogger(new CustomLogger() {
                    private static final String TAG = "JOBS";

                    @Override
                    public boolean isDebugEnabled() {
                        return true;
                    }

                    @Override
                    public void d(String text, Object... args) {
                        LogTool.d(TAG, String.format(text, args));
                    }

                    @Override
                    public void e(Throwable t, String text, Object... args) {
                        Log.e(TAG, String.format(text, args), t);
                    }

                    @Override
                    public void e(String text, Object... args) {
                        LogTool.e(TAG, String.format(text, args));
                    }

                    @Override
                    public void v(String text, Object... args) {
                    /* no-op */
                    }
                })
                .minConsumerCount(1)//always keep at least one consumer alive
                .maxConsumerCount(3)//up to 3 consumers at a time
                .loadFactor(3)//3 jobs per consumer
                .id(MkvTool.getUserId())
                .consumerKeepAlive(120);//wait 2 minute

        // From API 21, the framework JobScheduler is wired in through MyJobService, so the system
        // can wake pending network jobs. The true flag batches scheduler requests. Below API 21,
        // jobs run only while this queue is running in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(MyApplication.getContext(),
                    MyJobService.class), true);
        }
        jobManager = new JobManager(builder.build());
    }

    /**
     * Synchronized so that concurrent first calls build one queue. The same queue is returned
     * until clearMyJobManager resets it.
     */
    public synchronized JobManager getJobManager() {
        if (jobManager == null) {
            configureJobManager();
        }
        return jobManager;
    }
}
