/*
 * Declares one Retrofit GET call that looks up a single UnionEntity by a value placed in the path,
 * wrapped in ResModel.
 */
package com.garribex.live.api;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.ui.mine.entity.UnionEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AgentApi {

    @GET("agtagent/getByParam/{param}")
    Call<ResModel<UnionEntity>> getAgentByParam(@Path("param") String param);
}
