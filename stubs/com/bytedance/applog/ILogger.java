package com.bytedance.applog;

/** Stand-in for the Ocean Engine SDK's log sink. */
public interface ILogger {
    void log(String msg, Throwable t);
}
