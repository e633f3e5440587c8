/*
 * A four-box code entry widget that inflates view_verify_code and limits each of the EditTexts
 * v_code1 to v_code4 to one character. Typing in a box moves focus forward, and pressing delete in
 * an empty box moves focus back. After each entered character, a box's text watcher calls
 * notifyIfComplete, which passes the joined code to onInputListener once all four boxes are
 * non-blank. Emptying any box reports onInputCleared instead. Views are looked up by id on every
 * use, and every constructor runs initView so they exist before any other method is called.
 */
package com.garribex.live.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import com.galreren.live.R

class VerifyCodeView : LinearLayout {
    /**
     * Every callback goes through a safe call, so events are silently dropped until a listener is
     * assigned.
     */
    var onInputListener: OnCodeInputListener? = null
    /**
     * Assigned in initView, which every constructor calls.
     */
    lateinit var inflate: ViewGroup

    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr) {
        initView(context)
    }

    interface OnCodeInputListener {
        fun onInputCleared()
        fun onCodeComplete(code: String)
    }

    /**
     * Inflating with a null parent drops the layout root's layout_ attributes, and addView then
     * gives it LinearLayout's default params.
     */
    private fun initView(context: Context?) {
        val inflater = LayoutInflater.from(context)
        // layout holding the four single-character inputs v_code1..v_code4
        inflate = inflater.inflate(R.layout.view_verify_code, null) as ViewGroup
        addView(inflate)
        val tv1 = findViewById<EditText>(R.id.v_code1)
        // LengthFilter(1) keeps at most one character per box, so a pasted string keeps only its
        // first character and a filled box rejects further typing.
        tv1.filters = arrayOf(InputFilter.LengthFilter(1))
        val tv2 = findViewById<EditText>(R.id.v_code2)
        tv2.filters = arrayOf(InputFilter.LengthFilter(1))
        val tv3 = findViewById<EditText>(R.id.v_code3)
        tv3.filters = arrayOf(InputFilter.LengthFilter(1))
        val tv4 = findViewById<EditText>(R.id.v_code4)
        tv4.filters = arrayOf(InputFilter.LengthFilter(1))
        // Listeners are attached after the filters, so each text change they see is already at
        // most one character.
        initEvent()
    }

    private fun initEvent() {
        findViewById<EditText>(R.id.v_code1).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any entered character moves focus to v_code2 and then checks completion; this also
            // runs when the text is set in code.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    findViewById<EditText>(R.id.v_code2).requestFocus()
                    notifyIfComplete()
                }
                // Fires whenever this box becomes empty, whatever the other boxes hold.
                if (s.isEmpty()) onInputListener?.onInputCleared()
            }
        })
        findViewById<EditText>(R.id.v_code2).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    findViewById<EditText>(R.id.v_code3).requestFocus()
                    notifyIfComplete()
                }
                if (s.isEmpty()) onInputListener?.onInputCleared()
            }
        })
        // on delete in an empty field, move focus back to the previous one
        findViewById<EditText>(R.id.v_code2).setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Returning false leaves the key unconsumed, so the EditText still handles the
                // delete; in an empty box there is nothing to remove, so only the focus moves back
                // to v_code1.
                if ((v as EditText).text.isEmpty()) findViewById<EditText>(R.id.v_code1).requestFocus()
            }
            false
        }
        findViewById<EditText>(R.id.v_code3).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    // Focus moves to v_code4 before the check, matching the forward flow of the
                    // first two boxes.
                    findViewById<EditText>(R.id.v_code4).requestFocus()
                    notifyIfComplete()
                }
                if (s.isEmpty()) onInputListener?.onInputCleared()
            }
        })
        findViewById<EditText>(R.id.v_code3).setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // A box that still holds a character loses it to the delete and keeps focus; only
                // an already empty box hands focus back to v_code2.
                if ((v as EditText).text.isEmpty()) findViewById<EditText>(R.id.v_code2).requestFocus()
            }
            false
        }
        findViewById<EditText>(R.id.v_code4).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The last field has no next field to focus, so it only checks completion through
                // notifyIfComplete's four-field check.
                if (s.isNotEmpty()) notifyIfComplete()
                // Clearing the last box reports onInputCleared just as the other boxes do.
                if (s.isEmpty()) onInputListener?.onInputCleared()
            }
        })
        findViewById<EditText>(R.id.v_code4).setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Same rule as the other boxes: only a delete in an empty box moves focus back,
                // here to v_code3.
                if ((v as EditText).text.isEmpty()) findViewById<EditText>(R.id.v_code3).requestFocus()
            }
            false
        }
    }

    /**
     * Joins the trimmed text of the four boxes; blank boxes add nothing, so boxes holding "1", "",
     * "3", "4" give "134".
     */
    fun getCode(): String {
        val code1 = findViewById<EditText>(R.id.v_code1).text.toString().trim()
        val code2 = findViewById<EditText>(R.id.v_code2).text.toString().trim()
        val code3 = findViewById<EditText>(R.id.v_code3).text.toString().trim()
        val code4 = findViewById<EditText>(R.id.v_code4).text.toString()
        return code1 + code2 + code3 + code4.trim()
    }

    /**
     * A box holding only whitespace counts as empty. Because every box's watcher calls this,
     * editing any box while all four are filled reports the code again.
     */
    fun notifyIfComplete(){
        if (findViewById<EditText>(R.id.v_code1).text.toString().trim().isNotEmpty()
            && findViewById<EditText>(R.id.v_code2).text.toString().trim().isNotEmpty()
            && findViewById<EditText>(R.id.v_code3).text.toString().trim().isNotEmpty()
            && findViewById<EditText>(R.id.v_code4).text.toString().trim().isNotEmpty())
            onInputListener?.onCodeComplete(getCode())
    }
}
