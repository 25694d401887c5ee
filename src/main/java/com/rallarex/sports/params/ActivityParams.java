package com.rallarex.sports.params;

/**
 * Every field is a String, including flags such as is_lettering and is_calendar. Fields left unset
 * stay null.
 */
public class ActivityParams {
    public String id;//是	activity_id
    public String realname;//	是	报名姓名
    public String mobile;//	是	报名联系电话
    public String sex;//	是	报名性别
    public String email;//	是	邮箱
    public String delivery_realname;//	是	收货地址里面的姓名
    public String delivery_mobile;//	是	收货地址里面的电话号码
    public String delivery_address;//	是	收货地址
    public String entries;//	是	报名组别
    public String run_package;//	否	大礼包包含点击获取详情
    public String is_lettering;//	否	是否刻字包含点击获取详情
    public String lettering_str;//	否	大礼包刻字内容（非必填）
    public String is_calendar;//	否	是否需要日历
}
