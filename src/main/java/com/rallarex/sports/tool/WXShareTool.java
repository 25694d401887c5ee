/*
 * Sends a web page link or an image to WeChat through its open SDK, either to a chat or to the
 * timeline. Both public methods first get a registered IWXAPI from getApi, which shows a toast and
 * returns null when WeChat is not installed, and then they stop. Otherwise they build a
 * WXMediaMessage, attach JPEG thumbnail bytes from thumbData and pass the message to send, which
 * wraps it in a request and picks the scene from isFriend.
 */
package com.rallarex.sports.tool;

import android.content.Context;
import android.graphics.Bitmap;

import com.rallarex.sports.constants.Constant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享：isFriend 为 true 发给微信好友，false 发到朋友圈
 */
public class WXShareTool {

    /**
     * Thumbnail edge in pixels. thumbData scales to this square without keeping the aspect ratio,
     * so a 300×150 image becomes 150×150.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * 分享网页链接，thumb 为缩略图（可为 null）
     */
    public static void shareUrl(Context context, String title, String desc, String url, boolean isFriend, Bitmap thumb) {
        IWXAPI api = getApi(context);
        if (api == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        if (thumb != null) {
            // A null thumb leaves thumbData unset, so the link is sent without a preview image.
            msg.thumbData = thumbData(thumb);
        }
        send(api, "webpage", msg, isFriend);
    }

    /**
     * 分享图片
     */
    public static void sharePic(Context context, boolean isFriend, Bitmap bitmap) {
        IWXAPI api = getApi(context);
        if (api == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The same bitmap supplies both the full image and its scaled thumbnail.
        msg.thumbData = thumbData(bitmap);
        send(api, "img", msg, isFriend);
    }

    private static IWXAPI getApi(Context context) {
        // A new API object is created and registered on each share, because it is held only in
        // this local variable.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.WX_APP_ID, false);
        if (!api.isWXAppInstalled()) {
            ToastManager.shortShow("你的设备没有安装微信，请先下载微信");
            return null;
        }
        api.registerApp(Constant.WX_APP_ID);
        return api;
    }

    private static void send(IWXAPI api, String type, WXMediaMessage msg, boolean isFriend) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the type prefix followed by the current time in milliseconds, so
        // requests made in different milliseconds get distinct ids.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    private static byte[] thumbData(Bitmap bitmap) {
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The scaled square is encoded as JPEG at quality 85, and the resulting byte array becomes
        // the message's thumbData.
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
