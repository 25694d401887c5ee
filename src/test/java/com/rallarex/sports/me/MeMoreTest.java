/*
 * Exercises the screens of the Me tab against the test server: follows and fans, user search, the
 * medal wall and certificates, the running-level ladder, the about links, my matches, contact
 * details and screenshot import. Server state is set up directly with post calls. other creates
 * users by code login, follow adds a follow, run commits a finished run dated some days back, and
 * signUp joins a race and a challenge. Screens are driven by tap and tapRow. rows lays each
 * RecyclerView out at a fixed size so its rows exist, and waitRows settles pending loads before it
 * reads the row texts.
 */
package com.rallarex.sports.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.rallarex.sports.AppTestBase;
import com.rallarex.sports.R;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.ui.MainActivity;
import com.rallarex.sports.ui.WelcomeActivity;
import com.rallarex.sports.ui.setting.AboutActivity;
import com.rallarex.sports.ui.setting.AddFollowActivity;
import com.rallarex.sports.ui.setting.CertificateDetailActivity;
import com.rallarex.sports.ui.setting.ContactUsActivity;
import com.rallarex.sports.ui.setting.ImportDataActivity;
import com.rallarex.sports.ui.setting.MedalWallActivity;
import com.rallarex.sports.ui.setting.MyActivity;
import com.rallarex.sports.ui.setting.MyMatchActivity;
import com.rallarex.sports.ui.setting.RunninglevelActivity;
import com.rallarex.sports.ui.team.RankingDetailActivity;
import com.rallarex.sports.widget.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

public class MeMoreTest extends AppTestBase {

    private static final String ME = "13900000001";

    /** Logged in, launcher → main screen → the Me tab. */
    private MainActivity openMe() throws Exception {
        // Idling the main looper for 1100 ms lets the launcher's timed hand-off to the main screen
        // run before next picks up the started activity.
        loginAs(ME);
        WelcomeActivity welcome = start(WelcomeActivity.class, launchIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        MainActivity main = next(welcome, MainActivity.class);
        tap(main, R.id.main_img_setting);
        settle();
        return main;
    }

    /** Another user, made through the stand-in's login; returns {id, session}. */
    private String[] other(String mobile, String nickname) throws IOException {
        // The server issues a code for the mobile number, and lastCode reads it back; login with
        // that code returns the user's id and session, which later follow and run calls use.
        post("user/send_code", "{\"mobile\":\"" + mobile + "\",\"type\":\"5\"}", null);
        JsonObject info = post("user/login_by_code_new", "{\"mobile\":\"" + mobile + "\",\"code\":\""
                + server.lastCode(mobile) + "\"}", null).getAsJsonObject("data").getAsJsonObject("userinfo");
        String sid = info.get("session_id").getAsString();
        post("user/change_nickname", "{\"nickname\":\"" + nickname + "\"}", sid);
        return new String[]{info.get("id").getAsString(), sid};
    }

    private void follow(String session, String toId) throws IOException {
        post("rangematch/attention_user", "{\"to_u_id\":\"" + toId + "\",\"type\":\"1\"}", session);
    }

    private JsonArray list(String path, String session) throws IOException {
        return post(path, "{}", session).getAsJsonArray("data");
    }

    /** A finished run of the given metres, on the day the given days ago. */
    private void run(String uuid, int metres, int daysAgo) throws IOException {
        run(MkvTool.getUserSessionId(), uuid, metres, daysAgo);
    }

    private void run(String session, String uuid, int metres, int daysAgo) throws IOException {
        // begin is one minute past local midnight of the chosen day, so the 30-minute run falls
        // within that day; with daysAgo 2, for example, the run is dated two days before today.
        long begin = LocalDate.now().minusDays(daysAgo).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond() + 60;
        post("sport/commit", "{\"run_uuid\":\"" + uuid + "\",\"begin_timestamp\":" + begin + ",\"end_timestamp\":"
                + (begin + 1800) + ",\"total_time\":1800,\"distance\":" + metres + ",\"status\":0,\"type\":1}",
                session);
    }

    /** The list's rows, laid out. */
    private static List<View> rows(RecyclerView rv) {
        // Rows exist only after measure and layout; the exact 1080×4000 size gives room for the
        // few rows these tests use, and getChildAt then reads them in order.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(rv.getChildAt(i));
        }
        return out;
    }

