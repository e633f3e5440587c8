/*
 * Screen that lists local videos in a four-column grid and returns the chosen one to its caller.
 * initView builds the grid and adapter over an empty list, then loadData subscribes to
 * VideoUtils.loadVideos and swaps each emitted list into the adapter, registering the subscription
 * so it is disposed on destroy. A tap on an item whose whole-second duration is from 2 to 15 sets
 * RESULT_OK with the item's data and finishes; other taps show a failure toast.
 */
package com.garribex.live.videoeditor.ui;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.rv.GridDividerItemDecoration;
import com.garribex.live.R;
import com.garribex.live.common.ToolbarHelper;
import com.garribex.live.common.VideoUtils;
import com.garribex.live.home.adapter.VideoListAdapter;
import com.garribex.live.home.model.VideoItem;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

//视频相册
public class VideoAlbumActivity extends BaseActivity implements
        VideoListAdapter.OnItemClickListener {

    @BindView(R.id.rv_video)
    RecyclerView mRecyclerView;
    private List<VideoItem> videoList = new ArrayList<>();
    private VideoListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album_video_list;
    }

    @Override
    protected void loadData() {
        // The adapter used in onNext already exists, because BaseActivity.onCreate calls initView
        // before loadData.
        VideoUtils.loadVideos(this).subscribe(new Observer<ArrayList<VideoItem>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ArrayList<VideoItem> videoInfos) {
                // Each emission replaces the list reference instead of appending, so the grid
                // shows only the latest list.
                videoList = videoInfos;
                adapter.updateItems(videoList);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.showFail2("\u52a0\u8f7d\u89c6\u9891\u5931\u8d25");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void configureToolbar(ToolbarHelper helper) {
        helper.setTitle("\u76f8\u518c");
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(4, 4, 0));
        adapter = new VideoListAdapter(this,videoList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoList = null;
    }



    @Override
    public void onItemClick(int pos, VideoItem item) {
        // Integer division truncates, so 15999 gives 15 and passes, while 16000 gives 16 and 1999
        // gives 1, and both are rejected.
        long duration = item.getDuration() / 1000;
        if (duration < 2 || duration >= 16) {
            ToastUtils.showFail2("\u89c6\u9891\u65f6\u957f\u4e0d\u80fd\u5c0f\u4e8e2\u79d2\u6216\u8005\u5927\u4e8e15\u79d2");
            return;
        }
        Intent intent = new Intent();
        // The caller reads the item's pic under SELECT_VIDEO and its title under SELECT_VIDEO_URI.
        intent.putExtra("SELECT_VIDEO", item.getPic());
        intent.putExtra("SELECT_VIDEO_URI", item.getTitle());
        setResult(RESULT_OK, intent);
        finish();
    }
}
