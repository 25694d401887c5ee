/*
 * Gathers a batch of run data: a last_time string, a list of RunningTb rows, one list for each
 * kind of per-run sample (altitude, cadence, heart rate, kilometre nodes, stride, pace nodes and
 * track points) and a StatisticsModel. The list element types come from the db.entity package, so
 * these lists hold database entity objects directly. No accessor copies or checks its list, so a
 * caller that changes a returned list changes the one held here.
 */
package com.rallarex.sports.model;

import com.rallarex.sports.db.entity.AltitudeTb;
import com.rallarex.sports.db.entity.CadenceTb;
import com.rallarex.sports.db.entity.HeartRateTb;
import com.rallarex.sports.db.entity.KmNodeTb;
import com.rallarex.sports.db.entity.PaceNodeTb;
import com.rallarex.sports.db.entity.PointTb;
import com.rallarex.sports.db.entity.RunningTb;
import com.rallarex.sports.db.entity.StrideTb;

import java.util.List;

public class PullDatasModel {

    /**
     * Kept as a string; nothing here parses or compares it.
     */
    private String last_time;
    private List<RunningTb> runs;
    /**
     * Each sample list is held separately from runs, and this class does no matching between
     * samples and the runs they belong to. Pairing them up is left to whatever reads these lists.
     */
    private List<AltitudeTb> runnings_altitude;
    private List<CadenceTb> runnings_cadence;
    private List<HeartRateTb> runnings_heart_rate;
    private List<KmNodeTb> runnings_km_node;
    private List<StrideTb> runnings_stride;
    /**
     * PaceNodeTb rows are a different type from PaceNodeModel, and no conversion between the two
     * happens here.
     */
    private List<PaceNodeTb> runnings_pace_node;
    private List<PointTb> runnings_point;
    /**
     * Null until set and independent of the lists above; nothing recomputes it from runs.
     */
    private StatisticsModel user_statistics;

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public List<RunningTb> getRuns() {
        return runs;
    }

    public void setRuns(List<RunningTb> runs) {
        this.runs = runs;
    }

    public List<AltitudeTb> getRunnings_altitude() {
        return runnings_altitude;
    }

    public void setRunnings_altitude(List<AltitudeTb> runnings_altitude) {
        this.runnings_altitude = runnings_altitude;
    }

    public List<CadenceTb> getRunnings_cadence() {
        return runnings_cadence;
    }

    public void setRunnings_cadence(List<CadenceTb> runnings_cadence) {
        this.runnings_cadence = runnings_cadence;
    }

    public List<HeartRateTb> getRunnings_heart_rate() {
        return runnings_heart_rate;
    }

    public void setRunnings_heart_rate(List<HeartRateTb> runnings_heart_rate) {
        this.runnings_heart_rate = runnings_heart_rate;
    }

    public List<KmNodeTb> getRunnings_km_node() {
        return runnings_km_node;
    }

    public void setRunnings_km_node(List<KmNodeTb> runnings_km_node) {
        this.runnings_km_node = runnings_km_node;
    }

    public List<StrideTb> getRunnings_stride() {
        return runnings_stride;
    }

    public void setRunnings_stride(List<StrideTb> runnings_stride) {
        this.runnings_stride = runnings_stride;
    }

    public List<PaceNodeTb> getRunnings_pace_node() {
        return runnings_pace_node;
    }

    public void setRunnings_pace_node(List<PaceNodeTb> runnings_pace_node) {
        this.runnings_pace_node = runnings_pace_node;
    }

    public List<PointTb> getRunnings_point() {
        return runnings_point;
    }

    public void setRunnings_point(List<PointTb> runnings_point) {
        this.runnings_point = runnings_point;
    }

    public StatisticsModel getUser_statistics() {
        return user_statistics;
    }

    public void setUser_statistics(StatisticsModel user_statistics) {
        this.user_statistics = user_statistics;
    }
}
