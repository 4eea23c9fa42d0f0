/*
 * Exposes an RxJava Scheduler through one method that implementations supply.
 */
package com.example.webdemo.b;

import io.reactivex.Scheduler;

/**
 * 调度化程序
 */
public interface SchedulerProvider {

    Scheduler getScheduler();

}
