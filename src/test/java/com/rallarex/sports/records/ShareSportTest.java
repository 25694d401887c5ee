package com.rallarex.sports.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.rallarex.sports.R;
import com.rallarex.sports.ui.record.ShareSportActivity;
import com.rallarex.sports.ui.record.SportDetailActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

@Config(qualifiers = "zh-rCN-w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareSportTest extends RunsTestBase {

    /** Plays the WeChat app's part: installed on the device. */
    static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The scene of the share request the app handed to WeChat last. */
    static int sharedScene(Activity from) {
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertNotNull(sent.getExtras().getByteArray("_wxobject_thumbdata"));
        return sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1);
    }

    /** Saves through the gallery's content provider, whose part the test plays with a byte stream. */
    static void saveToGallery(Activity a, int saveId) {
        int before = shadowOf(a.getContentResolver()).getInsertStatements().size();
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, before + 1), gallery);
        a.findViewById(saveId).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(a.getContentResolver()).getInsertStatements().get(before).getUri());
        assertEquals("PNG", new String(gallery.toByteArray(), 1, 3));
    }

    /** A tap as the user makes it: ButterKnife lets one click through per frame. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    @Test
    public void shareARunAsShortLongAndSquareCards() throws Exception {
        loginAs("13800000021");
        addLocal(run("sh-1", DateTime.now().withTime(6, 30, 0, 0), 4200, 0));
        SportDetailActivity detail = SportDetailTest.openDetail("sh-1", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        click(detail, R.id.sportd_iv_shape);
        ShareSportActivity share = next(detail, ShareSportActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor(() -> ((ImageView) share.findViewById(R.id.sharesport_img_short)).getDrawable() != null);

        click(share, R.id.sharesport_txt_long);
        assertEquals(View.VISIBLE, share.findViewById(R.id.sharesport_scroll_long).getVisibility());
        assertNotNull(((ImageView) share.findViewById(R.id.sharesport_img_long)).getDrawable());

        click(share, R.id.sharesport_txt_square);
        idle();
        ViewPager2 pager = share.findViewById(R.id.viewpager_card);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals("轨迹", ((TextView) share.findViewById(R.id.tv_img_name)).getText().toString());
        List<String> card = texts(pager);
        assertTrue(card.toString(), card.contains("6'00\"") && card.contains("4.20"));
        pager.setCurrentItem(1, false);
        idle();
        assertEquals("单次", ((TextView) share.findViewById(R.id.tv_img_name)).getText().toString());
        View page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
        page.findViewById(R.id.item_square_txt_addimg).performClick();
        Dialog choose = latestDialog();
        assertTrue(texts(choose.getWindow().getDecorView()).containsAll(List.of("拍照", "从手机相册选择")));
        choose.dismiss();

        click(share, R.id.sharesport_img_wx);
        assertEquals("你的设备没有安装微信，请先下载微信", ShadowToast.getTextOfLatestToast());
        installWeChat();
        click(share, R.id.sharesport_img_wx);
        assertEquals(SendMessageToWX.Req.WXSceneSession, sharedScene(share));
        click(share, R.id.sharesport_txt_short);
        click(share, R.id.sharesport_img_wxmoment);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sharedScene(share));
        saveToGallery(share, R.id.sharesport_img_save);
    }

    @Test
    public void indoorRunHasNoTrackCard() throws Exception {
        loginAs("13800000022");
        addLocal(run("sh-2", DateTime.now().withTime(6, 30, 0, 0), 3000, 1));
        SportDetailActivity detail = SportDetailTest.openDetail("sh-2", 1);
        click(detail, R.id.sportd_iv_shape);
        ShareSportActivity share = next(detail, ShareSportActivity.class);
        click(share, R.id.sharesport_txt_square);
        idle();
        ViewPager2 pager = share.findViewById(R.id.viewpager_card);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals("单次", ((TextView) share.findViewById(R.id.tv_img_name)).getText().toString());
    }
}
