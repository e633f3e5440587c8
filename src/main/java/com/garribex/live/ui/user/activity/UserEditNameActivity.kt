/*
 * Lets the user edit their nickname, sends it through SocialUserPresenter and returns it to the
 * caller on success. initView fills the field from the "nickname" extra and keeps a live length
 * counter. The top button runs validateName, which passes only accepted text on to submitName.
 * When the presenter reports success through showUpdateResult, the trimmed nickname becomes the
 * result and the screen closes.
 */
package com.garribex.live.ui.user.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.garribex.lib.utils.ToastUtils
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.ui.user.entity.SocialUserInfoEntity
import com.garribex.live.ui.user.login.SocialUserPresenter
import com.galreren.live.R
import kotlinx.android.synthetic.main.activity_user_edit_name.*
import java.io.UnsupportedEncodingException
import java.util.HashMap

class UserEditNameActivity : KotBaseActivity(), SocialUserPresenter.SocialUserView {
    /**
     * Created in initData, and submitName depends on it being set before the button submits.
     */
    lateinit var presenter: SocialUserPresenter

    companion object {
        /**
         * The request code of start(), so callers match on 20.
         */
        val REQUEST_CODE = 20

        @JvmStatic
        fun start(context: Activity, nickname: String) {
            val intent = Intent(context, UserEditNameActivity::class.java)
            intent.putExtra("nickname", nickname)
            context.startActivityForResult(intent, REQUEST_CODE)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_edit_name
    }

    override fun initView() {
        setTopTitle("修改昵称")
        setTopButton("提交", View.OnClickListener { validateName() })
        var nickname = intent.getStringExtra("nickname")
        // A missing extra becomes an empty string, so setText and the counter get a non-null
        // value.
        if (nickname == null) {
            nickname = ""
        }
        et_user_name.setText(nickname)
        tv_name_count.setText("${nickname.length}/8")
        et_user_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // The counter shows the current length against 8 after every edit.
                tv_name_count.setText("${s.length}/8")
            }

        })
    }

    override fun initData() {
        presenter = SocialUserPresenter(this)
        setPresenter(presenter)
    }

    /**
     * The checks run in order and stop at the first failure, each with its own toast: empty,
     * contains a space, contains a newline, then any disallowed character.
     */
    fun validateName(){
        val nickname = et_user_name.text.toString()
        try {
            if(TextUtils.isEmpty(nickname)){
                ToastUtils.showFail2(getString(R.string.nickname_empty))
            }else if(nickname.contains(" ")){
                ToastUtils.showFail2(getString(R.string.nickname_illegal))
            }else if(nickname.contains("\n")){
                ToastUtils.showFail2(getString(R.string.nickname_illegal_break))
            } else if (nickname.replace("[\\u4e00-\\u9fa5]*[a-z]*[A-Z]*\\d*-*_*\\s*".toRegex(), "").length != 0) {
                ToastUtils.showFail2(R.string.please_input_and)
            }else{
                submitName()
            }
        }catch (e:UnsupportedEncodingException){
            e.printStackTrace()
        }
    }

    fun submitName(){
        val params = HashMap<String, String>()
        params["nickname"] = et_user_name.text.toString()
        presenter.updateUserInfo(params,true)
    }

    override fun onUpdateFailed() {
    }

    override fun showUpdateResult(isClose: Boolean) {
       ToastUtils.showSuccess2("修改成功")
        val intent = Intent()

        // The name returned here is trimmed, whereas submitName sent the untrimmed text.
        setResult(Activity.RESULT_OK, intent.putExtra("nickname", et_user_name.text.toString().trim()))
        finish()
    }

    override fun showSocialUserInfo(result: SocialUserInfoEntity) {
    }
}
