/*
 * Checks what a tapped push notice opens, using openNotice from the base to send the
 * notification-opened broadcast and read back the activity it started. A url notice opens the
 * plain web page with the notice title shown. An active notice opens the H5 page with the share
 * token and product tag appended, unless the link already has a query. Malformed, empty or
 * unrecognised notices start nothing.
 */
package com.rallarex.sports.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rallarex.sports.constants.Constant;
import com.rallarex.sports.ui.H5Activity;
import com.rallarex.sports.widget.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushNoticeTest extends MainTestBase {

    @Test
    public void urlNoticeOpensWebPageAndActiveNoticeOpensH5WithShareToken() throws Exception {
        String token = loginAs("13800000021").getUserinfo().getShare_token();
        openMain();
        // Clearing the queue of started activities drops the screens the launch started, so each
        // openNotice returns only what its own notice opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Intent web = openNotice("{\"action\":\"notice\",\"type\":\"url\",\"remark\":\"https://news.example/a.html\"}");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://news.example/a.html", web.getStringExtra(Constant.INTENT_WEBVIEW_URL));
        WebViewActivity page = start(WebViewActivity.class, web);
        assertTrue(texts(page.getWindow().getDecorView()).contains("春季赛开赛"));
        assertEquals("https://news.example/a.html", web(page).getLastLoadedUrl());

        Intent h5 = openNotice("{\"action\":\"notice\",\"type\":\"active\",\"remark\":\"https://h5.example/vip\"}");
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        // The extra has no t parameter; that is added only when the page loads.
        assertEquals("https://h5.example/vip?share_token=" + token + "&from_product=1sport",
                h5.getStringExtra("showUrl"));
        start(H5Activity.class, h5);

        Intent withQuery = openNotice("{\"action\":\"notice\",\"type\":\"active\",\"remark\":\"https://h5.example/vip?x=1\"}");
        // A link that already has a query string is passed on unchanged, without the token or the
        // product tag.
        assertEquals("https://h5.example/vip?x=1", withQuery.getStringExtra("showUrl"));
    }

    @Test
    public void malformedOrUnknownNoticesOpenNothing() throws Exception {
        loginAs("13800000022");
        openMain();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Bad JSON, an empty extra, a wrong action and an unknown type must each start no
        // activity.
        assertNull(openNotice("not json"));
        assertNull(openNotice(""));
        assertNull(openNotice("{\"action\":\"other\",\"type\":\"url\",\"remark\":\"https://news.example/a.html\"}"));
        assertNull(openNotice("{\"action\":\"notice\",\"type\":\"video\",\"remark\":\"https://news.example/a.html\"}"));
    }
}
