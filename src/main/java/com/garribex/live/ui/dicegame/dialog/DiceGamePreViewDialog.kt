/*
 * Full-screen dialog fragment that previews a dice game: an optional image, a reward title and
 * hint, and a list of preview items shown through DiceImageAdapter. initView runs once from
 * onViewCreated and reads the four public properties then, so the caller must set them before the
 * view is created; changes made later are not shown. onResume stretches the dialog window to fill
 * the screen, and tapping the root layout dismisses the dialog.
 */
package com.garribex.live.ui.dicegame.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garribex.lib.base.BaseDialogFragment
import com.garribex.live.dicegame.adapter.DiceImageAdapter
import com.garribex.live.widget.QiniuDraweeView
import com.galreren.live.R

class DiceGamePreViewDialog:BaseDialogFragment() {
    fun getLayoutId(): Int = R.layout.dialog_dice_game_pre_view
    var imageUrl: String? = null
    var rewardTitle: String? = null
    var rewardHint: String? = null
    var previewList: List<Int>? = null
    /**
     * The view exists by this point, so requireView() is valid. A null imageUrl hides the image,
     * while a null title, hint or list leaves the layout's defaults untouched.
     */
    fun initView() {

        if (imageUrl !=null){
            requireView().findViewById<ImageView>(R.id.iv_dice_game_gifID).visibility = View.VISIBLE
            requireView().findViewById<QiniuDraweeView>(R.id.iv_dice_game_gifID)
                .setQiniuImageUrl(imageUrl)
        }else{
            requireView().findViewById<ImageView>(R.id.iv_dice_game_gifID).visibility = View.GONE
        }
        if (rewardTitle !=null){
            requireView().findViewById<TextView>(R.id.tv_reward_title).text = rewardTitle
        }
        if (rewardHint !=null){
            requireView().findViewById<TextView>(R.id.tv_reward_hint).text = rewardHint
        }
        if (previewList!=null){
            val adapter = DiceImageAdapter(previewList!!,R.layout.dialog_dice_game_pre_view_2)
            requireView().findViewById<RecyclerView>(R.id.rv_game_preview).adapter = adapter
        }

        // Tapping the root layout closes the dialog, except where a child view takes the click
        // itself.
        requireView().findViewById<RelativeLayout>(R.id.root_dice_game_preview).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(getLayoutId(),container,false)
    }

    override fun onResume() {
        // dialog is null when the fragment has no dialog, and the size change is then skipped.
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
