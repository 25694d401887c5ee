package com.rallarex.sports.service;

// 计时回调: each second of the run, with the step and climb baselines the screen last set
interface IServiceCallBackAIDL {
    void update(int seconds, int lastStep, double lastClimb);
}
