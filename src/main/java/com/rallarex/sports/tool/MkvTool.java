/*
 * Keeps app settings and the signed-in user's data in two private SharedPreferences files.
 * sports_app holds values that survive logout, and sports_user holds everything clearout wipes.
 * Writes go through apply, so the in-memory value can be read at once while the disk write happens
 * later. Every getter returns a fixed default when its key was never written. saveUserInfo sets
 * is_login to 1, the flag checked to see whether a user is saved.
 */
package com.rallarex.sports.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import com.google.gson.Gson;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.sports.db.SportsDataBase;
import com.rallarex.sports.job.MyJobManager;
import com.rallarex.sports.model.StatisticsModel;
import com.rallarex.sports.model.UserInformationModel;
import com.rallarex.sports.model.WeatherModel;
import com.rallarex.sports.ui.login.WxLoginActivity;

/**
 * 本地键值存储（SharedPreferences）
 */
public class MkvTool {

    private static final String FILE_APP = "sports_app";
    private static final String FILE_USER = "sports_user";

    private static SharedPreferences app() {
        return MyApplication.getContext().getSharedPreferences(FILE_APP, Context.MODE_PRIVATE);
    }

    private static SharedPreferences user() {
        return MyApplication.getContext().getSharedPreferences(FILE_USER, Context.MODE_PRIVATE);
    }

    /*------------------------------ 应用 ------------------------------*/

    public static void saveUsedDialogIsShow(boolean isShow) {
        app().edit().putBoolean("used_dialog_show", isShow).apply();
    }

    public static boolean getUsedDialogIsShow() {
        return app().getBoolean("used_dialog_show", false);
    }

    /**
     * Reads true when nothing has been stored under this key.
     */
    public static boolean getShowIsAudit_status() {
        return app().getBoolean("show_is_audit_status", true);
    }

    public static void saveWXLoginCode(String code) {
        app().edit().putString("wx_login_code", code).apply();
    }

    public static String getWXLoginCode() {
        return app().getString("wx_login_code", "");
    }

    public static void savePayType(int payType) {
        app().edit().putInt("pay_type", payType).apply();
    }

    public static int getPayType() {
        return app().getInt("pay_type", 0);
    }

    public static void saveWeatherModel(WeatherModel weatherModel) {
        // A null model is stored as an empty string, so the getter gives the same result for null
        // and for never saved. Otherwise the getter returns the raw JSON for the caller to parse.
        app().edit().putString("weather", weatherModel == null ? "" : new Gson().toJson(weatherModel)).apply();
    }

    public static String getWeatherModel() {
        return app().getString("weather", "");
    }

    public static int getWeekStart() {
        // Not stored: always Calendar's Monday constant.
        return java.util.Calendar.MONDAY;
    }

    /** 任务序号，每次取用后加一 */
    public static synchronized int getJobOrderNum() {
        // synchronized so two callers can't read the same value. The first call returns 1, and
        // because apply updates memory at once, the next call reads the new number.
        int num = app().getInt("job_order_num", 0) + 1;
        app().edit().putInt("job_order_num", num).apply();
        return num;
    }

    /*------------------------------ 用户 ------------------------------*/

    public static void saveUserInfo(UserInformationModel info) {
        // One editor, so is_login and all user fields are applied together. has_wx and is_vip keep
        // the server's int values.
        user().edit()
                .putInt("is_login", 1)
                .putString("user_id", info.getId())
                .putString("nickname", info.getNickname())
                .putString("headimgurl", info.getHeadimgurl())
                .putString("mobile", info.getMobile())
                .putString("session_id", info.getSession_id())
                .putString("share_token", info.getShare_token())
                .putInt("has_wx", info.getHas_wx())
                .putInt("is_vip", info.getIs_vip())
                .putString("vip_end_date", info.getVip_end_date())
                .apply();
    }

    public static int getUserIsLogin() {
        // 0 until saveUserInfo runs, and 0 again after clearout empties the file.
        return user().getInt("is_login", 0);
    }

