/*
 * Shows a plain dialog with up to four lines of Q&A text picked by a level string. The constructor
 * inflates the layout, makes a tap outside close the dialog and wires the quit button.
 * showForLevel applies the level and then shows the dialog. applyLevel remembers the last level it
 * applied and skips the work when asked for the same one again. Levels "1" to "4" fill three text
 * lines and keep the fourth row visible; level "5" fills two lines and hides the third line and
 * the fourth row.
 */
package com.garribex.live.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garribex.live.R;

public class GameQADialog extends Dialog {

    TextView line1Text;
    TextView line2Text;
    TextView line3Text;

    /**
     * Starts empty, so the first call with any non-empty level always applies; a call with an
     * empty level leaves the layout as inflated.
     */
    String level = "";

    public GameQADialog(Context context) {
        // The dialog style comes from the IM UI kit's resources, not from this app's R.
        super(context, com.tencent.qcloud.tim.uikit.R.style.DialogStyle);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_game_qa);
        line1Text = findViewById(R.id.line1_text);
        line2Text = findViewById(R.id.line2_text);
        line3Text = findViewById(R.id.line3_text);
        findViewById(R.id.ibtn_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    private void applyLevel(String level) {
        // For example, calling showForLevel("3") twice sets the texts only the first time; the
        // second call goes straight to show.
        if (this.level.equals(level)) {
            return;
        }
        this.level = level;
        // Visibility is reset before the switch because level "5" hides these views; going from
        // "5" to "2" must bring them back.
        line3Text.setVisibility(View.VISIBLE);
        findViewById(R.id.line4_layout).setVisibility(View.VISIBLE);
        // A value outside "1" to "5", such as "6", is still stored as the current level, but the
        // texts keep whatever an earlier level set.
        switch (level) {
            case "1":
                line1Text.setText(R.string.hlz_qa_1_line_1);
                line2Text.setText(R.string.hlz_qa_1_line_2);
                line3Text.setText(R.string.hlz_qa_1_line_3);
                break;
            case "2":
                line1Text.setText(R.string.hlz_qa_2_line_1);
                line2Text.setText(R.string.hlz_qa_2_line_2);
                line3Text.setText(R.string.hlz_qa_2_line_3);
                break;
            case "3":
                line1Text.setText(R.string.hlz_qa_3_line_1);
                line2Text.setText(R.string.hlz_qa_3_line_2);
                line3Text.setText(R.string.hlz_qa_3_line_3);
                break;
            case "4":
                line1Text.setText(R.string.hlz_qa_4_line_1);
                line2Text.setText(R.string.hlz_qa_4_line_2);
                line3Text.setText(R.string.hlz_qa_4_line_3);
                break;
            case "5":
                line1Text.setText(R.string.hlz_qa_5_line_1);
                line2Text.setText(R.string.hlz_qa_5_line_2);
                line3Text.setVisibility(View.GONE);
                findViewById(R.id.line4_layout).setVisibility(View.GONE);
                break;
        }


    }


    /**
     * The level is applied before show so the dialog never appears with the previous level's text.
     */
    public void showForLevel(String level) {
        applyLevel(level);
        show();
    }


}
