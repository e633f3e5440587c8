/*
 * Shows who opened a lucky box, in which room, and what prize they won. setData stores the three
 * strings. updateViews writes them into the title, content and hint views once those exist, and
 * runs from bindViews during onCreateView and again right after show. setData therefore has to
 * come before the view is created for the text to appear.
 */
package com.garribex.live.ui.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.live.LiveApplication;
import com.garribex.live.utils.SpanTextBuilder;
import com.tencent.qcloud.tim.uikit.R;

public class LiveRoomGetLuckyBoxDialog extends BaseDialogFragment {

    private String roomName;
    private String userName;
    private String prize;

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvHint;

    public LiveRoomGetLuckyBoxDialog() {
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // If the view is not yet created when show returns, updateViews returns early, and
        // bindViews fills the text later.
        updateViews(roomName, userName, prize);
    }

    /**
     * Finds the three text views by id, then applies any data already stored by setData.
     */
    public void bindViews(View root) {
        tvTitle = root.findViewById(R.id.tv_title);
        tvContent = root.findViewById(R.id.tv_content);
        tvHint = root.findViewById(R.id.tv_hint);

        updateViews(roomName, userName, prize);
    }


    public void setData(String roomName, String userName, String prize) {
        this.roomName = roomName;
        this.userName = userName;
        this.prize = prize;
    }

    public void updateViews(String roomName, String userName, String prize) {
        // Until bindViews has run, the views are null, so calls before view creation change
        // nothing.
        if (tvTitle == null) {
            return;
        }
        // The fixed prefix is colored white. A null userName is formatted as the text "null".
        tvTitle.setText(SpanTextBuilder.colorSubstring(LiveApplication.getInstance(), String.format("恭喜%s", userName), "恭喜", R.color.white));
        // A null room name becomes empty. A name longer than 4 characters keeps its first 4 plus
        // "...", so "ABCDEFG" becomes "ABCD...".
        roomName = roomName == null ? "" : roomName;
        if (roomName.length() > 4) {
            roomName = roomName.substring(0, 4) + "...";
        }

        // The possibly shortened room name is colored yellow2 inside the sentence.
        tvContent.setText(SpanTextBuilder.colorSubstring(LiveApplication.getInstance(), "在" + roomName + "直播间开启宝箱获得", roomName, R.color.yellow2));
        // The prize goes into the hint as-is. A null prize leaves the hint empty.
        tvHint.setText(prize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_live_room_get_lucky_box, container, false);
        bindViews(view);
        return view;
    }
}
