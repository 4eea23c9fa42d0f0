package com.example.webdemo.b;

import b.a.af;

/**
 * 调度化程序
 */
public interface SchedulerProvider {

    /**
     * Implementations decide which scheduler is returned; this interface fixes no threading.
     */
    af getScheduler();

}
