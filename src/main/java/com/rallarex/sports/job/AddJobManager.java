/*
 * Queues uploads of run data and run track images as persistent background jobs. addRunning turns
 * a SportModel into JSON and queues it as a POST job. uploadImage queues an image file together
 * with a JSON body made of the run id and image name. Both kinds of job go to the per-user queue
 * owned by MyJobManager, and nothing is queued while that manager has no instance.
 */
package com.rallarex.sports.job;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rallarex.sports.model.JobImageModel;
import com.rallarex.sports.model.JobPostModel;
import com.rallarex.sports.model.SportModel;
import com.rallarex.sports.params.RunImgParams;
import com.rallarex.sports.tool.MkvTool;

/**
 * 添加任务的管理类
 */

public class AddJobManager {
    private static volatile AddJobManager INSTANCE;
    /**
     * Static, but only built inside getInstance, so it is ready only after the first getInstance
     * call. Instance methods can only be reached through that call, so it is always set when they
     * use it. NaN and Infinity fields are written out rather than making serialization throw.
     */
    private static Gson gson;

    public static AddJobManager getInstance() {
        if (INSTANCE == null) {
            synchronized (AddJobManager.class) {
                if (INSTANCE == null) {
                    gson = new GsonBuilder()
                            .setPrettyPrinting()
                            .serializeSpecialFloatingPointValues()
                            .create();
                    INSTANCE = new AddJobManager();
                }
            }
        }
        return INSTANCE;
    }

    //排跑操作，加入一个任务
    public void addRunning(SportModel sportModel) {

        upload("https://sport.backend.example/index.php/sport/commit", gson.toJson(sportModel));

    }


    /**
     * The job priority comes from MkvTool.getJobOrderNum. Post and image jobs share one group, so
     * they run one after another.
     */
    private void upload(String postUrl, String postBody) {

        JobPostModel jobPostModel = new JobPostModel();
        jobPostModel.setPostUrl(postUrl);
        jobPostModel.setPostBody(postBody);
        // With no user id stored, getInstance returns null, and the upload is dropped without any
        // report to the caller.
        if (MyJobManager.getInstance() == null)
            return;
        MyJobManager.getInstance().getJobManager().addJobInBackground(new UploadPostJob(MkvTool.getJobOrderNum(), jobPostModel));

    }

    public void uploadImage(String run_uuid, String track_image, String imgPath) {
        JobImageModel jobImageModel = new JobImageModel();
        jobImageModel.setRunUuid(run_uuid);
        jobImageModel.setImgName(track_image);
        jobImageModel.setImgPath(imgPath);

        // The same silent drop applies to images. The model built above is thrown away in that
        // case.
        if (MyJobManager.getInstance() == null)
            return;
        RunImgParams runImgParams = new RunImgParams();
        runImgParams.run_uuid = run_uuid;
        runImgParams.track_image = track_image;
        // This JSON is the body posted to the commit endpoint after the file upload succeeds.
        jobImageModel.setImgParams(gson.toJson(runImgParams));


        MyJobManager.getInstance().getJobManager().addJobInBackground(new UploadImageJob(MkvTool.getJobOrderNum(), jobImageModel));

    }

}
