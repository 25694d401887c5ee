package com.rallarex.sports.tool;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹平滑: each inner point becomes the mean of itself and its two neighbours, so single GPS
 * jitters flatten while the ends stay where they were.
 */
public class PathSmoothTool {

    public List<LatLng> pathOptimize(List<LatLng> points) {
        List<LatLng> smooth = new ArrayList<>(points.size());
        for (int i = 0; i < points.size(); i++) {
            if (i == 0 || i == points.size() - 1) {
                smooth.add(points.get(i));
            } else {
                LatLng a = points.get(i - 1), b = points.get(i), c = points.get(i + 1);
                smooth.add(new LatLng((a.latitude + b.latitude + c.latitude) / 3,
                        (a.longitude + b.longitude + c.longitude) / 3));
            }
        }
        return smooth;
    }
}
