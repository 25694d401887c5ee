/*
 * Write-only: it has setters but no getters, so only reflection, such as JSON serialization, reads
 * the values.
 */
package com.rallarex.sports.model;

/**
 * 实时天气
 */
public class WeatherModel {
    private String weather;
    private String temperature;

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
