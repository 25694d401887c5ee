// Stand-in for AMap's com.amap.api.maps.MapView (map SDK not served): a plain view holding one AMap.
// It draws a blank land colour, the polylines and markers and the my-location layer, placed by the
// map's camera (see Projection); no tiles or place names. With the UiSettings switches on it pans by
// dragging, zooms by pinching, and draws zoom buttons (bottom right) and a my-location button (bottom
// left) that work when tapped. The camera is kept across onSaveInstanceState / onCreate.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

public class MapView extends FrameLayout {
    private static final int LAND_COLOR = Color.rgb(0xF2, 0xEF, 0xE9);
    private static final int MARKER_COLOR = Color.rgb(0xE5, 0x39, 0x35);
    private static final int LOCATION_COLOR = Color.rgb(0x03, 0x91, 0xFF);

    private final AMap aMap;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF zoomInRect = new RectF();
    private final RectF zoomOutRect = new RectF();
    private final RectF locationRect = new RectF();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    /**
     * Only this inflation constructor exists in this stub; AMap's MapView can also be built in
     * code from a Context alone or from a Context with AMapOptions.
     */
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        aMap = new AMap(this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!aMap.getUiSettings().scrollGesturesEnabled || scaleDetector.isInProgress()) {
                    return false;
                }
                LatLng target = aMap.getProjection().fromScreen(getWidth() / 2f + distanceX, getHeight() / 2f + distanceY);
                aMap.moveTarget(target, aMap.camera.bearing);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                UiSettings ui = aMap.getUiSettings();
                if (ui.zoomControlsEnabled && zoomInRect.contains(e.getX(), e.getY())) {
                    aMap.zoomBy(1f);
                } else if (ui.zoomControlsEnabled && zoomOutRect.contains(e.getX(), e.getY())) {
                    aMap.zoomBy(-1f);
                } else if (ui.myLocationButtonEnabled && locationRect.contains(e.getX(), e.getY())
                        && aMap.myLocation != null) {
                    aMap.moveTarget(new LatLng(aMap.myLocation.getLatitude(), aMap.myLocation.getLongitude()),
                            aMap.camera.bearing);
                }
                return true;
            }
        });
        // Only dragging and pinching are recognised here; the two-finger rotate and tilt gestures
        // that AMap's map answers to do nothing, so bearing and tilt change only through camera
        // updates and the location layer.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!aMap.getUiSettings().zoomGesturesEnabled) {
                    return false;
                }
                aMap.zoomBy((float) (Math.log(detector.getScaleFactor()) / Math.log(2)));
                return true;
            }
        });
    }

    public AMap getMap() {
        return aMap;
    }

    /** Restores the camera kept by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap.zoom")) {
            aMap.camera = new CameraPosition(
                    new LatLng(savedInstanceState.getDouble("amap.lat"), savedInstanceState.getDouble("amap.lng")),
                    savedInstanceState.getFloat("amap.zoom"), savedInstanceState.getFloat("amap.tilt"),
                    savedInstanceState.getFloat("amap.bearing"));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = aMap.camera;
        outState.putDouble("amap.lat", camera.target.latitude);
        outState.putDouble("amap.lng", camera.target.longitude);
        outState.putFloat("amap.zoom", camera.zoom);
        outState.putFloat("amap.tilt", camera.tilt);
        outState.putFloat("amap.bearing", camera.bearing);
    }

    /** Nothing runs in the background here, so there is nothing to resume or pause. */
    public void onResume() {
    }

    public void onPause() {
    }

    /** Deactivates the location source of a shown my-location layer. */
    public void onDestroy() {
        // The map here still draws and takes calls after this, unlike AMap, whose onDestroy
        // releases the map so that it must not be used again.
        aMap.onDestroy();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            aMap.onLaidOut();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMap(canvas);
        drawControls(canvas);
    }

    /** The map's content: land, lines, markers, my location. */
    void drawMap(Canvas canvas) {
        canvas.drawColor(LAND_COLOR);
        Projection projection = aMap.getProjection();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline polyline : aMap.polylines) {
            PolylineOptions options = polyline.getOptions();
            List<LatLng> points = options.getPoints();
            List<Integer> colors = options.getColorValues();
            paint.setStrokeWidth(options.getWidth());
            for (int i = 0; i + 1 < points.size(); i++) {
                paint.setColor(colors != null && i < colors.size() ? colors.get(i) : options.getColor());
                PointF a = projection.toScreen(points.get(i));
                PointF b = projection.toScreen(points.get(i + 1));
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }

        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : aMap.markers) {
            PointF p = projection.toScreen(marker.getOptions().getPosition());
            Bitmap icon = iconOf(marker.getOptions().getIcon());
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), paint);
            } else {
                // A marker without an icon is a plain red dot in this stub, where AMap draws its
                // default pin image with its tip on the position.
                paint.setColor(MARKER_COLOR);
                canvas.drawCircle(p.x, p.y, 6 * density, paint);
            }
        }

        Location location = aMap.myLocation;
        if (aMap.isMyLocationEnabled() && location != null) {
            MyLocationStyle style = aMap.myLocationStyle;
            LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
            PointF p = projection.toScreen(here);
            float radius = (float) (location.getAccuracy() / projection.metresPerPixel(here.latitude));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(style.getRadiusFillColor());
            canvas.drawCircle(p.x, p.y, radius, paint);
            if (style.getStrokeWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(style.getStrokeWidth());
                paint.setColor(style.getStrokeColor());
                canvas.drawCircle(p.x, p.y, radius, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            Bitmap icon = iconOf(style.getMyLocationIcon());
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, null);
            } else {
                paint.setColor(LOCATION_COLOR);
                canvas.drawCircle(p.x, p.y, 6 * density, paint);
            }
        }
    }

    private void drawControls(Canvas canvas) {
        UiSettings ui = aMap.getUiSettings();
        float side = 36 * density;
        float margin = 12 * density;
        float right = getWidth() - margin;
        float bottom = getHeight() - margin;
        zoomOutRect.set(right - side, bottom - side, right, bottom);
        zoomInRect.set(right - side, bottom - 2 * side, right, bottom - side);
        locationRect.set(margin, bottom - side, margin + side, bottom);
        paint.setStrokeWidth(2 * density);
        if (ui.zoomControlsEnabled) {
            drawButton(canvas, zoomInRect);
            drawButton(canvas, zoomOutRect);
            paint.setColor(Color.DKGRAY);
            float arm = side / 4;
            canvas.drawLine(zoomInRect.centerX() - arm, zoomInRect.centerY(), zoomInRect.centerX() + arm, zoomInRect.centerY(), paint);
            canvas.drawLine(zoomInRect.centerX(), zoomInRect.centerY() - arm, zoomInRect.centerX(), zoomInRect.centerY() + arm, paint);
            canvas.drawLine(zoomOutRect.centerX() - arm, zoomOutRect.centerY(), zoomOutRect.centerX() + arm, zoomOutRect.centerY(), paint);
        }
        if (ui.myLocationButtonEnabled) {
            drawButton(canvas, locationRect);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(LOCATION_COLOR);
            canvas.drawCircle(locationRect.centerX(), locationRect.centerY(), side / 6, paint);
        }
    }

    private void drawButton(Canvas canvas, RectF rect) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRect(rect, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(rect, paint);
    }

    private Bitmap iconOf(BitmapDescriptor descriptor) {
        return descriptor == null ? null : descriptor.getBitmap(getContext());
    }
}
