// Stand-in for AMap's com.amap.api.services.weather.WeatherSearch (weather server not served): answers
// live-weather queries from the small table WEATHER_TABLE below (city name with or without the
// trailing 市), delivered on the main thread after the call returns, as the real service's reply.
// Result codes: 1000 found; 1901 no weather for that city (or a forecast query, which the table
// cannot answer).
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherSearch {
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_INVALID_PARAMETER = 1901;

    /** City (without 市) -> live weather. */
    private static final String WEATHER_TABLE = "{"
            + "\"北京\": {\"weather\": \"晴\", \"temperature\": \"18\"},"
            + "\"上海\": {\"weather\": \"多云\", \"temperature\": \"21\"},"
            + "\"广州\": {\"weather\": \"阵雨\", \"temperature\": \"27\"},"
            + "\"深圳\": {\"weather\": \"多云\", \"temperature\": \"28\"},"
            + "\"杭州\": {\"weather\": \"阴\", \"temperature\": \"20\"},"
            + "\"成都\": {\"weather\": \"小雨\", \"temperature\": \"16\"},"
            + "\"武汉\": {\"weather\": \"晴\", \"temperature\": \"22\"},"
            + "\"西安\": {\"weather\": \"霾\", \"temperature\": \"14\"}"
            + "}";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    /**
     * The context is ignored and answers come from WEATHER_TABLE, not from the weather server the
     * real class queries.
     */
    public WeatherSearch(Context context) throws AMapException {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void searchWeatherAsyn() {
        final WeatherSearchQuery asked = query;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (asked.getType() != WeatherSearchQuery.WEATHER_TYPE_LIVE) {
                    listener.onWeatherForecastSearched(null, CODE_INVALID_PARAMETER);
                    return;
                }
                LocalWeatherLive live = lookUp(asked.getCity());
                if (live == null) {
                    listener.onWeatherLiveSearched(null, CODE_INVALID_PARAMETER);
                } else {
                    listener.onWeatherLiveSearched(new LocalWeatherLiveResult(live), CODE_SUCCESS);
                }
            }
        });
    }

    private static LocalWeatherLive lookUp(String city) {
        if (city == null) {
            return null;
        }
        // Only city names match, after a trailing 市 is dropped. The real service also accepts
        // adcodes, which find nothing here and give 1901.
        String key = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        try {
            JSONObject row = new JSONObject(WEATHER_TABLE).optJSONObject(key);
            return row == null ? null : new LocalWeatherLive(row.getString("weather"), row.getString("temperature"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult weatherForecastResult, int rCode);
    }
}
