// Stand-in for AMap's com.amap.api.services.weather.LocalWeatherLiveResult (search SDK not served).
package com.amap.api.services.weather;

public class LocalWeatherLiveResult {
    private final LocalWeatherLive liveResult;

    LocalWeatherLiveResult(LocalWeatherLive liveResult) {
        this.liveResult = liveResult;
    }

    public LocalWeatherLive getLiveResult() {
        return liveResult;
    }
}
