/*
 * A bottom-sheet dialog fragment that lists, posts, likes and deletes comments for one community
 * item. The item travels in the fragment arguments. onCreateView binds the views and builds the
 * adapter, the CommentModel that shares the adapter's list, a BListLoader that fills it, and a
 * CommentPresenter for actions. The presenter reports back through onCommentPosted,
 * removeCommentAt and updateLikeState. Posting and deleting reload the whole list, while a like
 * changes one entry in place. On dismiss, the item, carrying the last loaded comment count, is
 * posted on EventBus.
 */
package com.garribex.live.ui.community.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.adapter2.SimpleCommentAdapter;
import com.garribex.live.community.model.CommunityItemHolder;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.community.entity.CommentEntity;
import com.garribex.live.ui.community.entity.CommentListEntity;
import com.garribex.live.ui.community.model.CommentModel;
import com.garribex.live.ui.community.presenter.CommentPresenter;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.widget.bottomdialog.BottomInputDialog;
import com.levylin.lib.net.loader.ListLoader;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;
import com.tencent.qcloud.tim.uikit.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommentDialog extends BaseDialogFragment implements CommentPresenter.CommentView {
    /**
     * 评论视图
     */
    View rootView;
    /**
     * 评论中的加载
     */
    ListLoader loader;
    /**
     * 评论中的一个集合的数组
     */
    List<CommentEntity> comments=new ArrayList<>();
    /**
     * 评论弹窗
     */
    BottomInputDialog inputDialog;
    /**
     * 社区item实体类
     */
    HomeCommunityItemEntity item;
    /**
     * Created at the end of setupLoader, during onCreateView. Every click handler and input
     * callback calls it, so those handlers work only after the view exists.
     */
    CommentPresenter presenter;
    /**
     * 刷新
     */
    @BindView(R.id.swipe_refresh)
     FMPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_input)
    TextView etInput;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.content)
    FrameLayout content;
    /**
     * Built on the same `comments` list the adapter shows, so rows the loader writes into the
     * model appear in the adapter.
     */
    CommentModel model;
     SimpleCommentAdapter adapter;
    /**
     * Parsed from the item in onCreate. It stays 0 when the count string is empty, and
     * Integer.parseInt throws on a non-numeric one.
     */
    int commentCount;
    String itemId;
    /** For the fragment manager, which makes the dialog again (after a rotation) from its arguments. */
    public CommentDialog() {
    }

     /**
      * item must not be null, since onCreate reads it straight away. It travels in the fragment
      * arguments, so a dialog made again has it too.
      */
     public CommentDialog(HomeCommunityItemEntity item) {
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        setArguments(args);
    }
    @OnClick(R.id.iv_close)
    public void onClickClose() {
        dismiss();
    }

    /**
     * Runs after each load through the loader's success listener; the `success` flag is not
     * checked. It writes the server's count back into the item as a string (for example 12 becomes
     * "12"), so the event posted on dismiss carries it.
     */
    private void updateCommentCount(boolean success, ResModel resModel){
        CommentListEntity  entity = (CommentListEntity) resModel.getData();
        this.item.setCommentCount(entity.commentCount  + "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the item that the one-argument constructor placed in the arguments. item must be
        // present, since its comment count and id are used right away.
        this.item = (HomeCommunityItemEntity) getArguments().getSerializable("item");
        if(!TextUtils.isEmpty(item.getCommentCount())){
            commentCount = Integer.parseInt(item.getCommentCount());
        }
        itemId = this.item.get_id();
        // Set in onCreate so the style is in place before the dialog window is created.
        setStyle(STYLE_NORMAL, R.style.DialogStyleComment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_comment, container, false);
        // Binding has to come before init, which uses mRecyclerView, mPtrFrameLayout and content.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
         // The adapter wraps the field list that setupLoader passes to CommentModel, which links
         // loader output to what is displayed.
         mRecyclerView.setAdapter(adapter = new SimpleCommentAdapter(comments));
         // The child listener handles taps by view id: like toggles the like state and the avatar
         // opens that user's homepage. The item listener offers deletion only for the user's own comments.
         adapter.addChildClickViewIds(R.id.tv_like, R.id.iv_avatar);
         adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener(){
             @Override
             public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                 switch (view.getId()){
                     case R.id.tv_like:
                         final CommentEntity commentEntity = CommentDialog.this.adapter.getData().get(i);
                         // The third argument is true when the comment's isLike is "0", asking for
                         // a like; otherwise it asks to remove the like. The reply comes back
                         // through updateLikeState.
                         presenter.likeComment(itemId, commentEntity.get_id(), commentEntity.getIsLike().equals("0"));
                         break;
                     case R.id.iv_avatar:
                         HomepageActivity.start(getActivity(), CommentDialog.this.adapter.getData().get(i).getUserId());
                 }
             }
         });
         adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener(){
             @Override
             public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                 if (CommentDialog.this.adapter.getData().get(i).isSelf()) {
                     // Deletion is offered only for the user's own comments, after a confirm
                     // dialog. The row position goes to the presenter, which answers through
                     // removeCommentAt.
                     DialogUtils.showConfirmDialog(getContext(), "是否删除评论?", "取消", "确定", (dialog1, which) -> presenter.deleteComment(CommentDialog.this.adapter.getData().get(i).get_id(), i));
                 }
             }

         });
        setupLoader();
    }

    /**
     * The position is not used: the whole list is reloaded from the server, which also refreshes
     * the count through updateCommentCount.
     */
    @Override
    public void removeCommentAt(int position) {
        loader.manualRefresh();
    }

    /**
     * Order: the loader gets its empty-state, pull-to-refresh and list helpers and its success
     * listener before load() starts the first request.
     */
    public void setupLoader(){
         model = new CommentModel( comments, this.itemId);
        loader = new BListLoader<>(this, model);
        loader.setLoadStateHelper(new LoadStateHelper(mPtrFrameLayout, R.string.empty_comment, R.drawable.image_nodate));
        RefreshViewHelper refreshViewHelper = new RefreshViewHelper(mPtrFrameLayout, new ViewPtrHandler(mRecyclerView));
        loader.setRefreshViewHelper(refreshViewHelper);
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        loader.setOnLoadSuccessListener((OnLoadSuccessListener<ResModel>) (success, resModel) -> updateCommentCount(success, resModel));
        loader.load();

        // The loading image found inside `content` must sit in a LinearLayout, or this cast throws
        // ClassCastException. It is moved 20dp down from the top.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.findViewById(R.id.loading_image).getLayoutParams();
        params.topMargin = DensityUtils.dp2px(getContext(), 20);
        content.findViewById(R.id.loading_image).setLayoutParams(params);

        presenter=new CommentPresenter(this);
    }

    /**
     * Reloads so the new comment appears with its server data, then clears the inline field that
     * held the draft.
     */
    @Override
    public void onCommentPosted() {
        loader.manualRefresh();
        etInput.setText("");
    }

    @OnClick(R.id.et_input)
    public void onClickInput() {
        // Built once on the first tap and reused, so the same callbacks serve every later show.
        if (inputDialog == null) {
            inputDialog = new BottomInputDialog(getContext());
            inputDialog.setData(null, null, new BottomInputDialog.InputCallback() {
                @Override
                public boolean isValid(String content) {
                    // Any text, the empty string included, is accepted and passed to onSubmitted.
                    return true;
                }

                @Override
                public void onSubmitted(String content) {
					presenter.postComment(itemId, content);
                }

                @Override
                public void onDismissed(String current) {
                    // Copies the unsent draft back into the inline field, so the Send button can
                    // post it later.
                    etInput.setText(current);
                }
            });
        }
        inputDialog.show();
    }

    /**
     * Always posts a CommunityItemHolder; when item is null its item field is simply left unset.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        CommunityItemHolder entity = new CommunityItemHolder();
        if (item != null) {
            entity.item = item;
        }
        // Subscribers get the item with the comment count from the last successful load, not a
        // count that only this dialog knows.
        EventBus.getDefault().post(entity);
    }

    @OnClick(R.id.tv_send)
    public void onSendClick() {
        presenter.postComment(itemId, etInput.getText().toString());
    }

    /**
     * Sizing runs in onStart because the dialog's window exists by then: full screen width, 375dp
     * high, pinned to the bottom.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DensityUtils.getScreenWidth(LiveApplication.getInstance());
        layoutParams.height = DensityUtils.dp2px(LiveApplication.getInstance(), 375f);
        layoutParams.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Every comment whose id matches is updated in place. A like moves its count up by one and an
     * unlike moves it down, so "5" becomes "6" or "4". Integer.parseInt throws on a non-numeric
     * count.
     */
    @Override
    public void updateLikeState(String itemId, String commentId, boolean state) {
        for (CommentEntity commentEntity : adapter.getData()) {
            if(commentEntity.get_id().equals(commentId)) {
                commentEntity.setIsLike(state ? "1" : "0");
                int count = Integer.parseInt(commentEntity.getLikeCount());
                count = state ? count + 1 : count - 1;
                commentEntity.setLikeCount(String.valueOf(count));
            }
        }
        // Redraws all rows, because the method does not track which position changed.
        adapter.notifyDataSetChanged();
    }
}
