/*
 * Shows an AMap map centred on the device with the live weather for its city, and lets the user
 * pick outdoor or indoor running before starting the matching run screen. Because setUpMap
 * registers the fragment as the map's location source and turns on the location layer, the map
 * calls activate, which builds a location client. Its fixes come back to onLocationChanged, which
 * hands them to the map's listener and starts a weather search. That search writes the weather
 * text and the stored WeatherModel. isOutdoorRunning is shared between the tab clicks and the
 * start button. The MapView must get each lifecycle call forwarded from the fragment.
 */
package com.rallarex.sports.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.rallarex.basisframe.base.BaseFragment;
import com.rallarex.sports.R;
import com.rallarex.sports.model.WeatherModel;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.tool.ToastManager;
import com.rallarex.sports.ui.running.IndoorRunActivity;
import com.rallarex.sports.ui.running.RunningActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 运动
 */
public class RunningFragment extends BaseFragment implements LocationSource, AMapLocationListener
{

    @BindView(R.id.running_mapview)
    MapView mMapView;
    @BindView(R.id.runningf_tv_outdoor)
    TextView mRunningTvOutdoor;
    @BindView(R.id.runningf_tv_indoor)
    TextView mRunningTvIndoor;
    @BindView(R.id.running_iv_img)
    ImageView mRunningIvImg;
    @BindView(R.id.running_tv_weather)
    TextView mTxtWeather;
    @BindView(R.id.runningf_bg_indoor)
    View mViewIndoorBg;

    /**
     * Set once in initMap; after that its non-null value stops the map setup from running again.
     */
    private AMap                       aMap;
    //定位精度圆的边框颜色和填充颜色
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    /**
     * The fill has alpha 0, so the accuracy circle has a fully transparent interior.
     */
    private static final int FILL_COLOR   = Color.argb(0, 0, 0, 0);
    /**
     * Callback the map passes to activate and clears in deactivate; onLocationChanged forwards a
     * fix only while it is non-null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created lazily in activate and destroyed and set to null in deactivate, so the next activate
     * builds a fresh client.
     */
    private AMapLocationClient mlocationClient;
    /**
     * Built together with the client in activate; the permission grant in getpermission applies it
     * again before restarting the client.
     */
    private AMapLocationClientOption mLocationOption;

