/*
 * 把图片路径写入跑步记录，并把上传任务交给 AddJobManager。数据库单例不存在时，这个方法直接返回，本地写入和上传都不会进行。
 */
package com.rallarex.sports.db.tool;

import android.content.Context;

import com.rallarex.sports.db.SportsDataBase;
import com.rallarex.sports.job.AddJobManager;

public class DBUpdateTool {

    private Context context;

    public DBUpdateTool(Context context) {
        this.context = context;
    }

    /**
     * 更新跑步记录的path
     * */
    public void updateRunPathImg(String run_uuid,String path,String extra){
        if (SportsDataBase.getInstance()==null){
            return;
        }
        SportsDataBase.getInstance().runDao().updateRunPathImg(run_uuid,path);

        // extra 只传给上传任务，不会保存到数据库。
        AddJobManager.getInstance().uploadImage(run_uuid,path,extra);
    }
}
