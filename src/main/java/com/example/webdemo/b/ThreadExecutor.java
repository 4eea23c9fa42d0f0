package com.example.webdemo.b;

import java.util.concurrent.Executor;

/**
 * 线程池
 */
public interface ThreadExecutor extends Executor {
}
