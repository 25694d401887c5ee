/*
 * Checks the all-time share card opened from the records tab: its figures, its QR code, sharing it
 * to WeChat chat and moments, and saving it to the gallery. Three committed runs feed it, and one
 * of them is marked invalid.
 */
package com.rallarex.sports.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import com.rallarex.sports.R;
import com.rallarex.sports.model.SportModel;
import com.rallarex.sports.ui.MainActivity;
import com.rallarex.sports.ui.record.ShareRecordActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@Config(qualifiers = "zh-rCN-w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareRecordTest extends RunsTestBase {

    @Test
    public void shareAllTimeRecordsFromTheRecordTab() throws Exception {
        loginAs("13800000031");
        DateTime day = DateTime.now().minusDays(1).withTime(7, 0, 0, 0);
        commit(run("a", day, 3000, 0));
        // Same day, ten hours later, indoor. With the 3000 m run this makes 5.00 km, 1080 + 720 =
        // 1800 s = 0.5 h, 360 s per km, and one day.
        commit(run("b", day.plusHours(10), 2000, 1));
        SportModel invalid = run("c", day.minusDays(1), 4000, 0);
        // Status 2 keeps this 4000 m run, a day earlier, out of every figure, the day count
        // included.
        invalid.setStatus(2);
        commit(invalid);
        MainActivity main = RecordTabTest.openRecordTab();
        click(main, R.id.record_iv_shape);
        ShareRecordActivity share = next(main, ShareRecordActivity.class);
        settle();
        assertEquals("only valid runs count", "5.00", text(share, R.id.share_record_txt_distance));
        assertEquals("2", text(share, R.id.share_record_txt_times));
        assertEquals("0.5", text(share, R.id.share_record_txt_time));
        assertEquals("6'00\"", text(share, R.id.share_record_txt_pace));
        assertEquals("1", text(share, R.id.share_record_txt_days));
        assertNotNull(((ImageView) share.findViewById(R.id.share_record_img_qrcode)).getDrawable());

        installWeChat();
        assertEquals(Req.WXSceneSession, shareScene(share, R.id.sharercd_txt_wechat));
        assertEquals(Req.WXSceneTimeline, shareScene(share, R.id.sharercd_txt_wechat_moments));
        saveToGallery(share, R.id.sharercd_txt_download);
    }
}
