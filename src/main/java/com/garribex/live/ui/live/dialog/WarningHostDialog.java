/*
 * Blocking notice shown to a warned host: back and outside touches cannot cancel it, and the
 * countdown view is the only way out. showWarning sets the title and message, starts the countdown
 * and shows the dialog. During the countdown the view cannot be clicked and uses one color. When
 * the countdown finishes it becomes clickable in another color, and a tap dismisses the dialog.
 */
package com.garribex.live.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garribex.lib.widget.CountdownTextView;
import com.tencent.qcloud.tim.uikit.R;

/**
 * 主播被警告
 */
public class WarningHostDialog extends Dialog implements CountdownTextView.OnCountFinishListener, View.OnClickListener {
	
	CountdownTextView countdownView;
	TextView messageView;
	TextView titleView;
	
	public WarningHostDialog(Context context) {
        super(context, R.style.DialogStyle);
        initView();
    }
	
	private void initView(){
		setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.dialog_warning_host);
        titleView = (TextView) findViewById(R.id.title_tv);
        messageView = (TextView) findViewById(R.id.content_tv);
        countdownView = (CountdownTextView) findViewById(R.id.countdown_tv);
        countdownView.setTextFormat(R.string.countdown_format);
        countdownView.setClickable(false);
        countdownView.setTextColor(ContextCompat.getColor(getContext(), R.color.b5));
        countdownView.setOnFinishListener(this);
	}
	
	public void showWarning(String title, String message, String time){
		// Empty or "0" falls back to 30 seconds, so there is always a countdown to finish.
		if(TextUtils.isEmpty(time) || time.equals("0")){
			time = "30";
		}
		// Converts seconds to milliseconds, so "45" starts a 45000 ms countdown; a non-numeric
		// string throws NumberFormatException.
		countdownView.start(Long.valueOf(time) * 1000);
		titleView.setText(title);
		messageView.setText(message);
		show();
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}

	@Override
	public void onCountFinish(View anchor) {
		// The click listener is attached only here, so taps during the countdown cannot dismiss
		// the dialog.
		countdownView.setClickable(true);
        countdownView.setOnClickListener(this);
        countdownView.setTextColor(ContextCompat.getColor(getContext(), R.color.b1));
	}

}
