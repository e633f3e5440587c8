/*
 * Drives live-room actions: title updates, the activity list, anchor info, moving to the next or
 * previous live anchor, a daily protection reminder check, room charge payment and order creation.
 * Each constructor fills only one of two view fields, roomView for a PayView or infoView for an
 * AnchorInfoView. Every callback therefore checks the field it needs and silently drops results
 * meant for the other screen type. Retrofit requests go to addCall, the reminder check runs as an
 * RxJava Flowable registered with addDisposable, and onDisconnected nulls both views so late
 * responses are ignored.
 */
package com.garribex.live.presenter;

import android.text.TextUtils;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.DateUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.event.TextHolderP;
import com.garribex.live.event.TextValue;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.ui.live.entity.ActivityBean;
import com.garribex.live.ui.live.entity.AnchorInfoBean;
import com.garribex.live.ui.live.entity.CreateOrderResponseEntity;
import com.garribex.live.ui.live.entity.PayChargeResult;
import com.garribex.live.ui.live.entity.PlazaAllHost;
import com.garribex.live.ui.live.entity.ProtectTimeSPEntity;
import com.garribex.live.ui.live.model.LiveRoomModel;
import com.garribex.live.ui.live.view.AnchorInfoView;
import com.garribex.live.ui.live.view.PayView;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class LiveRoomPresenter3 extends BasePresenter<BaseView> {

    PayView roomView;
    AnchorInfoView infoView;

    /**
     * Holds only the most recent loadAnchorInfo call, because each load overwrites it.
     */
    Call<ResModel<AnchorInfoBean.InfoBean>> anchorInfoCall;

    /**
     * Builds the presenter for a payment screen. infoView stays null, so activity and anchor-info
     * results are dropped.
     */
    public LiveRoomPresenter3(PayView view) {
        super(view);
        this.roomView = view;
        liveRoomModel = new LiveRoomModel();
    }

    public void updateRoomTitle(String title){
        // The title update has no view callback: success shows a toast and failures go to
        // ApiErrorHandler.
        Call<ResModel<Object>> titleCall = ApiManager.getInstance().getMainApi().updateTitle(title);

        titleCall.enqueue(new ResModelCallback2<Object>() {
            @Override
            public void onError(Throwable error) {
                ApiErrorHandler.handleError(error);
            }

            @Override
            public void onSuccess(Object result) {
                ToastUtils.showSuccess2("直播间标题修改成功");
            }
        });
        addCall(titleCall);
    }

    LiveRoomModel liveRoomModel;

    /**
     * Builds the presenter for an anchor-info screen. roomView stays null, so pay, switch and
     * reminder results are dropped.
     */
    public LiveRoomPresenter3(AnchorInfoView view) {
        super(view);
        this.infoView = view;
        liveRoomModel = new LiveRoomModel();

    }

    @Override
    public void onDisconnected(){
        // The base cleanup runs first, and then both view fields are cleared so any response that
        // arrives later finds no view to update.
        super.onDisconnected();
        this.infoView = null;
        this.roomView = null;
    }

    public void cancelRequests(){
        // Cancels only the latest anchor-info and activity-list calls and skips any already
        // cancelled. Requests from the other methods are not touched here.
        if(anchorInfoCall!= null&&!anchorInfoCall.isCanceled())anchorInfoCall.cancel();
        if(activityListCall!= null&&!activityListCall.isCanceled())activityListCall.cancel();
    }

    Call<ResModel<List<ActivityBean.ActivityListBean>>> activityListCall;

    public void loadActivities(){

        activityListCall = ApiManager.getInstance().getMainApi().getActivityList();
        activityListCall.enqueue(new ResModelCallback2<List<ActivityBean.ActivityListBean>>() {
            @Override
            public void onError(Throwable error) {
                ApiErrorHandler.handleError(error);
            }

            @Override
            public void onSuccess(List<ActivityBean.ActivityListBean> activityListBeans) {
                if(infoView!= null)infoView.showActivities(activityListBeans);
            }
        });

        addCall(activityListCall);
    }



    /**
     * Fetches every live anchor from the plaza list and picks the neighbour of hostId. next moves
     * forward and otherwise it moves backward, and both directions wrap at the list ends. The pick
     * reaches showPayInfo only when a PayView is attached and the chosen id is not empty.
     */
    public void switchAnchor(String hostId, boolean next){

        Call<ResModel<List<PlazaAllHost>>> hostCall = liveRoomModel.getPlazaAllHost(new ResModelCallback2<List<PlazaAllHost>>() {
            @Override
            public void onError(Throwable error) {
                ApiErrorHandler.handleError(error);
            }

            @Override
            public void onSuccess(List<PlazaAllHost> result) {

                if(roomView!= null){

                    // A null or empty list ends with a failure toast and no view call.
                    if(result== null||result.size()== 0){
                        ToastUtils.showFail2("当前无正在直播的主播");
                        return;
                    }

                    int index = -1;
                    String nextHostId = "";
                    String headUrl = "";
                    String roomNo = "";
                    String rtmpUrl = "";
                    String mixStreamName = "";
                    for (int j = 0; j < result.size(); j++) {
                        if(TextUtils.equals(result.get(j).getUserId(), hostId)){
                            index = j;
                            break;
                        }
                    }


                    // When hostId is not in the list, the first anchor is chosen but only its id
                    // and head image are passed. The room number, play URL and stream name stay
                    // empty strings.
                    if(index== -1){
                        nextHostId = result.get(0).getUserId();
                        headUrl = result.get(0).getHead();
                    }else{
                        // Wraparound example with four anchors: from index 3, next gives 4, which
                        // resets to 0; from index 0, previous gives -1, which becomes 3.
                        if(next){
                            index++;
                            if(index== result.size()){
                                index = 0;
                            }
                        }else{
                            index--;
                            if(index< 0){
                                index = result.size() - 1;
                            }
                        }
                        nextHostId = result.get(index).getUserId();
                        headUrl = result.get(index).getHead();
                        roomNo = result.get(index).getRoomNo();
                        rtmpUrl = result.get(index).getRtmpPlayUrlFluent();
                        mixStreamName = result.get(index).getAnchorState();
                    }

                    if(!TextUtils.isEmpty(nextHostId))roomView.showPayInfo(nextHostId, headUrl, roomNo, rtmpUrl, mixStreamName);
                }



            }
        });
        addCall(hostCall);
    }

    public void loadAnchorInfo(String userId){

        anchorInfoCall = ApiManager.getInstance().getMainApi().getAnchorInfo(userId);
        anchorInfoCall.enqueue(new ResModelCallback2<AnchorInfoBean.InfoBean>() {
            @Override
            public void onError(Throwable error) {
                ApiErrorHandler.handleError(error);
            }

            @Override
            public void onSuccess(AnchorInfoBean.InfoBean result) {
                if(infoView!= null)infoView.showAnchorInfo(result);
            }
        });

        addCall(anchorInfoCall);
    }

    /**
     * Decides on a background thread whether to show the protection reminder for hostId, at most
     * once per calendar day per host. It delivers true or false to showFollowState on the main
     * thread. The last reminder time per host is kept in PrefsCache and is saved only when true is
     * about to be emitted.
     */
    public void checkProtectTime(String protectDate, String hostId){


        Disposable disposable = Flowable.create(new FlowableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {

                int spanDays;
                boolean overDueDay = false;
                // An empty protectDate skips all date and cache work and emits false.
                if(TextUtils.isEmpty(protectDate)){
                    overDueDay = false;
                }else{
                    // spanDays is the day count that DateUtils computes between today and
                    // protectDate, parsed as yyyy-MM-dd.
                    spanDays = DateUtils.daysBetween(DateUtils.toDate(System.currentTimeMillis()), DateUtils.parseDate("yyyy-MM-dd", protectDate));

                    long startTime = 0;
                    List<ProtectTimeSPEntity> entities = PrefsCache.getInstance().getProtectExpireTimes();
                    int targetIndex = 0;
                    for (int j = 0; j < entities.size(); j++) {
                        if(entities.get(j).getHostId().equals(hostId)){
                            startTime = entities.get(j).getTime();
                            targetIndex = j;
                            break;
                        }
                    }
                    // A stored time counts as due only if it is not today. A host with no entry
                    // gets a new entry stamped now and counts as due, but the list is saved only
                    // if the check below passes.
                    if(startTime!= 0)overDueDay = !DateUtils.isSameDay(startTime);
                    else{
                        ProtectTimeSPEntity entity = new ProtectTimeSPEntity();
                        entity.setHostId(hostId);
                        entity.setTime(System.currentTimeMillis());
                        entities.add(entity);
                        targetIndex = entities.size() - 1;
                        overDueDay = true;
                    }
                    // Example: if spanDays is 3 and the stored time is yesterday, the entry is
                    // restamped, the list is saved and true is emitted. A second call on the same
                    // day sees today's stamp and emits false. A spanDays above 7 emits false
                    // without saving the list.
                    if(spanDays <= 7&&overDueDay){
                        try{
                            entities.get(targetIndex).setTime(System.currentTimeMillis());
                            PrefsCache.getInstance().setProtectExpireTimes(entities);
                            overDueDay = true;
                        }catch (IndexOutOfBoundsException e){
                            e.printStackTrace();
                            overDueDay = false;
                        }

                    }else{
                        overDueDay = false;
                    }
                }
                emitter.onNext(overDueDay);
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isChecked) throws Exception {
                // roomView may be null when the result arrives, either after onDisconnected or
                // when the presenter was built for an AnchorInfoView.
                if(roomView!= null){
                    roomView.showFollowState(isChecked);
                }
            }
        });
        addDisposable(disposable);

    }

    /**
     * Failures are split by ApiException code. Code 20020 shows the server message through
     * showPayError and skips the shared handler. Code 20023 runs the shared handler and then
     * onPayStart. Anything else, including errors that are not ApiException, goes only to
     * ApiErrorHandler.
     */
    public void payCharge(String inviteCode){
        Call<ResModel<PayChargeResult>> call = liveRoomModel.payChargeRoom(inviteCode, new ResModelCallback2<PayChargeResult>() {

            @Override
            public void onError(Throwable error) {

                if(error != null && error instanceof ApiException){
                    ApiException svrErr = (ApiException) error;
                    int errCode = svrErr.getErrorCode();
                    if(errCode == 20020){
                        String errMsg = error.getMessage();
                        if(roomView != null)roomView.showPayError(errMsg);
                    } else if (errCode == 20023) {
                        ApiErrorHandler.handleError(error);
                        if(roomView != null)roomView.onPayStart();
                    } else{
                        ApiErrorHandler.handleError(error);
                    }
                }else{
                    ApiErrorHandler.handleError(error);
                }

            }

            @Override
            public void onSuccess(PayChargeResult result) {
                // The field is read once into a local, so the null check and the call see the same
                // view.
                PayView v = roomView;
                if(v != null){
                    v.showPayResult(result);
                }
            }
        });
        addCall(call);
    }

    /**
     * Creates an order for one unit of goodsId. Error code 20020 calls onPayCancel and returns
     * early when a PayView is attached. With no PayView, or for any other error, ApiErrorHandler
     * runs.
     */
    public void createOrder(String inviter, String goodsId, final String goodName, String remark, final String goodsType) {

        Call<ResModel<CreateOrderResponseEntity>> call = liveRoomModel.createOrder(inviter, goodsId, goodName,remark, 1, goodsType, new ResModelCallback2<CreateOrderResponseEntity>() {

            @Override
            public void onError(Throwable error) {
                if(error instanceof ApiException && ((ApiException) error).getErrorCode() == 20020){
                    PayView v = roomView;
                    if(v != null){
                        v.onPayCancel();
                        return;
                    }
                }
                ApiErrorHandler.handleError(error);

            }

            @Override
            public void onSuccess(CreateOrderResponseEntity result) {
                // Success checks the base view field and posts the new wealth as a TextValue. When
                // goodsType is exactly PACKAGE, it also posts goodName as a TextHolderP.
                if(view != null){
                    EventBus.getDefault().post(new TextValue(result.getWealth()));
                    if(TextUtils.equals("PACKAGE", goodsType)){
                        EventBus.getDefault().post(new TextHolderP(goodName));
                    }
                }
            }
        });

        addCall(call);
    }


}
