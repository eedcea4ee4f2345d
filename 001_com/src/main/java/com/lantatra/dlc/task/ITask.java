package com.lantatra.dlc.task;

/**
 * One DLC job: a download or a clean-up, run with a callback that hears how it ended.
 */
public interface ITask {
    int getPriority();

    void setPriority(int p);

    Object getData();

    void execute(ITaskCallback callback);

    String getType();
}
