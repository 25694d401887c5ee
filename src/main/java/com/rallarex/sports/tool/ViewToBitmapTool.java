/*
 * Renders a view into a bitmap and saves bitmaps to the shared image collection through
 * MediaStore, telling the user the outcome by toast.
 */
package com.rallarex.sports.tool;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.OutputStream;

/**
 * 视图转图片，图片存入相册
 */
public class ViewToBitmapTool {

    /**
     * 把已布局好的视图画成图片
     */
    public static Bitmap getViewBitmap(View view) {
        // The view must already have a size: a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存分享图到相册
     */
    public static void saveShareBitmap(Context context, Bitmap bitmap) {
        saveBitmap(context, bitmap);
    }

    /**
     * 通过 MediaStore 存入相册的 Pictures 目录，结果用 toast 提示
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // The millisecond timestamp gives each save its own display name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "sport_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH is only available from Android 10, so it is left out on earlier
            // versions.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream out = resolver.openOutputStream(uri);
                // saved is false when no stream could be opened or compress fails, which leads to
                // the cleanup below.
                boolean saved = out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                if (out != null) {
                    out.close();
                }
                if (saved) {
                    ToastManager.shortShow("已保存到相册");
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure after insert succeeded removes the new entry, so no empty image is left in
        // the gallery.
        if (uri != null) {
            resolver.delete(uri, null, null);
        }
        ToastManager.shortShow("保存失败");
    }
}
