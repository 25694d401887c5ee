/*
 * Drives the H5 page that a tapped push notice opens, through its page loading, its link handling
 * and its WeChat share bridge. Each test opens the page with openH5 from the shared base and then
 * works the WebView through its Robolectric shadow: it fires progress callbacks, asks for URL
 * override decisions and calls the bridge methods directly. png uploads generated images to the
 * test server so that the share dialog has a thumbnail and posters to fetch. request builds a
 * minimal main-frame GET so the override checks depend only on the URL.
 */
package com.rallarex.sports.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.sports.R;
import com.rallarex.sports.model.ActivityPosterModel;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.ui.H5Activity;
import com.rallarex.sports.widget.dialog.ActivityShareDialog;
import com.rallarex.sports.widget.dialog.adapter.ActivityPosterAdapter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class H5PageTest extends MainTestBase {

    /**
     * Encodes a 60×90 PNG filled with one colour and PUTs it to the test server under oss/key, so
     * that a later GET of the returned URL yields that image; the distinct colours keep the two
     * posters apart, and the response is closed at once since only the upload is needed.
     */
    private String png(String key, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        String url = server.url() + "oss/" + key;
        new OkHttpClient().newCall(new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("image/png"), out.toByteArray())).build()).execute().close();
        return url;
    }

    /**
     * Only getUrl depends on the argument; the other methods report a main-frame GET with a user
     * gesture and no headers, so each override check below differs only by URL.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void pageLoadsWithProgressAndReCloseClosesIt() throws Exception {
        H5Activity h5 = openH5("https://h5.example/vip");
        String token = MkvTool.getUserShareToken();
        ShadowWebView web = web(h5);
        // The loaded URL carries the user's share token, the product tag and a trailing t
        // parameter; only the prefix is compared, so the t value is left unchecked.
        assertTrue(web.getLastLoadedUrl().startsWith(
                "https://h5.example/vip?share_token=" + token + "&from_product=1sport&t="));
        // The activity itself is the appSdk JavaScript interface, so page scripts call its methods
        // such as shareToWx and payInfo.
        assertSame(h5, web.getJavascriptInterface("appSdk"));
        View progress = h5.findViewById(R.id.webview_progressbar);
        WebView view = h5.findViewById(R.id.webview_cwv);
        // Progress below 100 keeps the bar visible, and reaching 100 hides it.
        web.getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        web.getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // false lets the WebView load a same-site link itself.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(view, request("https://h5.example/next")));
        // appSdk stays with the page's own site: another site's page isn't loaded where it could call it.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, request("https://other.example/pay")));
        assertFalse(h5.isFinishing());
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, request("re-close://")));
        assertTrue(h5.isFinishing());
    }

    @Test
    public void shareToWxShowsPostersAndSharesOrSaves() throws Exception {
        H5Activity h5 = openH5("https://h5.example/vip");
        String thumb = png("h5/thumb.png", Color.RED);
        String posters = "[\"" + png("h5/p1.png", Color.BLUE) + "\",\"" + png("h5/p2.png", Color.GREEN) + "\"]";
        // The bridge is called from a background thread, as WebView JavaScript calls arrive off
        // the main thread; join and then idle let the work the activity posts build and show the
        // dialog.
        Thread bridge = new Thread(() -> h5.shareToWx("一起跑", "春季赛", thumb, "https://h5.example/join",
                posters, thumb));
        bridge.start();
        bridge.join();
        idle();
        assertTrue(latestDialog() instanceof ActivityShareDialog);
        ActivityShareDialog dialog = (ActivityShareDialog) latestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView grid = dialog.findViewById(R.id.switch_recycler);
        ActivityPosterAdapter adapter = (ActivityPosterAdapter) grid.getAdapter();
        // The two URLs in the poster JSON array give two rows; the first is preselected and its
        // bitmap has already been fetched.
        assertEquals(2, adapter.getItemCount());
        ActivityPosterModel first = adapter.getData().get(0), second = adapter.getData().get(1);
        assertTrue(first.isChoose() && !second.isChoose());
        assertNotNull(first.getBitmap());

        dialog.findViewById(R.id.poster_txt_sharedwx).performClick();
        // With WeChat not installed, the share button only shows a toast asking the user to
        // install WeChat.
        assertEquals("你的设备没有安装微信，请先下载微信", ShadowToast.getTextOfLatestToast());

        installWeChat();
        // The grid is measured and laid out by hand so that view holders exist; without a layout,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping the second poster moves the single selection from the first to it.
        assertTrue(second.isChoose() && !first.isChoose());
        // The moments button sends the chosen poster as an image message to the timeline scene.
        dialog.findViewById(R.id.poster_txt_sharedwxmoment).performClick();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(sentToWeChat());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);

        ShadowContentResolver gallery = shadowOf(h5.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Writes to image id 1 under the external images URI land in saved, so the bytes of the
        // save action can be checked.
        gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        dialog.findViewById(R.id.poster_txt_sharedsavelocal).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.size() > 0);

        // Switching to link mode hides the save action and shows the link preview; the WeChat
        // button then sends a webpage object with the share title and link to a chat scene.
        dialog.findViewById(R.id.dialog_share_link).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.poster_txt_sharedsavelocal).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_img_shareurl).getVisibility());
        dialog.findViewById(R.id.poster_txt_sharedwx).performClick();
        req.fromBundle(sentToWeChat());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("https://h5.example/join", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("一起跑", req.message.title);
    }
}
