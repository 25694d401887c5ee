// Stand-in for AMap's com.amap.api.services.weather.LocalWeatherLive (search SDK not served): the
// current weather of a city; temperature in degrees Celsius as text.
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private final String weather;
    private final String temperature;

    LocalWeatherLive(String weather, String temperature) {
        this.weather = weather;
        this.temperature = temperature;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
