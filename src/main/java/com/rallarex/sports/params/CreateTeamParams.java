package com.rallarex.sports.params;

public class CreateTeamParams {
    public String title;//	是	战队标题
    /**
     * type, fee and range_type are Strings carrying numeric codes or amounts.
     */
    public String type;//	是	战队类型：1月跑量，2月评分
    public String fee;//	是	年费用（单位：元）
    public String img_url;//	是	战队logo地址
    public String range_type;//	是	0不限制城市，1限制城市
    public String range_limit;//	是	range_type=1时，该字段必填，城市名，多个城市用英文输入‘，’分隔
    public String remark;//	是	战队简介
}
