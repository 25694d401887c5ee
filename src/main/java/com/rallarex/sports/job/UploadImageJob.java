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

/**
 * 上传图片到服务器的APi
 */

public class UploadImageJob extends Job {
    private int priority;
    JobImageModel jobImageModel;
    String TAG = "PostJob";

    public UploadImageJob(int priority, JobImageModel jobImageModel) {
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

        UploadFileTool.getInstance().uploadFile(
                "sport/upload/" + jobImageModel.getImgName(),
                jobImageModel.getImgPath(),
                0, new UploadFileTool.OnUploadFileCallback() {
                    @Override
                    public void onFail() {
                        LogTool.e("upload", "fail");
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
                            RetrofitModel
                                    .getInstance()
                                    .uploadUserBehaviorByDB("https://sport.backend.example/index.php/sport/commit_track_image", jobImageModel.getImgParams())
                                    .execute();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        Log.i(TAG, priority + "  RetryConstraint");
        return null;
    }
}
