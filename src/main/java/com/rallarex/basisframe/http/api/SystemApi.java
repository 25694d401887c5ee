/*
 * Declares the backend endpoints as Retrofit methods, each a POST; all but one use a fixed path
 * relative to the client's base URL. Most return an RxJava Observable of ResponseBean wrapping a
 * payload model, and request data goes in the body from a params object. Actions that need only a
 * status carry List<String> as their payload type. Two methods return a plain Call<String> that
 * the caller must execute or enqueue. Instances come from RetrofitWrapper, as in RetrofitModel, or
 * from AppComponent.getSystemApi() in the DI graph.
 */
package com.rallarex.basisframe.http.api;

import com.google.gson.JsonObject;
import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.sports.model.ActivityDetailModel;
import com.rallarex.sports.model.AppUpdateModel;
import com.rallarex.sports.model.AutonomyCalendarDetailModel;
import com.rallarex.sports.model.AutonomyDetailModel;
import com.rallarex.sports.model.CertificateModel;
import com.rallarex.sports.model.HomeActivityDetailModel;
import com.rallarex.sports.model.LevelModel;
import com.rallarex.sports.model.LoginModel;
import com.rallarex.sports.model.MedalWallListModel;
import com.rallarex.sports.model.PayBackModel;
import com.rallarex.sports.model.PullDatasModel;
import com.rallarex.sports.model.SettingModel;
import com.rallarex.sports.model.StatisticsModel;
import com.rallarex.sports.model.record.CalendarImgModel;
import com.rallarex.sports.model.setting.FollowUserInfoModel;
import com.rallarex.sports.model.team.TeamDetailModel;
import com.rallarex.sports.model.team.TeamModel;
import com.rallarex.sports.model.team.TeamRankingModel;
import com.rallarex.sports.model.team.TeamTitleModel;
import com.rallarex.sports.model.team.TeamUserDetailModel;
import com.rallarex.sports.params.ActivityDetailParams;
import com.rallarex.sports.params.ActivityParams;
import com.rallarex.sports.params.CreateTeamParams;
import com.rallarex.sports.params.FollowTeamUserParams;
import com.rallarex.sports.params.PhoneParams;
import com.rallarex.sports.params.RunImgParams;
import com.rallarex.sports.params.SettingAddFollowParams;
import com.rallarex.sports.params.TeamDetailParams;
import com.rallarex.sports.params.TeamUserDetailParams;
import com.rallarex.sports.params.TypeParams;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Path strings must match the server exactly; method names can change freely, but annotation
 * values cannot.
 */
public interface SystemApi {

    /*验证码登录并绑定微信*/
    @POST("user/login_by_code_and_wx")
    Observable<ResponseBean<LoginModel>> loginByVerifyAddWx(@Body PhoneParams params);

    /*账号密码登录*/
    @POST("user/login_new")
    Observable<ResponseBean<LoginModel>> loginByAccountPwd(@Body PhoneParams params);

    /*微信登录*/
    @POST("user/auth_new")
    Observable<ResponseBean<LoginModel>> loginByWeChat(@Body PhoneParams params);

    /*微信注册绑定手机号*/
    @POST("user/wx_register")
    Observable<ResponseBean<LoginModel>> loginByWeChatAddMobile(@Body PhoneParams params);

    /*用户退出*/
    @POST("user/logout")
    Observable<ResponseBean<List<String>>> logout();

    /*验证码登录*/
    @POST("user/login_by_code_new")
    Observable<ResponseBean<LoginModel>> loginByCode(@Body PhoneParams params);

    /*密码登录添加微信*/
    @POST("user/login_by_password_and_wx")
    Observable<ResponseBean<LoginModel>> loginByPasswordAddWx(@Body PhoneParams params);

    /*获取活动详情*/
    @POST("active/get_active_setting")
    Observable<ResponseBean<ActivityDetailModel>> getActivityDetail(@Body ActivityDetailParams params);

    /*立即报名*/
    @POST("active/join_active")
    Observable<ResponseBean<PayBackModel>> goToActivitySignup(@Body ActivityParams params);

    /*获取之前所有的记录日期*/
    @POST("sport/get_all_year_runday")
    Observable<ResponseBean<JsonObject>> getAllYearRunDay();

    /*获取分享图信息*/
    @POST("sport/get_share_img_by_day")
    Observable<ResponseBean<CalendarImgModel>> getShareImgByDay(@Body PhoneParams params);

    /*获取用户总数据*/
    @POST("sport/get_user_statistics")
    Observable<ResponseBean<StatisticsModel>> getStatisticsData();

    /**
     * Takes no body and returns the match list as a TeamModel; the next method returns the user's
     * own match header.
     */
    @POST("rangematch/get_match_list")
    Observable<ResponseBean<TeamModel>> getTeamListData();

    @POST("rangematch/get_my_match")
    Observable<ResponseBean<TeamTitleModel>> getTeamTitleData();

    /**
     * Only the ResponseBean status matters here; the List<String> payload carries nothing the
     * caller uses.
     */
    @POST("rangematch/create_team")
    Observable<ResponseBean<List<String>>> createTeam(@Body CreateTeamParams params);

    /**
     * TeamDetailParams is shared by team detail, join, ranking and quit, so all four send the same
     * body shape.
     */
    @POST("rangematch/get_team_detail")
    Observable<ResponseBean<TeamDetailModel>> getTeamDetail(@Body TeamDetailParams params);

    /**
     * Looks up one member's details by the fields of TeamUserDetailParams.
     */
    @POST("rangematch/get_detail_by_uid")
    Observable<ResponseBean<TeamUserDetailModel>> getTeamUserDetailData(@Body TeamUserDetailParams params);

