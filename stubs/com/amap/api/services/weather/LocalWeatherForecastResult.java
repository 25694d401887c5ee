// Stand-in for AMap's com.amap.api.services.weather.LocalWeatherForecastResult (search SDK not
// served). The weather table here holds live weather only, so no forecast is ever made.
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
