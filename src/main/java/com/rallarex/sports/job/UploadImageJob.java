/*
 * Runs one image upload as a background job. The file goes up first, and only after the upload
 * callback reports a file does the job post the stored run parameters to a commit endpoint. onRun
 * blocks its consumer thread on a latch until a callback finishes, then rethrows any recorded
 * failure so the queue counts the run as failed. The job is persisted and waits for a network
 * connection.
 */
package com.rallarex.sports.job;

import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.rallarex.basisframe.http.RetrofitModel;
import com.rallarex.sports.model.JobImageModel;
import com.rallarex.sports.tool.LogTool;
import com.rallarex.sports.tool.UploadFileTool;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

/**
 * 上传图片到服务器的APi
 */

public class UploadImageJob extends Job {
    private int priority;
    JobImageModel jobImageModel;
    String TAG = "PostJob";

    public UploadImageJob(int priority, JobImageModel jobImageModel) {
        // persist keeps the job in the queue's store across restarts. groupBy("dbupload") makes
        // this job run one at a time with UploadPostJob's jobs.
        super(new Params(priority).requireNetwork().persist().groupBy("dbupload"));
        this.priority = priority;
        this.jobImageModel = jobImageModel;
        Log.i(TAG, priority + "  goin");
    }


    @Override
    public void onAdded() {
        Log.i(TAG, priority + "  Onadded");
    }

    @Override
    public void onRun() throws Throwable {

        Log.i(TAG, priority + "  onRun---start" + "--name" + jobImageModel.getImgName());
        Log.i(TAG, priority + "  onRun---start" + "--path" + jobImageModel.getImgPath());

        // 等上传和提交都有结果再返回，失败时抛出，任务留在队列里重试
        CountDownLatch done = new CountDownLatch(1);
        // A one-slot array, because the anonymous callback can only capture effectively final
        // locals. The countDown and await pair makes the callback's write visible to the job
        // thread.
        Throwable[] failure = new Throwable[1];
        // The remote name is "sport/upload/" plus the image name. The local file is read from the
        // stored path.
        UploadFileTool.getInstance().uploadFile(
                "sport/upload/" + jobImageModel.getImgName(),
                jobImageModel.getImgPath(),
                0, new UploadFileTool.OnUploadFileCallback() {
                    @Override
                    public void onFail() {
                        LogTool.e("upload", "fail");
                        // Stores the failure and releases the latch, so onRun throws and the job
                        // is retried.
                        failure[0] = new IOException("upload failed");
                        done.countDown();
                    }

                    // 0~100
                    @Override
                    public void onProgress(int uploadProgress) {
                        LogTool.e("upload progress=======>", uploadProgress + "%");
                    }

                    //上传成功，之后，即拿到图片地址
                    @Override
                    public void onFile(int errorCode, String fileName, String fileUrl, Long runningTime) {
                        LogTool.e("fileUrl", fileUrl);
                        try {
                            // Runs synchronously inside the callback, so the latch opens only
                            // after the commit answers or throws. Only an IOException counts as a
                            // failure here.
                            RetrofitModel
                                    .getInstance()
                                    .uploadUserBehaviorByDB("https://sport.backend.example/index.php/sport/commit_track_image", jobImageModel.getImgParams())
                                    .execute();

                        } catch (IOException e) {
                            e.printStackTrace();
                            failure[0] = e;
                        } finally {
                            // Always releases the latch, even when the commit fails, so that await
                            // does not block forever.
                            done.countDown();
                        }
                    }
                });
        // Waits for either onFail or onFile to count down. Progress callbacks do not release the
        // latch.
        done.await();
        if (failure[0] != null) {
            throw failure[0];
        }

    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    /**
     * A null return leaves the retry decision to the library default, which reruns the job.
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        Log.i(TAG, priority + "  RetryConstraint");
        return null;
    }
}