    /**
     * Shares its PayBackModel payload type with goToActivitySignup and joinAutonomy.
     */
    @POST("rangematch/join_team")
    Observable<ResponseBean<PayBackModel>> joinTeam(@Body TeamDetailParams params);

    @POST("rangematch/get_range_list")
    Observable<ResponseBean<TeamRankingModel>> getTeamRankingDetail(@Body TeamDetailParams params);

    /**
     * Returns only a status, like the other List<String> endpoints.
     */
    @POST("rangematch/quit_team")
    Observable<ResponseBean<List<String>>> quitTeam(@Body TeamDetailParams params);

    @POST("rangematch/attention_user")
    Observable<ResponseBean<List<String>>> followTeamUser(@Body FollowTeamUserParams params);

    /**
     * Unlike most endpoints, the payload is a bare list rather than a wrapper model.
     */
    @POST("autonomy/get_autonomy_list")
    Observable<ResponseBean<List<HomeActivityDetailModel>>> getActivityHomeDetail();

    /**
     * ActivityDetailParams is reused for autonomy detail, join and exit, and for the medal
     * certificate lookup.
     */
    @POST("autonomy/get_autonomy_detail")
    Observable<ResponseBean<AutonomyDetailModel>> getAutonomyDetail(@Body ActivityDetailParams params);

    /*加入民间赛事*/
    @POST("autonomy/join_autonomy")
    Observable<ResponseBean<PayBackModel>> joinAutonomy(@Body ActivityDetailParams params);

    @POST("autonomy/stop_autonomy")
    Observable<ResponseBean<List<String>>> exitAutonomy(@Body ActivityDetailParams params);

    @POST("user/get_medal_detail")
    Observable<ResponseBean<CertificateModel>> getCertificateDetail(@Body ActivityDetailParams params);

    /**
     * TypeParams is the only body this endpoint accepts; the medal wall comes back as one
     * MedalWallListModel.
     */
    @POST("user/get_my_medals")
    Observable<ResponseBean<MedalWallListModel>> getMedalWallList(@Body TypeParams params);

    /**
     * Fans, following and search all return lists of FollowUserInfoModel, so one item type serves
     * all three.
     */
    @POST("user/get_my_fans")
    Observable<ResponseBean<List<FollowUserInfoModel>>> getMyFansData();

    @POST("user/get_my_attention")
    Observable<ResponseBean<List<FollowUserInfoModel>>> getMyFollowData();

    /**
     * Search is the only one of the three that sends a body.
     */
    @POST("user/search_user")
    Observable<ResponseBean<List<FollowUserInfoModel>>> getSearchFollowData(@Body SettingAddFollowParams params);

    @POST("user/get_lastest_medal_and_active")
    Observable<ResponseBean<SettingModel>> getSettingMoreData();

    /**
     * Sends PhoneParams and returns a LoginModel.
     */
    @POST("user/destory_user")
    Observable<ResponseBean<LoginModel>> destoryUserInfo(@Body PhoneParams params);

    /*检测是否有新的民间赛事*/
    @POST("autonomy/get_unnotice_autonomy")
    Observable<ResponseBean<AutonomyCalendarDetailModel>> getIsHaveAutonomy();

    /*用户绑定微信*/
    @POST("user/bind_wx")
    Observable<ResponseBean<List<String>>> bindWX(@Body PhoneParams params);

    /*获取用户信息*/
    @POST("user/userinfo")
    Observable<ResponseBean<LoginModel>> getUserInfo();

    /*获取级别对应里程*/
    @POST("user/get_run_level_list")
    Observable<ResponseBean<LevelModel>> getRunningLevelList();

    /*拉取跑步数据*/
    @POST("sport/pull_list")
    Observable<ResponseBean<PullDatasModel>> pullTaskDatas(@Body PhoneParams pullNum);

    /*发送验证码*/
    @POST("user/send_code")
    Observable<ResponseBean<List<String>>> sendVerifyCode(@Body PhoneParams params);

    /*上传图片，咕咚数据*/
    @POST("ocr/gudong_ocr")
    Observable<ResponseBean<List<String>>> uploadSportDataByGuDong(@Body RunImgParams params);

    @POST
    Call<String> uploadUserBehaviorByDB(@Url String url, @Body String params);

    /*上传图片，悦跑圈数据*/
    @POST("ocr/yuepao_ocr")
    Observable<ResponseBean<List<String>>> uploadSportDataByYuePao(@Body RunImgParams params);

    /**
     * All four profile updates send a PhoneParams body and return only a status.
     */
    @POST("user/change_nickname")
    Observable<ResponseBean<List<String>>> updateUserNickName(@Body PhoneParams params);

    @POST("user/change_password")
    Observable<ResponseBean<List<String>>> updateUserPassword(@Body PhoneParams params);

    @POST("user/change_mobile")
    Observable<ResponseBean<List<String>>> updateUserPhone(@Body PhoneParams params);

    @POST("user/change_cover")
    Observable<ResponseBean<List<String>>> updataUserHead(@Body PhoneParams params);

    /**
     * Returns a list of AppUpdateModel entries, while getAppUpdate below returns a single one.
     */
    @POST("common/get_app_version_urls")
    Observable<ResponseBean<List<AppUpdateModel>>> getOtherAppData();

    @POST("tools/get_version")
    Observable<ResponseBean<AppUpdateModel>> getAppUpdate();

    /**
     * Sends no body and returns a raw Call; RetrofitModel.startRunForPush enqueues it.
     */
    @POST("sport/start_run_for_push")
    Call<String> startRunForPush();

}
