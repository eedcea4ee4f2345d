package com.lantatra.dlc.task;

/**
 * How an ITask ended: finished, or an error message with its code (-8 no space, -9 no context,
 * -10 network type not allowed, -12 wrong checksum, -13 HTTP 404, else the HTTP status or 0).
 */
public interface ITaskCallback {
    void onFinished();

    void onError(String message, int code);
}
