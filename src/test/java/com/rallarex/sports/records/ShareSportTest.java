/*
 * Tests the share screen for a single run, reached from that run's detail screen. openShare stores
 * a run for today, opens its detail, taps share and waits for the short card's image. The tests
 * then switch between the short, long and square cards, page through the square cards, and share
 * or save. The last test starts the card preview screen on its own, twice.
 */
package com.rallarex.sports.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.rallarex.sports.R;
import com.rallarex.sports.ui.record.CardImgShapeActivity;
import com.rallarex.sports.ui.record.ShareSportActivity;
import com.rallarex.sports.ui.record.SportDetailActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

@Config(qualifiers = "zh-rCN-w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareSportTest extends RunsTestBase {

    /**
     * The main looper is advanced by fixed amounts for the screens' delayed work; SportDetailTest
     * waits the same 1100 ms before the track image exists.
     */
    private ShareSportActivity openShare(String uuid, int distance, int type) throws Exception {
        addLocal(run(uuid, DateTime.now().withTime(6, 30, 0, 0), distance, type));
        SportDetailActivity detail = SportDetailTest.openDetail(uuid, type);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        click(detail, R.id.sportd_iv_shape);
        ShareSportActivity share = next(detail, ShareSportActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor(() -> ((ImageView) share.findViewById(R.id.sharesport_img_short)).getDrawable() != null);
        return share;
    }

    private static Bitmap bitmap(ShareSportActivity share, int id) {
        // The card must be a BitmapDrawable; any other drawable fails the cast.
        return ((BitmapDrawable) ((ImageView) share.findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void shareARunAsShortLongAndSquareCards() throws Exception {
        loginAs("13800000021");
        ShareSportActivity share = openShare("sh-1", 4200, 0);
        assertEquals("the short card's width", 320, bitmap(share, R.id.sharesport_img_short).getWidth());
        click(share, R.id.sharesport_txt_long);
        assertEquals(View.VISIBLE, share.findViewById(R.id.sharesport_scroll_long).getVisibility());
        Bitmap longImage = bitmap(share, R.id.sharesport_img_long);
        // x = 1 at half height samples the long card's left edge, which must be white.
        assertEquals("the figures' background", Color.WHITE, longImage.getPixel(1, longImage.getHeight() / 2));

        click(share, R.id.sharesport_txt_square);
        ViewPager2 pager = share.findViewById(R.id.viewpager_card);
        // An outdoor run gets three square cards, the track card first.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals("轨迹", text(share, R.id.tv_img_name));
        // 4200 m shows as 4.20, and run()'s pace shows as 6'00".
        assertTrue(texts(pager).containsAll(List.of("6'00\"", "4.20")));
        pager.setCurrentItem(1, false);
        idle();
        assertEquals("单次", text(share, R.id.tv_img_name));
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so the second page
        // is found by adapter position.
        View page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
        page.findViewById(R.id.item_square_txt_addimg).performClick();
        Dialog choose = latestDialog();
        assertTrue(texts(choose.getWindow().getDecorView()).containsAll(List.of("拍照", "从手机相册选择")));
        choose.dismiss();

        installWeChat();
        assertEquals(Req.WXSceneSession, shareScene(share, R.id.sharesport_img_wx));
        // Moments is shared from the short card after switching back to it.
        click(share, R.id.sharesport_txt_short);
        assertEquals(Req.WXSceneTimeline, shareScene(share, R.id.sharesport_img_wxmoment));
        saveToGallery(share, R.id.sharesport_img_save);
    }

    @Test
    public void indoorRunHasNoTrackCard() throws Exception {
        loginAs("13800000022");
        ShareSportActivity share = openShare("sh-2", 3000, 1);
        click(share, R.id.sharesport_txt_square);
        // An indoor run has no track, so there are only two cards, with the single-run card first.
        assertEquals(2, ((ViewPager2) share.findViewById(R.id.viewpager_card)).getAdapter().getItemCount());
        assertEquals("单次", text(share, R.id.tv_img_name));
    }

    @Test
    public void cardPreviewOpenedTwiceShowsItsThreeCardsInEach() throws Exception {
        loginAs("13800000023");
        Intent preview = new Intent(RuntimeEnvironment.getApplication(), CardImgShapeActivity.class);
        // The same intent is started twice, so the second instance must build its own three
        // fragments too.
        CardImgShapeActivity first = start(CardImgShapeActivity.class, preview);
        CardImgShapeActivity second = start(CardImgShapeActivity.class, preview);
        for (CardImgShapeActivity a : List.of(first, second)) {
            assertEquals(3, a.getSupportFragmentManager().getFragments().size());
            assertEquals("轨迹", text(a, R.id.tv_img_name));
        }
    }
}
