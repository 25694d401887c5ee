/*
 * Sends one stored POST body to its stored URL as a persisted background job that waits for
 * network. It shares the "dbupload" group with image jobs, so the two kinds run one at a time.
 */
package com.rallarex.sports.job;

import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.http.RetrofitModel;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.sports.model.JobPostModel;
import com.rallarex.sports.tool.MkvTool;

import org.json.JSONObject;

import retrofit2.Response;

public class UploadPostJob extends Job {

    private int priority;
    JobPostModel jobPostModel;
    String TAG = "PostJob";

    public UploadPostJob(int priority, JobPostModel jobPostModel) {
        super(new Params(priority).requireNetwork().persist().groupBy("dbupload"));
        this.priority = priority;
        this.jobPostModel = jobPostModel;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Log.i(TAG, priority + "  onRun---start");
        Response<String> uploadResult = RetrofitModel
                .getInstance()
                .uploadUserBehaviorByDB(jobPostModel.getPostUrl(), jobPostModel.getPostBody())
                .execute();
        // The reply body is parsed as a JSON object. When res equals RES_SESSION_GONE, the stored
        // login data is cleared and the job throws, so the run counts as failed. Any other res
        // value finishes the job.
        JSONObject jsonObject = new JSONObject(uploadResult.body());
        if (jsonObject.getInt("res") == HttpRxObserver.RES_SESSION_GONE) {
            MkvTool.clearout(MyApplication.getContext());
            //登录失效
            throw new Exception();

        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // A null return lets the library apply its default retry.
        Log.i(TAG, priority + "  RetryConstraint");
        return null;
    }

}
