package com.rallarex.sports.params;

/**
 * Only track_image is optional; the other two stay null unless set.
 */
public class RunImgParams {
    public String url;//	是	track轨迹对应的图片url
    public String run_uuid;//	是	run对应的uuid
    public String track_image;//	否	图片属性
}
