/*
 * Inflates a fixed six-cell image layout into this ConstraintLayout and passes clicks on its
 * children to a listener, along with a cell position. Every constructor inflates the layout, so
 * the children exist before a listener is set.
 */
package com.garribex.live.ui.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garribex.live.R;

/**
 * 自定义图片布局 六宫格布局
 */
public class SixAlienImgView extends ConstraintLayout implements View.OnClickListener
{


    private void initView()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_six_alien_img_view, this, true);
    }

    /**
     * 多参数的构造方法
     *
     * @param context      上下文
     * @param attrs        属性集
     * @param defStyleAttr 默认样式
     */
    public SixAlienImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 含有属性集的构造方法
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    public SixAlienImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 无属性集的构造方法
     *
     * @param context 上下文
     */
    public SixAlienImgView(Context context) {
        // This constructor calls initView, so the view starts with the six-cell children.
        super(context);
        initView();
    }

    /**
     * Stays null until setSixAlineItemClickListener is called, and clicks are ignored until then.
     */
    OnItemClickListener listener;

    public interface OnItemClickListener
    {
        void onItemClick(View view, int i);
    }

    /**
     * Tags each current child with its index and routes its clicks to onClick. Children added
     * after this call get no tag or click handling.
     */
    public void setSixAlineItemClickListener(OnItemClickListener onItemClickListener)
    {
        for (int i = 0; i < getChildCount(); i++)
        {
            getChildAt(i).setTag(i);
            getChildAt(i).setOnClickListener(this);
        }

        listener = onItemClickListener;
    }

    @Override
    public void onClick(View view)
    {
        if (listener != null)
        {
            int position = (int) view.getTag();

            // When child 2 is hidden, later cells shift down one so the position counts only
            // visible cells. For example, tapping child 3 then reports position 2.
            if (getChildAt(2).getVisibility() == GONE && position > 2)
            {
                position -= 1;
            }

            listener.onItemClick(view, position);
        }
    }
}
