/*
 * Collects a problem description, optional contact details and picked screenshots, then posts them
 * as one JSON feedback request. onCommit checks the description and shows the loading dialog. If
 * pictures were picked, uploadPicsThenSubmit compresses and uploads each one, then joins the
 * returned keys into a string for submitFeedback; otherwise submitFeedback gets an empty string.
 * Every outcome of a started submission, whether success, upload failure or request failure, hides
 * the loading dialog that onCommit showed.
 */
package com.garribex.live.ui.web;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.config.ImageUtils;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.rv.GridDividerItemDecoration;
import com.garribex.live.R;
import com.garribex.live.api.ApiManager;
import com.garribex.live.adapter3.PicSelectAdapter;
import com.garribex.live.session.UserSession;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.utils.UriFileUtils;
import com.garribex.live.utils.upload.FileUploader;
import com.garribex.live.widget.dialog.CommonDialog;
import com.zxy.tiny.Tiny;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GiveFeedbackFragment extends BaseFragment {
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;

    @BindView(R.id.et_question)
    EditText et_question;

    @BindView(R.id.et_contact)
    EditText et_contact;

    @BindView(R.id.tv_question_num)
    TextView tv_question_num;

    private PicSelectAdapter picAdapter;

    RecyclerView.AdapterDataObserver adapterDataObserver;

    public static GiveFeedbackFragment newInstance() {
        return new GiveFeedbackFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_give_feedback;
    }

    /**
     * result is either "" or the comma-joined upload keys, for example "k1,k2". Both text fields
     * are trimmed before sending, and the whole map goes out as a JSON request body.
     */
    private void submitFeedback(String result) {
        Map<String, Object> map = new HashMap<>();
        map.put("contactDetails", et_contact.getText().toString().trim());
        map.put("problemDescription", et_question.getText().toString().trim());
        map.put("problemScreenshot", result);
        map.put("userId", UserSession.getInstance().getUserId2());

        ApiManager.getInstance().getSocialApi().feedback(RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(map))).enqueue(new ResModelCallback2() {
            @Override
            public void onSuccess(Object data) {
                showLoading(false);

                new CommonDialog(mContext).setShowIcon(true).setTitleText("反馈成功！")
                        .setContentText("感谢您的关注与支持，我们会认真处理您的反馈，尽快修复和完善相关功能。")
                        .setDefineTextWithListener("知道了", v -> closePage(v)).show();
            }

            @Override
            public void onError(Throwable t) {
                ToastUtils.showFail(t.getMessage());
                showLoading(false);
            }

            // Dismissing the success dialog closes the host activity, which ends both tabs.
            private void closePage(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * 上传照片 -》 回调中提交 反馈内容
     */
    public void uploadPicsThenSubmit(Context context, List<String> list) {
        // Each picked URI string is opened, compressed by Tiny into a bitmap and turned into
        // bytes. The upstream work runs on the io scheduler, because io is the subscribeOn nearest
        // the source. map keeps the order of the input list, so the keys come out in the same
        // order as the pictures.
        Observable.fromIterable(list)
                .map(uri -> ImageUtils.bitmapToBytes(Tiny.getInstance().source(UriFileUtils.openUriStream(Uri.parse(uri), context)).asBitmap()
                        .withOptions(new Tiny.BitmapCompressOptions())
                        .compressSync().bitmap))
                .map(data -> {
                    // The upload is synchronous, so the key is ready on this line. An empty key
                    // throws, which fails the whole Single: no feedback is submitted, and onError
                    // reports the message.
                    String key = FileUploader.getInstance().uploadBytes(data, "png", UserSession.getInstance().getQiniuToken().getToken());
                    if (!TextUtils.isEmpty(key)) {
                        return key;
                    }
                    throw new RuntimeException("上传失败");
                })
                .subscribeOn(Schedulers.io())
                .toList()
                .doOnSuccess(data -> {

                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<String> keys) {
                        // List.toString gives "[k1, k2]". Cutting the first and last characters
                        // and removing spaces gives "k1,k2", and an empty list gives "".
                        String result = keys.toString().substring(1, keys.toString().length() - 1)
                                .replace(" ", "");
                        submitFeedback(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showFail2(e.getMessage());
                        showLoading(false);
                    }
                });
    }

    @OnTextChanged(value = R.id.et_question, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // The counter shows the trimmed length, so typing "  ab " displays 2/300.
        tv_question_num.setText(s.toString().trim().length() + "/300");
    }

    @OnClick(R.id.tv_commit)
    public void onCommit() {
        // A description that is blank after trimming stops the commit before the loading dialog
        // appears, so no request is sent.
        if (et_question.getText().toString().trim().length() == 0) {
            ToastUtils.showFail("请说说你的问题");
            return;
        }

        showLoading(true);

        // The pictures come from the adapter, the same list the user sees in the grid.
        if (picAdapter.getPics().size() > 0) {
            uploadPicsThenSubmit(getContext(), picAdapter.getPics());
        } else {
            submitFeedback("");
        }
    }

    @Override
    protected void initView(View view) {

        // 选照片
        rvPic.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The three-column grid uses an 8dp gap both across and down, painted in the grey_e4
        // color.
        rvPic.setAdapter(picAdapter = new PicSelectAdapter());
        rvPic.addItemDecoration(new GridDividerItemDecoration(DensityUtils.dp2px(getActivity(), 8.0F),
                DensityUtils.dp2px(getActivity(), 8.0F), getResources().getColor(R.color.grey_e4)));

        picAdapter.registerAdapterDataObserver(adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

            }
        });
    }
}