    private static List<List<String>> rowTexts(RecyclerView rv) {
        List<List<String>> out = new ArrayList<>();
        for (View v : rows(rv)) {
            out.add(texts(v));
        }
        return out;
    }

    /** Waits until the loads that the screen started have landed; the list then shows the text. */
    private static void waitRows(RecyclerView rv, String text) {
        // On failure, the assertion message shows the row texts that were found.
        settle();
        String shown = rowTexts(rv).toString();
        assertTrue(shown, shown.contains(text));
    }

    /** A tap on a view, with the frames a user's taps leave between them (ButterKnife drops taps in one frame). */
    private static void tap(View v) {
        idle();
        v.performClick();
        idle();
    }

    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** A tap on a row (or a view in it), laid out in the frame of the tap. */
    private static void tapRow(RecyclerView rv, int index, int childId) {
        idle();
        // Layout happens here, in the same frame as the click, so the row at index exists; a
        // childId of 0 taps the row itself.
        View row = rows(rv).get(index);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        idle();
    }

    private static int res(ImageView iv) {
        // Icons are compared by the resource id their drawable was created from.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void followsAndFansToggleAndShowEmptyLists() throws Exception {
        String[] fan = other("13900000002", "阿粉");
        String[] star = other("13900000003", "阿星");
        MainActivity main = openMe();
        tap(main, R.id.ll_follow);
        MyActivity my = next(main, MyActivity.class);
        RecyclerView left = my.findViewById(R.id.recycler_left);
        waitRows(left, "暂无关注");
        tap(my, R.id.tv_right);
        waitRows(my.findViewById(R.id.recycler_right), "暂无粉丝");

        follow(fan[1], MkvTool.getUserId());
        follow(MkvTool.getUserSessionId(), star[0]);
        tap(my, R.id.tv_left);
        waitRows(left, "阿星");
        assertEquals("[[阿星, 0.00公里, 已关注]]", rowTexts(left).toString());
        // Tapping the status of a followed row unfollows: the row changes to the plain follow
        // label and the server's list becomes empty, and a second tap follows again.
        tapRow(left, 0, R.id.item_follow_statue);
        waitRows(left, "[阿星, 0.00公里, 关注]");
        assertEquals(0, list("user/get_my_attention", MkvTool.getUserSessionId()).size());
        tapRow(left, 0, R.id.item_follow_statue);
        waitRows(left, "已关注");

        tap(my, R.id.tv_right);
        RecyclerView right = my.findViewById(R.id.recycler_right);
        waitRows(right, "阿粉");
        assertEquals("[[阿粉, 0.00公里, 回关]]", rowTexts(right).toString());
        tapRow(right, 0, R.id.item_fans_statue);
        waitRows(right, "相互关注");
        // Tapping the row itself opens the fan's detail page with the fan's id.
        tapRow(right, 0, 0);
        Intent detail = shadowOf(my).getNextStartedActivity();
        assertEquals(RankingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(fan[0], detail.getStringExtra("u_id"));
    }

    @Test
    public void followStatesBothWays() throws Exception {
        String[] mutual = other("13900000006", "互粉");
        String[] fan = other("13900000007", "粉丝");
        String[] idol = other("13900000008", "偶像");
        // The mutual friend's 5200 m run shows as 5.20 km in both lists, while the users who did
        // not run show 0.00 km.
        run(mutual[1], "m1", 5200, 0);
        MainActivity main = openMe();
        String me = MkvTool.getUserId();
        String sid = MkvTool.getUserSessionId();
        follow(sid, mutual[0]);
        follow(mutual[1], me);
        follow(fan[1], me);
        follow(sid, idol[0]);
        tap(main, R.id.ll_fans);
        MyActivity my = next(main, MyActivity.class);
        RecyclerView right = my.findViewById(R.id.recycler_right);
        waitRows(right, "回关");
        assertEquals("[[互粉, 5.20公里, 相互关注], [粉丝, 0.00公里, 回关]]", rowTexts(right).toString());
        tap(my, R.id.tv_left);
        RecyclerView left = my.findViewById(R.id.recycler_left);
        waitRows(left, "偶像");
        assertEquals("[[互粉, 5.20公里, 相互关注], [偶像, 0.00公里, 已关注]]", rowTexts(left).toString());
        tap(my, R.id.tv_right);
        waitRows(right, "回关");

        // The other side: the idol has me as a fan not followed back; the mutual friend sees both ways.
        JsonObject idolsFan = list("user/get_my_fans", idol[1]).get(0).getAsJsonObject();
        assertEquals(me, idolsFan.get("from_u_id").getAsString());
        assertEquals(0, idolsFan.get("is_attention").getAsInt());
        JsonObject friend = list("user/get_my_attention", mutual[1]).get(0).getAsJsonObject();
        assertEquals(1, friend.get("is_attention").getAsInt());
        assertEquals(1, friend.get("is_be_attention").getAsInt());

        // Unfollowing a mutual friend from the fans list leaves a fan to follow back.
        tapRow(right, 0, R.id.item_fans_statue);
        waitRows(right, "[互粉, 5.20公里, 回关]");
        assertEquals(0, list("user/get_my_fans", mutual[1]).size());
    }

    @Test
    public void addFollowSearchesAsTheUserTypes() throws Exception {
        String[] ming = other("13900000004", "小明");
        other("13900000005", "小红");
        MainActivity main = openMe();
        tap(main, R.id.ll_follow);
        MyActivity my = next(main, MyActivity.class);
        tap(my, R.id.iv_add_search);
        // The search screen is started for a result; the intent is kept so that its result can be
        // delivered back to MyActivity at the end.
        Intent searchIntent = shadowOf(my).peekNextStartedActivityForResult().intent;
        AddFollowActivity add = next(my, AddFollowActivity.class);
        RecyclerView results = add.findViewById(R.id.recycler_add);
        ((EditText) add.findViewById(R.id.et_search)).setText("小");
        settle();
        assertEquals(2, rows(results).size());
        ((EditText) add.findViewById(R.id.et_search)).setText("小明");
        settle();
        assertEquals("[[小明, 0.00公里, 关注]]", rowTexts(results).toString());
        tapRow(results, 0, R.id.item_follow_statue);
        waitRows(results, "已关注");
        assertEquals(ming[0], list("user/get_my_attention", MkvTool.getUserSessionId())
                .get(0).getAsJsonObject().get("to_u_id").getAsString());
        tapRow(results, 0, 0);
        Intent detail = shadowOf(add).getNextStartedActivity();
        assertEquals(RankingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ming[0], detail.getStringExtra("u_id"));

        // The delete button clears the search and empties the result list.
        tap(add, R.id.iv_delete);
        assertEquals(0, rows(results).size());
        // The reply to a follow tapped just before the search text was cleared leaves the emptied list alone
        // (a throw in an answer's handler reaches Rx's error handler, on a device it ends the app).
        ((EditText) add.findViewById(R.id.et_search)).setText("小红");
        settle();
        List<Throwable> crashes = new ArrayList<>();
        // The error handler is swapped in only around the race and reset to null afterwards, so
        // other tests keep Rx's default handling.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // The click runs without idling, so the follow request is still pending when the text is
        // cleared.
        rows(results).get(0).findViewById(R.id.item_follow_statue).performClick();
        ((EditText) add.findViewById(R.id.et_search)).setText("");
        settle();
        RxJavaPlugins.setErrorHandler(null);
        assertEquals("[]", crashes.toString());
        assertEquals(0, rows(results).size());
        tap(add, R.id.toplayout_img_back);
        assertTrue(add.isFinishing());
        // Delivering the search screen's result makes the follows list reload and show the newly
        // followed user.
        shadowOf(my).receiveResult(searchIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitRows(my.findViewById(R.id.recycler_left), "小明");
    }

    /** Signs up for the free package of the catalogue's 5 km race and joins the one-day challenge. */
    private void signUp() throws IOException {
        // run_package and entries are themselves JSON text escaped inside the body; the fee of 0
        // picks the free package.
        post("active/join_active", "{\"id\":\"101\",\"realname\":\"张三\","
                + "\"run_package\":\"{\\\"title\\\":\\\"电子奖牌\\\",\\\"fee\\\":\\\"0\\\"}\","
                + "\"entries\":\"{\\\"title\\\":\\\"5公里\\\"}\"}", MkvTool.getUserSessionId());
        post("autonomy/join_autonomy", "{\"id\":\"203\"}", MkvTool.getUserSessionId());
    }

    private static MedalWallActivity openWall(MainActivity main) {
        tap(main, R.id.view_left);
        MedalWallActivity wall = next(main, MedalWallActivity.class);
        settle();
        return wall;
    }

    /** The medal row of the given challenge length. */
    private static List<String> medal(MedalWallActivity wall, int days) {
        // Rows are found by their streak label rather than by position, and a missing row fails
        // the test.
        for (List<String> row : rowTexts(wall.findViewById(R.id.recycler_left))) {
            if (row.contains("连续" + days + "天")) {
                return row;
            }
        }
        throw new AssertionError("no medal row for " + days + " days");
    }

    @Test
    public void medalWallShowsMedalsAndCertificateDetail() throws Exception {
        MainActivity main = openMe();
        signUp();
        run("r1", 6000, 0);
        MedalWallActivity wall = openWall(main);
        // Two tab taps before the first answer lands: each answer fills the list of the tab it was asked for.
        wall.onClick(wall.findViewById(R.id.tv_right));
        wall.onClick(wall.findViewById(R.id.tv_left));
        settle();
        // After settling, the certificate list holds its single entry even though the medal tab
        // was the last one asked for.
        assertEquals(1, ((RecyclerView) wall.findViewById(R.id.recycler_right)).getAdapter().getItemCount());
        String today = LocalDate.now().toString();
        // A 6000 m run today earns the one-day streak medal, shown as x1 with today's date, while
        // the seven-day medal stays not yet earned.
        assertEquals(Arrays.asList("x1", "连续1天", today), medal(wall, 1));
        assertEquals(Arrays.asList("连续7天", "尚未获得"), medal(wall, 7));
        // Once a medal is earned, the big medal image shows and the tip stays hidden.
        assertTrue(wall.findViewById(R.id.iv_medal_big).isShown());
        assertFalse(wall.findViewById(R.id.tv_medal_tips).isShown());

        tap(wall, R.id.tv_right);
        RecyclerView certs = wall.findViewById(R.id.recycler_right);
        waitRows(certs, "春季线上马拉松");
        assertEquals("[[春季线上马拉松, " + today + "]]", rowTexts(certs).toString());
        assertFalse(wall.findViewById(R.id.iv_medal_big).isShown());
        tapRow(certs, 0, 0);
        CertificateDetailActivity cert = next(wall, CertificateDetailActivity.class);
        View page = cert.getWindow().getDecorView();
        waitFor(() -> texts(page).contains(today));
        assertEquals(Arrays.asList("电子证书", "春季线上马拉松", "春季线上马拉松", "跑友0001", today), texts(page));
    }

    @Test
    public void medalIsEarnedOnlyWhenTheDistanceIsRun() throws Exception {
        MainActivity main = openMe();
        signUp();
        // An 800 m run earns nothing: every row shows not yet earned, the tip is shown, and the
        // first medal image is dimmed to alpha 0.5.
        run("r1", 800, 0);
        MedalWallActivity wall = openWall(main);
        for (List<String> row : rowTexts(wall.findViewById(R.id.recycler_left))) {
            assertTrue(row.toString(), row.contains("尚未获得"));
        }
        assertTrue(wall.findViewById(R.id.tv_medal_tips).isShown());
        assertEquals(0.5f, rows(wall.findViewById(R.id.recycler_left)).get(0)
                .findViewById(R.id.item_medal_iv_img).getAlpha(), 0f);

        // The challenge counts the day's distance; the race wants one run of its distance.
        run("r2", 4500, 0);
        // The same screen reloaded: the row that showed the medal not yet earned shows its count.
        tap(wall, R.id.tv_left);
        settle();
        // 800 + 4500 = 5300 m today meets the one-day challenge, so both the reloaded tab and a
        // newly opened wall show x1; neither run reaches 5 km on its own, so no certificate
        // appears and the big medal stays hidden.
        assertEquals("x1", medal(wall, 1).get(0));
        wall = openWall(main);
        assertEquals("x1", medal(wall, 1).get(0));
        tap(wall, R.id.tv_right);
        settle();
        assertEquals(View.GONE, wall.findViewById(R.id.iv_medal_big).getVisibility());
        assertEquals(0, rows(wall.findViewById(R.id.recycler_right)).size());
    }

    @Test
    public void runningLevelShowsLadderDatesAndStars() throws Exception {
        MainActivity main = openMe();
        // 12 km two days ago passes the 10 km rung on that day; 43 km more today brings the total
        // to 55 km, which passes the 50 km rung today but not the 100 km one.
        run("r1", 12000, 2);
        run("r2", 43000, 0);
        tap(main, R.id.view_black);
        RunninglevelActivity level = next(main, RunninglevelActivity.class);
        RecyclerView ladder = level.findViewById(R.id.recycler_level);
        settle();
        // The ladder has six rungs; the title names the highest rung reached, and two of the three
        // stars are lit.
        assertEquals(6, rows(ladder).size());
        assertEquals("进阶跑者", ((TextView) level.findViewById(R.id.tv_title)).getText().toString());
        List<List<String>> rows = rowTexts(ladder);
        assertEquals(Arrays.asList("初级跑者", "累计跑步10公里", LocalDate.now().minusDays(2).toString()), rows.get(0));
        assertEquals(Arrays.asList("进阶跑者", "累计跑步50公里", LocalDate.now().toString()), rows.get(1));
        assertEquals(Arrays.asList("资深跑者", "累计跑步100公里", "尚未达成"), rows.get(2));
        assertEquals(R.drawable.ic_star_yes, res(level.findViewById(R.id.iv_star_one)));
        assertEquals(R.drawable.ic_star_yes, res(level.findViewById(R.id.iv_star_two)));
        assertEquals(R.drawable.ic_star_no, res(level.findViewById(R.id.iv_star_three)));
    }
    @Test
    public void aboutLinksAndMyMatches() throws Exception {
        MainActivity main = openMe();
        tap(main, R.id.tv_about);
        AboutActivity about = next(main, AboutActivity.class);
        // The about screen shows the app version.
        assertEquals("版本V1.0.0", ((TextView) about.findViewById(R.id.about_txt_version)).getText().toString());
        String[][] links = {{"用户声明", "https://www.app-vendor.example/protocol.html"},
                {"隐私协议", "https://www.app-vendor.example/privacy.html"}};
        int[] ids = {R.id.setting_linear_useragreement, R.id.setting_linear_privacystatement};
        // Each link opens the web page screen with its title and URL passed as extras, and each
        // page is then started to check that it opens.
        for (int i = 0; i < 2; i++) {
            tap(about, ids[i]);
            Intent web = shadowOf(about).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(links[i][0], web.getStringExtra("webviewloadTille"));
            assertEquals(links[i][1], web.getStringExtra("webviewloadUrl"));
            start(WebViewActivity.class, web);
        }

        tap(main, R.id.view_right);
        MyMatchActivity matches = next(main, MyMatchActivity.class);
        assertEquals(4, rows(matches.findViewById(R.id.recycler_match)).size());
    }

    @Test
    public void contactUs() throws Exception {
        MainActivity main = openMe();
        tap(main, R.id.tv_artificial);
        ContactUsActivity contact = next(main, ContactUsActivity.class);
        assertEquals(Arrays.asList("联系我们", "如有问题或建议，请发送邮件至 support@app-vendor.example，客服会尽快回复您。"),
                texts(contact.getWindow().getDecorView()));
    }

    @Test
    public void importDataUploadsScreenshotForRecognition() throws Exception {
        MainActivity main = openMe();
        tap(main, R.id.tv_import_data);
        ImportDataActivity imp = next(main, ImportDataActivity.class);
        // Uploading before a platform is chosen only shows a toast asking the user to pick one.
        tap(imp, R.id.import_txt_upload);
        assertEquals("请选择导入平台", ShadowToast.getTextOfLatestToast());

        // Choosing a platform shows a dialog with that platform's example screenshot; after it is
        // closed, upload opens the picture picker for a result.
        tap(imp, R.id.import_rb_gudong);
        assertTrue(latestDialog().isShowing());
        assertEquals(R.drawable.ic_example_gudong, res(latestDialog().findViewById(R.id.dialog_example_img_example)));
        latestDialog().findViewById(R.id.dialog_example_img_close).performClick();
        tap(imp, R.id.import_txt_upload);
        Intent pick = shadowOf(imp).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // A three-byte file is enough for the upload to succeed; the success toast says the data
        // will be imported after recognition, and the server has no runs yet.
        File shot = File.createTempFile("shot", ".png");
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setAndroidQToPath(shot.getPath());
        media.setRealPath(shot.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(imp).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        waitFor(() -> "上传成功，数据识别后将导入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, post("sport/pull_list", "{\"last_time\":\"0\"}", MkvTool.getUserSessionId())
                .getAsJsonObject("data").getAsJsonArray("runs").size());

        // Only the Android Q path is changed, to a file that does not exist, and the upload fails
        // even though the real path is still valid, so the upload reads the Android Q path.
        media.setAndroidQToPath(shot.getPath() + ".gone");
        shadowOf(imp).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
