package com.garribex.live.task.event;

/**
 * 任务完成事件
 */
public class TaskCompletedEvent {

}
