/*
 * Loads a guard ranking for the uuid passed in the arguments and shows it, with the first entry in
 * a separate set of header views and the rest as list rows. initView reads uuid and type, maps the
 * type to a request code and starts a BListLoader on GuardRankingModel. Each successful load
 * stores the records in rankings and calls showRankings. That method builds the adapter on first
 * use and hands the entries to updateRankings.
 */
package com.garribex.live.ui.home.fragment;

import com.galreren.live.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.live.adapter3.RankAdapter;
import com.garribex.live.ui.home.entity.GuardRankEntity;
import com.garribex.live.ui.home.entity.RankEntity;
import com.garribex.live.ui.home.model.GuardRankingModel;
import com.garribex.live.utils.LiveResourceUtils;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.dialog.InviteCodeDialog;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class GuardRankingFragment extends BaseFragment implements View.OnClickListener {

    private BListLoader<GuardRankEntity, RankEntity> loader;

    private String uuid;
    private String listType;
    String requestType;
    /**
     * Records from the latest successful load; null until then.
     */
    List<RankEntity> rankings;
    RankAdapter adapter;

    TextView levelView;
    TextView nicknameView;
    TextView totalView;
    QiniuDraweeView avatarView;
    ImageView genderIcon;
    View rankContainer;

    @BindView(R.id.recycler_view_guard_ranking_fragment)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guard_ranking;
    }

    private void readArguments() {
        // Throws if the fragment was created without arguments, and initView needs listType to be
        // non-null.
        uuid = getArguments().getString("f_uuid");
        listType = getArguments().getString("type");
    }

    /**
     * One record fills only the top entry. More records put the first in the top entry and append
     * the rest, from index 1, to whatever the adapter already holds. No records hide
     * rankContainer.
     */
    private void updateRankings() {
        if (rankings.size() == 1) {
            bindTopEntry();
            rankContainer.setVisibility(View.VISIBLE);
        } else if (rankings.size() > 1) {
            bindTopEntry();
            for (int i = 1; i < rankings.size(); i++) {
                adapter.addEntity(rankings.get(i));
            }
            adapter.notifyDataSetChanged();
            rankContainer.setVisibility(View.VISIBLE);
        } else {
            rankContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Level is numeric text: Integer.valueOf turns it into the key for the badge and the text
     * color, and throws on text that is not a number. Gender 0 picks the on icon and any other
     * value the off icon.
     */
    private void bindTopEntry() {

        RankEntity entity = rankings.get(0);
        avatarView.setUserImageUrl(entity.getHead());
        nicknameView.setText(entity.getNickname());
        totalView.setText(entity.getTotal());
        levelView.setText(getContext().getResources().getString(R.string.level_format, entity.getLevel()));

        levelView.setBackgroundResource(LiveResourceUtils.getLevelBadge(Integer.valueOf(entity.getLevel())));
        levelView.setTextColor(ContextCompat.getColor(getContext(), LiveResourceUtils.getLevelTextColor(Integer.valueOf(entity.getLevel()))));

        if (entity.getGender() == 0) {
            genderIcon.setImageResource(R.drawable.ic_item_my_guard_sex_iv_on);
        } else {
            genderIcon.setImageResource(R.drawable.ic_item_my_guard_sex_iv_off);
        }
    }

    /**
     * The adapter is created once, on the first successful load, and set on the list then; later
     * loads reuse it.
     */
    private void showRankings() {
        if (adapter == null) {
            adapter = new RankAdapter(false, new ArrayList<>(), listType, uuid, InviteCodeDialog.createInstance(), getChildFragmentManager());
            onAdapterCreated();
            mRecyclerView.setAdapter(adapter);
        }

        if (rankings != null) {
            updateRankings();
        }
    }

    @Override
    protected void initView(View view) {
        readArguments();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Maps the list type to the request type: "8" gives "2", "6" gives "0" and any other value
        // gives "1". A null type throws here.
        if (listType.equals("8")) {
            requestType = "2";
        } else if (listType.equals("6")) {
            requestType = "0";
        } else {
            requestType = "1";
        }

        // The model starts with an empty list and carries the uuid and the mapped request type.
        GuardRankingModel model = new GuardRankingModel(new ArrayList<>(), uuid, requestType);
        loader = new BListLoader<>(this, model);
        loader.setLoadStateHelper(new LoadStateHelper(mRecyclerView));
        loader.setOnLoadSuccessListener(new OnLoadSuccessListener<ResModel<GuardRankEntity>>() {
            @Override
            public void onSuccess(boolean dropdown, ResModel<GuardRankEntity> data) {
                // Only the records are kept; the dropdown flag is ignored.
                rankings = data.getData().getRecords();
                showRankings();
            }
        });

        // Starts the first request; results arrive through the listener above.
        loader.load();
    }

    private void onAdapterCreated() {

    }

    @Override
    public void onClick(View v) {

    }
}