    //初始化 室外true
    private boolean isOutdoorRunning = true;



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clears any weather saved by an earlier visit, so stored weather stays null until a new
        // search succeeds.
        MkvTool.saveWeatherModel(null);
        // The MapView gets its create call, with any saved state, before initMap asks it for the
        // map object.
        mMapView.onCreate(savedInstanceState);
        initMap();
    }

    /**
     * 初始化AMap对象
     */
    private void initMap()
    {
        if (aMap == null)
        {
            aMap = mMapView.getMap();
            // setUpMap enables the location layer, and that triggers activate. So the location
            // client comes into being during this call, not in initView.
            setUpMap();
            setBluePoint();
        }

    }

    private void setBluePoint(){
        //定位的小图标 默认是蓝色点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Replaces the default blue dot with the app's own drawable; setting the stroke width to 0
        // below stops the accuracy ring's outline from being drawn.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_img));
        myLocationStyle.strokeColor(STROKE_COLOR);
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(FILL_COLOR);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    private void setUpMap()
    {
        aMap.getUiSettings().setZoomControlsEnabled(true);
        // Starts at zoom level 15 before any fix arrives.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);// 设置定位的类型为定位模式

    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initView(View parentView) {
        // Asks for the location and activity permissions as soon as the view is set up.
        getpermission();
    }

    private void getpermission() {
        XXPermissions.with(this)
                // 申请定位权限和健身运动权限
                .permission("android.permission.ACCESS_COARSE_LOCATION","android.permission.ACTIVITY_RECOGNITION","android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // If activate has not yet built a client, or building it failed, a grant
                        // changes nothing here. Otherwise the client is stopped and restarted so
                        // the option takes effect; this can produce a new fix and another weather
                        // search. A denial is not handled in this callback.
                        if(null != mlocationClient){
                            mlocationClient.setLocationOption(mLocationOption);
                            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
                            mlocationClient.stopLocation();
                            mlocationClient.startLocation();
                        }
                    }
                });

    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_running;
    }


    @OnClick({R.id.running_iv_start,R.id.runningf_tv_outdoor,R.id.runningf_tv_indoor})
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.running_iv_start:
                // Location and activity recognition are asked for first, and a denial only shows a
                // toast. Once they are granted, background location is asked for. Both of its
                // outcomes open the same screen, so running does not depend on background
                // location.
                XXPermissions.with(RunningFragment.this)
                        // 申请定位权限和健身运动权限
                        .permission("android.permission.ACCESS_COARSE_LOCATION","android.permission.ACTIVITY_RECOGNITION","android.permission.ACCESS_FINE_LOCATION")
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {

                                XXPermissions.with(getContext())
                                        // 申请后台定位权限
                                        .permission("android.permission.ACCESS_BACKGROUND_LOCATION")
                                        .request(new OnPermissionCallback() {

                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                // true opens RunningActivity and false opens
                                                // IndoorRunActivity; the flag comes from the last
                                                // tab tapped and starts as outdoor.
                                                Intent intent = isOutdoorRunning?new Intent(getActivity(), RunningActivity.class):new Intent(getActivity(), IndoorRunActivity.class);
                                                startActivity(intent);
                                            }
                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                Intent intent = isOutdoorRunning?new Intent(getActivity(), RunningActivity.class):new Intent(getActivity(), IndoorRunActivity.class);
                                                startActivity(intent);
                                            }
                                        });

                            }
                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                ToastManager.shortShow("请打开定位权限和健身运动权限");
                            }
                        });



                break;
            case R.id.runningf_tv_outdoor:
                // The selected tab is drawn at size 26 in the dark colour and the other at 18 in
                // the light one. Outdoor shows the map and weather and hides the indoor image and
                // background.
                isOutdoorRunning = true;
                mRunningTvOutdoor.setTextSize(26);
                mRunningTvOutdoor.setTextColor(getResources().getColor(R.color.color_text_black));
                mRunningTvIndoor.setTextSize(18);
                mRunningTvIndoor.setTextColor(getResources().getColor(R.color.color_text_black_shallow));
                mMapView.setVisibility(View.VISIBLE);
                mTxtWeather.setVisibility(View.VISIBLE);
                mRunningIvImg.setVisibility(View.GONE);
                mViewIndoorBg.setVisibility(View.GONE);
                break;
            case R.id.runningf_tv_indoor:
                // Mirror of the outdoor case: the indoor tab gets size 26 and the indoor image and
                // background are shown. Only the weather text is hidden, and the map's visibility
                // is left as it was.
                isOutdoorRunning = false;
                mRunningTvOutdoor.setTextSize(18);
                mRunningTvOutdoor.setTextColor(getResources().getColor(R.color.color_text_black_shallow));
                mRunningTvIndoor.setTextSize(26);
                mRunningTvIndoor.setTextColor(getResources().getColor(R.color.color_text_black));
                mRunningIvImg.setVisibility(View.VISIBLE);
                mViewIndoorBg.setVisibility(View.VISIBLE);
                mTxtWeather.setVisibility(View.GONE);
                break;
        }
    }




    //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed together with the fragment's view, not when the fragment itself is
        // destroyed.
        super.onDestroyView();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    /**
     * 定位结果回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        Log.e("Amapcccc","--------");
        // A fix is used only while the map's listener is attached. An error code of 0 counts as
        // success; any other code is only logged, and the map and weather are left unchanged.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                // Passing the fix to the map's listener is what moves the location icon on the
                // map.
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // Each successful fix starts a new live-weather search for the fix's city.
                initWeather(amapLocation.getCity());

            } else {
                String errText = "定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr",errText);

            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Stored before the client exists so that results can be forwarded as soon as they arrive.
        mListener = listener;
        if (mlocationClient == null) {
            try {
                // If the constructor throws, the method returns with the listener set but no
                // client, so no fixes arrive. The next activate tries again, because the client is
                // still null.
                mlocationClient = new AMapLocationClient(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位间隔（最小间隔支持为2000ms）
            mLocationOption.setInterval(2000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client, then sets it to null so that a later activate creates a
        // new one.
        mListener = null;
        if (mlocationClient != null)
        {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }




    /**
     * 搜索实时天气
     */
    private void initWeather(String cityname){
        //检索参数为城市和天气类型，实时天气为1、天气预报为2
        WeatherSearchQuery mquery = new WeatherSearchQuery(cityname, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        // The WeatherSearch constructor throws AMapException. If it does, the method returns
        // quietly, and the text and stored weather keep whatever they already held.
        WeatherSearch mweathersearch = null;//定义 WeatherSearch 对象，参数含有上下文， try catch 必须加上
        try {
            mweathersearch = new WeatherSearch(getContext());
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {

            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                // Only rCode 1000 with a non-null live result is used. Every other outcome clears
                // both the text and the stored model, so an earlier city's weather does not remain
                // on screen.
                if (rCode == 1000) {
                    if (weatherLiveResult != null&&weatherLiveResult.getLiveResult() != null) {//判断是否为空，防止崩溃
                        LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                        WeatherModel weatherModel = new WeatherModel();
                        weatherModel.setTemperature(weatherlive.getTemperature());
                        weatherModel.setWeather(weatherlive.getWeather());
                        MkvTool.saveWeatherModel(weatherModel);
                        // For example, weather "Cloudy" and temperature "25" display as "Cloudy
                        // 25℃". The same two values are saved through MkvTool for other screens to
                        // read.
                        mTxtWeather.setText(weatherlive.getWeather()+" "+weatherlive.getTemperature()+"℃");
                    }else{
                        mTxtWeather.setText("");
                        MkvTool.saveWeatherModel(null);
                    }
                } else {

                    mTxtWeather.setText("");
                    MkvTool.saveWeatherModel(null);
                }

            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult weatherForecastResult, int rCode) {
            }
        });
        mweathersearch.setQuery(mquery);
        // The listener above runs later, when the asynchronous search finishes.
        mweathersearch.searchWeatherAsyn(); //执行异步搜索
    }


}
