// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor (map SDK not served): an icon, either a
// bitmap or a drawable resource that the map view turns into a bitmap when it draws.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    /** The icon's bitmap, or null when it has none. */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null && resId != 0) {
            // Resources may be shapes without a size, so the drawable is drawn rather than decoded.
            Drawable drawable = context.getResources().getDrawable(resId, context.getTheme());
            int side = (int) (24 * context.getResources().getDisplayMetrics().density);
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : side;
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : side;
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }
}
