/*
 * Retrofit declarations for the task center: loading the user's task list, marking tasks finished,
 * claiming awards and paging integral records. Each method returns a Call that the caller must
 * execute.
 */
package com.garribex.live.api;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.ui.task.entity.Score;
import com.garribex.live.ui.task.entity.TaskCenterEntity;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * @Title: 任务中心
 * @Description:  任务中心
 */
public interface TaskCenterApi {

    /**任务中心数据*/
    @GET("task/taskCenterApi/getUserTaskList")
    Call<ResModel<TaskCenterEntity>> getUserTaskList();


    //完成任务
    @PUT("task/taskCenterApi/finished_task")
    Call<ResModel> finishedTask(@Query("taskCode") String taskCode);

    /**
     * A PUT with no parameters, for which Retrofit sends an empty body. Like finishedTask and
     * getTaskAward, it reads a raw, untyped ResModel.
     */
    @PUT("task/taskCenterApi/finishedWatchFiveLive")
    Call<ResModel> finishedWatchFiveLive();

    //用户领取奖励 奖励的类型分为星豆与积分
    @POST("task/taskCenterApi/getTaskAward")
    Call<ResModel> getTaskAward(@Body RequestBody requestbody);

    //获取积分记录
    @GET("task/taskCenterApi/getIntegralRecord")
    Call<ResModel<List<Score>>> getIntegralRecord(@Query("current") int current,@Query("size") int size);
}
