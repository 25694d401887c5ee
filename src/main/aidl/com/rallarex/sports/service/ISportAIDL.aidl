package com.rallarex.sports.service;

import com.rallarex.sports.service.IServiceCallBackAIDL;

// 跑步计时服务
interface ISportAIDL {
    void registerCallback(IServiceCallBackAIDL callback);
    void unRegisterCallback(IServiceCallBackAIDL callback);
    // indoor: no location; outdoor: the service keeps each fix of the running clock
    void setIndoor(boolean indoor);
    // the kept fixes as "lng,lat,lng,lat,…"
    String getAllLocation();
    // starts or continues the clock; does nothing while it runs
    void startChronograph();
    void pause();
    void setLastStep(int lastStep);
    void setLastClimb(double lastClimb);
}
