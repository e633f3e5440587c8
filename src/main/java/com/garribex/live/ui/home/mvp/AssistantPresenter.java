/*
 * Presenter for the greeting assistant screen: it deletes, submits, updates and audits greeting
 * content and loads the assistant's greeting. Each request follows one pattern: return early if no
 * view is attached, turn the loading state on, enqueue the call, then in either callback check the
 * view again, clear loading, and report success to the view or show the error message as a toast.
 * Every call is passed to addCall after it is enqueued. Submit and audit build a JSON body from
 * only the non-empty fields and both post it to the same greet endpoint.
 */
package com.garribex.live.ui.home.mvp;

import android.text.TextUtils;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.entity.ChatAssistantEntity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.ResponseCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;

public class AssistantPresenter extends BasePresenter<AssistantPresenter.AssistantView> {

    public AssistantPresenter(AssistantView t) {
        super(t);
    }

    /**
     * id is sent as given; an empty id is not rejected here.
     */
    public void deleteContent(String id) {
        if (view == null) {
            return;
        }
        view.setLoading(true);
        Call<ResModel> call = ApiManager.getInstance().getRootApi().deleteGreetContent(id);
        // The view is checked again in each callback because the reply arrives later, after the
        // check at the top of the method.
        call.enqueue(new ResponseCallback<ResModel>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.setLoading(false);
                    ToastUtils.showFail2(e.getMessage());
                }
            }

            @Override
            public void onSuccess(ResModel data) {
                if (view != null) {
                    view.setLoading(false);
                    view.onDeleteSuccess();
                }
            }
        });
        // Registered after enqueue so the presenter holds every request it has started.
        addCall(call);
    }

    public void loadChatAssistant() {
        if (view == null) {
            return;
        }
        view.setLoading(true);
        // Asks for the online customer list with argument 1; ChatAssistantModel uses 5 for the
        // same endpoint.
        Call<ResModel<List<ChatAssistantEntity>>> call = ApiManager.getInstance().getSocialApi().getOnlineCustomerList(1);
        call.enqueue(new ResponseCallback<ResModel<List<ChatAssistantEntity>>>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.setLoading(false);
                    ToastUtils.showFail2(e.getMessage());
                }
            }

            @Override
            public void onSuccess(ResModel<List<ChatAssistantEntity>> data) {
                if (view != null) {
                    view.setLoading(false);
                    // Only the first entry's content is shown; a null reply or an empty list
                    // clears loading and shows nothing else.
                    if (data != null && !DataUtils.isListEmpty(data.getData())) {
                        view.showGreeting(data.getData().get(0).getContent());
                    }
                }
            }
        });
        addCall(call);
    }

    /**
     * content and greetContentId are each sent only when non-empty; if both are empty the body has
     * no fields at all.
     */
    public void submitContent(String content, String greetContentId) {
        if (view == null) {
            return;
        }
        view.setLoading(true);

        HashMap params = new HashMap<>();
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }
        if (!TextUtils.isEmpty(greetContentId)) {
            params.put("contentId", greetContentId);
        }
        RequestBody requestBody = toJsonBody(params);

        Call<ResModel> call = ApiManager.getInstance().getRootApi().greet(requestBody);
        call.enqueue(new ResponseCallback<ResModel>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.setLoading(false);
                    ToastUtils.showFail2(e.getMessage());
                }
            }

            @Override
            public void onSuccess(ResModel data) {
                if (view != null) {
                    view.setLoading(false);
                    view.onSubmitSuccess();
                }
            }
        });
        addCall(call);
    }

    /**
     * Uses the same greet endpoint as submitContent, with keys auditContent, contentId, title and
     * type; id goes out under contentId, and each key is left out when its value is empty.
     */
    public void submitAudit(String auditContent, String id, String title, String type) {
        if (view == null) {
            return;
        }
        view.setLoading(true);

        HashMap params = new HashMap<>();
        if (!TextUtils.isEmpty(auditContent)) {
            params.put("auditContent", auditContent);
        }
        if (!TextUtils.isEmpty(id)) {
            params.put("contentId", id);
        }
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }

        RequestBody requestBody = toJsonBody(params);

        Call<ResModel> call = ApiManager.getInstance().getRootApi().greet(requestBody);
        call.enqueue(new ResponseCallback<ResModel>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.setLoading(false);
                    ToastUtils.showFail2(e.getMessage());
                }
            }

            @Override
            public void onSuccess(ResModel data) {
                if (view != null) {
                    view.setLoading(false);
                    view.onSubmitSuccess();
                }
            }
        });
        addCall(call);
    }

    public void updateContent(String id, String content) {
        // Returns without showing loading or any message when id or content is empty, so the view
        // gets no callback in that case.
        if (view == null || TextUtils.isEmpty(id) || TextUtils.isEmpty(content)) {
            return;
        }
        view.setLoading(true);
        Call<ResModel> call = ApiManager.getInstance().getRootApi().updateGreetContent(id, content);
        call.enqueue(new ResponseCallback<ResModel>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.setLoading(false);
                    ToastUtils.showFail2(e.getMessage());
                }
            }

            @Override
            public void onSuccess(ResModel data) {
                if (view != null) {
                    view.setLoading(false);
                    view.onUpdateSuccess();
                }
            }
        });
        addCall(call);
    }

    /**
     * Callbacks the presenter uses after successful requests; showGreeting gets the first
     * assistant entry's content.
     */
    public interface AssistantView extends BaseView {

        void onDeleteSuccess();

        void onSubmitSuccess();

        void onUpdateSuccess();

        void showGreeting(String content);
    }
}
