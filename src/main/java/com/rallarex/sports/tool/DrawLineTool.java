/*
 * Draws a recorded route on an AMap. Each segment in pointModelListAll becomes one polyline whose
 * per-vertex colors come from pace nodes; then the camera is fitted to every point, start and end
 * markers are placed, and numbered kilometre markers are added. Pace nodes are matched to points
 * by index within their segment, and a matched color stays in force for the following points until
 * the next node. getPaceColor maps pace to an HSV hue between red and green. The method returns
 * the flattened list of all route points.
 */
package com.rallarex.sports.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.rallarex.sports.R;
import com.rallarex.sports.model.KmNodeModel;
import com.rallarex.sports.model.PaceNodeModel;
import com.rallarex.sports.model.PointModel;

import java.util.ArrayList;
import java.util.List;

public class DrawLineTool {
    // Hue of the Polyline will be from 1.0f - 120.0f
    private float mHue;
    private float minHue = 1f;
    private float maxHue = 120f;
    private float mSat = 1f;
    private float mVal = 1f;

    /**
     * Reassigned by every drawKmMarker call, so only the last inflated marker view is kept.
     */
    View kmView;
    TextView kmTxtMarker;

    /**
     * Segment i of pointModelListAll is paired with segment i of paceNodeModelListAll. At least
     * one point overall is required, because the start and end markers read the first and last
     * point.
     */
    public List<LatLng> onDrawLine(Context context, AMap aMap,int distance, List<List<PointModel>> pointModelListAll, List<List<PaceNodeModel>> paceNodeModelListAll, List<KmNodeModel> kmNodeModelList, int minPace, int MaxPace, int top, int right, int left, int bottom) {
        //复制配速节点集合
        List<LatLng> pointList = new ArrayList<>();
        // Cloning lets matched nodes be removed below without altering the caller's lists.
        List<List<PaceNodeModel>> copyPaceNodeModelListAll = new ArrayList<>();
        for (int p = 0; p < paceNodeModelListAll.size(); p++) {//有几段线路
            List<PaceNodeModel> copyPaceNodeModelList = new ArrayList<>();
            for (int t = 0; t < paceNodeModelListAll.get(p).size(); t++) {
                copyPaceNodeModelList.add(paceNodeModelListAll.get(p).get(t).clone());
            }
            copyPaceNodeModelListAll.add(copyPaceNodeModelList);
        }
        // This color applies until the first pace node matches. It is declared outside the loops,
        // so a segment with no node at its start continues the previous segment's last color.
        Integer pace_color = Color.HSVToColor(new float[]{minHue, mSat, mVal});

        for (int i = 0; i < pointModelListAll.size(); i++) {//有几段线路
            List<PointModel> pointModelList = pointModelListAll.get(i);
            List<PaceNodeModel> paceNodeModelList = copyPaceNodeModelListAll.get(i);
            PolylineOptions polylineOption = new PolylineOptions();
            List<Integer> colors = new ArrayList<>();
            LogTool.e("---paceNodeModelList-=" + paceNodeModelList.size());
            if (pointModelList != null) {

                for (int j = 0; j < pointModelList.size(); j++) {

                    LatLng gsPoint = new LatLng(pointModelList.get(j).getLat(), pointModelList.get(j).getLon());
                    pointList.add(gsPoint);

                    for (int h = 0; h < paceNodeModelList.size(); h++) {
                        if (paceNodeModelList.get(h).getIndex() == j) {
                            pace_color = getPaceColor(paceNodeModelList.get(h).getPace(), minPace, MaxPace);
                            // Because j only grows, a matched node can never match again; removing
                            // it shortens later scans.
                            paceNodeModelList.remove(h);
                            break;
                        }
                    }
                    colors.add(pace_color);
                    polylineOption.add(gsPoint);
                }
            }
            // Adding one color per vertex keeps the colors aligned with the points.
            polylineOption.colorValues(colors);
            polylineOption.width(16);
            aMap.addPolyline(polylineOption);
        }

        // Fits the bounds of every segment's points, using the given padding.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(getBounds(pointList), top, right, left, bottom));

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_sportd_go));
        MarkerOptions markerOption = new MarkerOptions();
        aMap.addMarker(markerOption.position(pointList.get(0)).icon(bitmapDescriptor));

        BitmapDescriptor bitmapDescriptor1 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_sportd_end));
        aMap.addMarker(new MarkerOptions().position(pointList.get(pointList.size() - 1)).icon(bitmapDescriptor1));

        // Only whole kilometres get markers, so 4500 m gives 4, and the count is capped by the
        // number of km nodes.
        int count = distance/1000;
        for(int i=0;i<count;i++){
            int km = i+1;
            if(km>kmNodeModelList.size()){
                break;
            }
            drawKmMarker(context, aMap,  (i + 1), new LatLng(kmNodeModelList.get(i).getLatitude(), kmNodeModelList.get(i).getLongitude()));
        }

        return pointList;
    }


    /**
     * Inflates the marker layout, sets km as its label, renders it to a bitmap and places it at
     * latLng.
     */
    private void drawKmMarker(Context context, AMap aMap, int km, LatLng latLng) {
        kmView = View.inflate(context, R.layout.layout_kmmarker, null);
        kmTxtMarker = kmView.findViewById(R.id.kmmarker_txt_km);
        kmTxtMarker.setText(km + "");

        final BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(getBitmap(kmView));
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(descriptor);
        aMap.addMarker(option);

    }

    //获取view生成的图片
    public Bitmap getBitmap(View res) {
        // Measuring with UNSPECIFIED lets the view take its content size, and layout must run
        // before the drawing cache can return a sized bitmap.
        res.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        res.layout(0, 0, res.getMeasuredWidth(), res.getMeasuredHeight());
        res.buildDrawingCache();
        return res.getDrawingCache();
    }

    private LatLngBounds getBounds(List<LatLng> pointList) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        if (pointList == null) {
            return b.build();
        }
        for (int i = 0; i < pointList.size(); i++) {
            b.include(pointList.get(i));
        }
        return b.build();
    }


    /**
     * Pace 0, or any pace at most minPace, gives hue 120 (green); a pace at least MaxPace gives
     * hue 1 (red). In between, the hue falls linearly with the ratio from BigDecimalTool.divide:
     * minPace 300, MaxPace 500 and pace 400 give ratio 0.5 and hue 120 - 119 * 0.5 = 60.5.
     */
    public int getPaceColor(int pace, int minPace, int MaxPace) {
        if (pace == 0) {
            mHue = 120f;
        } else if (pace <= minPace) {//小于最快配速时
            mHue = 120f;
        } else if (pace >= MaxPace) {//大于最慢配速时
            mHue = 1f;
        } else {//介于最快与最慢配速之间的
            float speed = (float) BigDecimalTool.divide((pace - minPace), (MaxPace - minPace));
            mHue = (maxHue - 1f) * speed;
            mHue = maxHue - mHue;
        }
        return Color.HSVToColor(new float[]{mHue, mSat, mVal});
    }

}
