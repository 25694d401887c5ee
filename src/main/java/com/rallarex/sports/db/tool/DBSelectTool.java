/*
 * 提供对跑步记录及其逐次明细行的只读查询，每个方法都直接转发给 SportsDataBase 中对应的 DAO。每个方法都会先检查数据库单例是否存在。单例为 null 时，列表查询返回新的空
 * ArrayList，统计查询返回空的 DataNumModel，单条查询返回 null。因此，单条查询返回 null 时，可能是数据库不存在，也可能是 DAO 没有找到记录。
 */
package com.rallarex.sports.db.tool;

import android.content.Context;

import com.rallarex.sports.db.SportsDataBase;
import com.rallarex.sports.db.entity.AltitudeTb;
import com.rallarex.sports.db.entity.CadenceTb;
import com.rallarex.sports.db.entity.HeartRateTb;
import com.rallarex.sports.db.entity.KmNodeTb;
import com.rallarex.sports.db.entity.PaceNodeTb;
import com.rallarex.sports.db.entity.PointTb;
import com.rallarex.sports.db.entity.RunningTb;
import com.rallarex.sports.db.entity.StrideTb;
import com.rallarex.sports.model.DataNumModel;
import com.rallarex.sports.model.running.DayRuningModel;

import java.util.ArrayList;
import java.util.List;

public class DBSelectTool {

    private Context context;

    public DBSelectTool(Context context) {
        this.context = context;
    }

    /**
     * 取出所有跑步记录
     * */
    public List<RunningTb> selectAllRunningData(){
        if (SportsDataBase.getInstance()==null){
            return new ArrayList<>();
        }
        // 单例存在时，直接返回 DAO 的结果，不做任何处理。
        return SportsDataBase.getInstance().runDao().selectAllRunData();
    }

    /**
     * 取出跑步记录统计
     * */
    public DataNumModel selectRunDataNum(){
        if (SportsDataBase.getInstance()==null){
            return new DataNumModel();
        }
        DataNumModel dataNumModel = SportsDataBase.getInstance().runDao().selectRunDataNum();
        // DAO 查询也可能得到 null，这里同样替换成空模型，所以这个方法从不返回 null。
        if (dataNumModel==null){
            return new DataNumModel();
        }
        return dataNumModel;
    }

    /**
     * 获取跑步记录
     * */
    public List<RunningTb> selectRunDataByBetween(int startTime,int endTime){

        // int 版本把两个边界值原样传给 DAO，边界的单位和是否包含端点由 DAO 查询决定。
        if (SportsDataBase.getInstance()==null){
            return new ArrayList<>();
        }
        return SportsDataBase.getInstance().runDao().selectRunDataByBetween(startTime,endTime);
    }

    /**
     * 根据时间段查询跑步记录
     * */
    public List<DayRuningModel> selectRunDataByBetween(String startDay,String endDay){

        // 字符串版本按日期字符串查询，返回按天汇总的模型，而不是原始的跑步行。
        if (SportsDataBase.getInstance()==null){
            return new ArrayList<>();
        }
        return SportsDataBase.getInstance().runDao().selectRunDataByBetween(startDay,endDay);
    }

    /**
     * 根据跑步id获取跑步记录
     * */
    public RunningTb selectRunDataByRunUuid(String run_uuid){
        if (SportsDataBase.getInstance()==null){
            return null;
        }
        return SportsDataBase.getInstance().runDao().selectRunDataByRunUuid(run_uuid);
    }

    /**
     * 根据跑步id获取跑步轨迹节点
     * */
    public PointTb selectRunPointByRunUuid(String run_uuid){
        if (SportsDataBase.getInstance()==null){
            return null;
        }
        return SportsDataBase.getInstance().pointDao().selectPointByRunUuid(run_uuid);
    }

    /**
     * 根据跑步id获取跑步海拔节点
     * */
    public AltitudeTb selectRunAltitudeByRunUuid(String run_uuid){
        if (SportsDataBase.getInstance()==null){
            return null;
        }
        return SportsDataBase.getInstance().altitudeDao().selectRunAltitudeByRunUuid(run_uuid);
    }

    /**
     * 根据跑步id获取跑步步频节点
     * */
    public CadenceTb selectRunCadenceByRunUuid(String run_uuid){
        if (SportsDataBase.getInstance()==null){
            return null;
        }
        return SportsDataBase.getInstance().cadenceDao().selectRunCadenceByRunUuid(run_uuid);
    }

    /**
     * 根据跑步id获取跑步心率节点
     * */
    public HeartRateTb selectRunHeartRateByRunUuid(String run_uuid){
        if (SportsDataBase.getInstance()==null){
            return null;
        }
        return SportsDataBase.getInstance().heartRateDao().selectRunHeartRateByRunUuid(run_uuid);
    }

    /**
     * 根据跑步id获取跑步公里节点
     * */
    public KmNodeTb selectRunKmNoteByRunUuid(String run_uuid){
        if (SportsDataBase.getInstance()==null){
            return null;
        }
        // 转发给 kmNodeDao 中的 selectRunKmNoteByRunUuid，方法名按原样使用。
        return SportsDataBase.getInstance().kmNodeDao().selectRunKmNoteByRunUuid(run_uuid);
    }

    /**
     * 根据跑步id获取跑步配速节点
     * */
    public PaceNodeTb selectRunPaceNodeByRunUuid(String run_uuid){
        if (SportsDataBase.getInstance()==null){
            return null;
        }
        return SportsDataBase.getInstance().paceNodeDao().selectRunPaceNodeByRunUuid(run_uuid);
    }

    /**
     * 根据跑步id获取步幅
     * */
    public StrideTb selectRunStrideByRunUuid(String run_uuid){
        if (SportsDataBase.getInstance()==null){
            return null;
        }
        // 没有行匹配时，包括 run_uuid 为 null 的情况，StrideDao 会返回 null，调用方需要处理 null。
        return SportsDataBase.getInstance().strideDao().selectRunStrideByRunUuid(run_uuid);
    }
}
