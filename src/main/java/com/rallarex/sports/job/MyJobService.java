/*
 * Lets the system scheduler reach this app's job queue by returning MyJobManager's per-user
 * JobManager.
 */
package com.rallarex.sports.job;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;

/**
 * 系统调度服务，提供应用的任务管理器
 */
public class MyJobService extends FrameworkJobSchedulerService {
    @Override
    protected JobManager getJobManager() {
        return MyJobManager.getInstance().getJobManager();
    }
}
