/*
 * Writes run data into the local SportsDataBase, either one newly finished run or a batch of
 * records pulled as a PullDatasModel. addRunning turns the SportModel into a RunningTb by a Gson
 * JSON round trip. It then stores one detail row per series (altitude, cadence, km nodes, pace
 * nodes, track points, stride), each keyed by that run's run_uuid, and finally hands the model to
 * AddJobManager. Every table is written in its own DAO call, so no transaction spans the tables.
 */
package com.rallarex.sports.db.tool;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rallarex.sports.db.SportsDataBase;
import com.rallarex.sports.db.entity.AltitudeTb;
import com.rallarex.sports.db.entity.CadenceTb;
import com.rallarex.sports.db.entity.HeartRateTb;
import com.rallarex.sports.db.entity.KmNodeTb;
import com.rallarex.sports.db.entity.PaceNodeTb;
import com.rallarex.sports.db.entity.PointTb;
import com.rallarex.sports.db.entity.RunningTb;
import com.rallarex.sports.db.entity.StrideTb;
import com.rallarex.sports.job.AddJobManager;
import com.rallarex.sports.model.PullDatasModel;
import com.rallarex.sports.model.SportModel;

import java.util.List;

public class DBAddTool {

    private Context context;

    public DBAddTool(Context context) {
        this.context = context;
    }

    /**
     * 插入跑步记录
     * */
    public void addRunning(SportModel sportModel){
        GsonBuilder gsonBuilder = new GsonBuilder();
        // 序列化时允许 NaN 和 Infinity 这类特殊浮点值；默认情况下 Gson 遇到它们会抛出异常。
        gsonBuilder.serializeSpecialFloatingPointValues();//用来解决double类型为NaN时会奔溃

        //构造Gson对象
        Gson gson = gsonBuilder.create();

        // 把模型转成 JSON 再解析成 RunningTb，可以按 JSON 名称复制名称一致的字段；RunningTb 中没有对应的字段会被忽略，模型里缺少的字段则保持默认值。
        String runningJson = gson.toJson(sportModel);
        RunningTb runningTb = gson.fromJson(runningJson,RunningTb.class);
        SportsDataBase.getInstance().runDao().insert(runningTb);

        AltitudeTb altitudeTb = new AltitudeTb();
        // 每个明细行都使用转换后的 RunningTb 中的 run_uuid，所以必须在 JSON 转换之后才能构造这些明细行。
        altitudeTb.setRun_uuid(runningTb.getRun_uuid());
        altitudeTb.setContent(sportModel.getRunnings_altitude());
        SportsDataBase.getInstance().altitudeDao().insert(altitudeTb);

        CadenceTb cadenceTb = new CadenceTb();
        cadenceTb.setRun_uuid(runningTb.getRun_uuid());
        cadenceTb.setContent(sportModel.getRunnings_cadence());
        SportsDataBase.getInstance().cadenceDao().insert(cadenceTb);

        KmNodeTb kmNodeTb = new KmNodeTb();
        kmNodeTb.setRun_uuid(runningTb.getRun_uuid());
        kmNodeTb.setContent(sportModel.getRunnings_km_node());
        SportsDataBase.getInstance().kmNodeDao().insert(kmNodeTb);

        PaceNodeTb paceNodeTb = new PaceNodeTb();
        paceNodeTb.setRun_uuid(runningTb.getRun_uuid());
        paceNodeTb.setContent(sportModel.getRunnings_pace_node());
        SportsDataBase.getInstance().paceNodeDao().insert(paceNodeTb);

        PointTb pointTb = new PointTb();
        pointTb.setRun_uuid(runningTb.getRun_uuid());
        pointTb.setContent(sportModel.getRunnings_point());
        SportsDataBase.getInstance().pointDao().insert(pointTb);

        StrideTb strideTb = new StrideTb();
        strideTb.setRun_uuid(runningTb.getRun_uuid());
        strideTb.setContent(sportModel.getRunnings_stride());
        SportsDataBase.getInstance().strideDao().insert(strideTb);

        // 只有在前面所有本地插入都成功后才会执行到这里；任何一次插入抛出异常，这一步都会被跳过。
        AddJobManager.getInstance().addRunning(sportModel);

    }

    /**
     * 保存拉取到的数据
     * */
    public void pullDate(PullDatasModel datasModel){
        // 任何一个列表都可能为 null，因此下面逐个单独检查。
        List<RunningTb> runs = datasModel.getRuns();
        List<AltitudeTb> runnings_altitude = datasModel.getRunnings_altitude();
        List<CadenceTb> runnings_cadence = datasModel.getRunnings_cadence();
        List<HeartRateTb> runnings_heart_rate = datasModel.getRunnings_heart_rate();
        List<KmNodeTb> runnings_km_node = datasModel.getRunnings_km_node();
        List<StrideTb> runnings_stride = datasModel.getRunnings_stride();
        List<PaceNodeTb> runnings_pace_node = datasModel.getRunnings_pace_node();
        List<PointTb> runnings_point = datasModel.getRunnings_point();

        // 为 null 或为空的列表都会被跳过，所以 DAO 不会收到空列表；每个非空列表在各自的一次 DAO 调用中插入，跑步记录最先写入。
        if (runs!=null && runs.size()>0){
            SportsDataBase.getInstance().runDao().insert(runs);
        }

        if (runnings_altitude!=null && runnings_altitude.size()>0){
            SportsDataBase.getInstance().altitudeDao().insert(runnings_altitude);
        }

        if (runnings_cadence!=null && runnings_cadence.size()>0){
            SportsDataBase.getInstance().cadenceDao().insert(runnings_cadence);
        }

        if (runnings_heart_rate!=null && runnings_heart_rate.size()>0){
            SportsDataBase.getInstance().heartRateDao().insert(runnings_heart_rate);
        }

        if (runnings_km_node!=null && runnings_km_node.size()>0){
            SportsDataBase.getInstance().kmNodeDao().insert(runnings_km_node);
        }

        if (runnings_stride!=null && runnings_stride.size()>0){
            // StrideDao 使用 INSERT OR REPLACE，所以再次拉取到已保存的步幅行时会覆盖原有行，而不会失败。
            SportsDataBase.getInstance().strideDao().insert(runnings_stride);
        }

        if (runnings_pace_node!=null && runnings_pace_node.size()>0){
            SportsDataBase.getInstance().paceNodeDao().insert(runnings_pace_node);
        }

        if (runnings_point!=null && runnings_point.size()>0){
            SportsDataBase.getInstance().pointDao().insert(runnings_point);
        }
    }
}