    public static String getUserId() {
        return user().getString("user_id", "");
    }

    public static String getUserSessionId() {
        return user().getString("session_id", "");
    }

    public static void saveUserNikename(String nickname) {
        user().edit().putString("nickname", nickname).apply();
    }

    public static String getUserNikename() {
        return user().getString("nickname", "");
    }

    public static void saveUserHeadImgUrl(String url) {
        user().edit().putString("headimgurl", url).apply();
    }

    public static String getUserHeadImgUrl() {
        return user().getString("headimgurl", "");
    }

    public static void saveUserMobile(String mobile) {
        user().edit().putString("mobile", mobile).apply();
    }

    public static String getUserMobile() {
        return user().getString("mobile", "");
    }

    public static String getUserShareToken() {
        return user().getString("share_token", "");
    }

    public static void saveUserIsBindWX(int hasWx) {
        user().edit().putInt("has_wx", hasWx).apply();
    }

    public static int getUserIsBindWX() {
        return user().getInt("has_wx", 0);
    }

    public static int getUserVIPState() {
        return user().getInt("is_vip", 0);
    }

    public static String getUserVIPEndDate() {
        return user().getString("vip_end_date", "");
    }

    public static void saveIsFirstRun(boolean isFirst) {
        user().edit().putBoolean("is_first_run", isFirst).apply();
    }

    public static boolean getIsFirstRun() {
        return user().getBoolean("is_first_run", true);
    }

    public static void savePullDataTime(String lastTime) {
        user().edit().putString("pull_data_time", lastTime).apply();
    }

    public static String getPullDataTime() {
        // When no pull time has been saved, this returns the string zero rather than an empty
        // string.
        return user().getString("pull_data_time", "0");
    }

    public static void saveStatisticInfo(StatisticsModel model) {
        // A null model leaves the stored totals untouched.
        if (model == null) {
            return;
        }
        user().edit()
                .putInt("run_times", model.getRun_times())
                .putInt("total_time", model.getTotal_time())
                .putInt("distance", model.getDistance())
                .putInt("calories", model.getCalories())
                .putInt("min_time_km", model.getMin_time_km())
                .apply();
    }

    public static int getRunTimes() {
        return user().getInt("run_times", 0);
    }

    public static int getTotalRunTime() {
        return user().getInt("total_time", 0);
    }

    public static int getTotalDistance() {
        return user().getInt("distance", 0);
    }

    public static int getTotalCalories() {
        return user().getInt("calories", 0);
    }

    public static int getMinTimeKm() {
        return user().getInt("min_time_km", 0);
    }

    public static void saveLongSportBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect. The bytes are stored as one
        // Base64 line without breaks, matching NO_WRAP in the getter.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        user().edit().putString("long_sport_bitmap", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)).apply();
    }

    public static byte[] getLongSportBitmapByte() {
        return Base64.decode(user().getString("long_sport_bitmap", ""), Base64.NO_WRAP);
    }

    /**
     * 退出登录：清除用户数据、任务和数据库，回到微信登录页
     */
    public static void clearout(Context context) {
        // Order: the sports database, then the user file, then pending jobs, then the login
        // screen; the app file is left as is. Either singleton may be null and is then skipped.
        SportsDataBase dataBase = SportsDataBase.getInstance();
        if (dataBase != null) {
            dataBase.clearSportsDataBase();
        }
        user().edit().clear().apply();
        if (MyJobManager.getInstance() != null) {
            MyJobManager.getInstance().clearMyJobManager();
        }
        Intent intent = new Intent(context, WxLoginActivity.class);
        // NEW_TASK lets this start from a non-Activity context, such as the application context
        // the presenters pass. CLEAR_TASK drops all existing activities, so back doesn't return to
        // a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 注销账户：同退出登录
     */
    public static void cancellationAccount(Activity activity) {
        clearout(activity);
    }
}
