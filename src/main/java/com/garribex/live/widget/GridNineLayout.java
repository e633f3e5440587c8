/*
 * Shows up to nine pictures from a PicEntity list in a three-by-three grid, whose nine child cells
 * are inflated by the two-argument constructor. setImages checks the count, lets showImages size
 * and load each used cell, then hides the unused cells. Four pictures use cells 0, 1, 3 and 4, so
 * they form a two-by-two block. setGridNineItemClickListener tags every child with its cell index
 * and routes clicks through onClick, which turns the cell index back into a list position before
 * calling the listener. Only the two-argument constructor sets the grid size and inflates cells;
 * the other two constructors do neither.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.R;
import com.garribex.live.ui.community.entity.PicEntity;

import java.util.List;

public class GridNineLayout extends GridLayout implements View.OnClickListener {
    ItemClickListener itemClickListener;

    public GridNineLayout(Context context) {
        super(context);
    }

    public GridNineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRowCount(3);
        setColumnCount(3);
        LayoutInflater.from(context).inflate(R.layout.view_grid_nine, this, true);
    }

    public GridNineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Skips cell 2 so that list items 0 to 3 land in cells 0, 1, 3 and 4, two per row. The list
     * must hold at least four entries.
     */
    private void showFourImages(List<PicEntity> picEntitys) {
        getChildAt(0).setVisibility(VISIBLE);
        getChildAt(1).setVisibility(VISIBLE);
        getChildAt(3).setVisibility(VISIBLE);
        getChildAt(4).setVisibility(VISIBLE);
        setFourImageItem((QiniuDraweeView) getChildAt(0), 0, picEntitys.get(0).getPic());
        setFourImageItem((QiniuDraweeView) getChildAt(1), 1, picEntitys.get(1).getPic());
        setFourImageItem((QiniuDraweeView) getChildAt(3), 3, picEntitys.get(2).getPic());
        setFourImageItem((QiniuDraweeView) getChildAt(4), 4, picEntitys.get(3).getPic());
    }

    /**
     * For any count but four, item j goes into cell j. With five pictures, for example, cells 0 to
     * 2 fill the first row and cells 3 and 4 start the second. The casts assume every child is a
     * QiniuDraweeView.
     */
    private void showImages(List<PicEntity> picEntitys) {
        int size = picEntitys.size();
        if (size == 4) {
            showFourImages(picEntitys);
        } else {
            for (int j = 0; j < size; j++) {
                getChildAt(j).setVisibility(VISIBLE);
                setItemLayout((QiniuDraweeView) getChildAt(j), j, size);
                ((QiniuDraweeView) getChildAt(j)).setPlazaLiveImageUrl(picEntitys.get(j).getPic());
            }
        }
    }


    /**
     * The multi-picture height ignores picNum: it is a third of the screen width minus two 8-unit
     * gaps and two 10-unit spaces. With a 1080 px screen, 8-unit = 24 and 10-unit = 30, that gives
     * (1080 - 48 - 60) / 3 = 324. The single-picture branch divides by 1, so only the subtractions
     * change its value.
     */
    private int calcItemHeight(int picNum) {
        int height;
        if (picNum == 1) {
            height = (DensityUtils.getScreenWidth(getContext()) - 2 * getResources().getDimensionPixelOffset(R.dimen.public_space_10)) / picNum - 8 * getResources().getDimensionPixelOffset(R.dimen.public_space_10);
        } else {
            height = (DensityUtils.getScreenWidth(getContext()) - 2 * getResources().getDimensionPixelOffset(R.dimen.public_space_8) - 2 * getResources().getDimensionPixelOffset(R.dimen.public_space_10)) / 3;
        }
        return height;
    }

    /**
     * With one picture the width is half of the screen width minus two 10-unit spaces; with 1080
     * and 30 that is (1080 - 60) / 2 = 510. Any other count uses a third of the width minus two
     * 8-unit gaps and two 5-unit spaces.
     */
    private int calcItemWidth(int picNum) {
        int width;
        if (picNum == 1) {
            width = (DensityUtils.getScreenWidth(getContext()) - 2 * getResources().getDimensionPixelOffset(R.dimen.public_space_10)) / picNum / 2;
        } else {
            width = (DensityUtils.getScreenWidth(getContext()) - 2 * getResources().getDimensionPixelOffset(R.dimen.public_space_8) - 2 * getResources().getDimensionPixelOffset(R.dimen.public_space_5)) / 3;
        }
        return width;
    }

    /**
     * Cells 0 and 3 are the left column of the two-by-two block, so only they get right and bottom
     * 8-unit margins. That one margin separates both the columns and the rows, and cells 1 and 4
     * keep zero margins.
     */
    private void setFourImageItem(QiniuDraweeView imageView, int index, String pic) {
        int width = calcItemWidth(4);
        int height = calcItemHeight(4);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(width, height));
        if (index == 0 || index == 3) {
            params.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.public_space_8), getResources().getDimensionPixelSize(R.dimen.public_space_8));
        }
        imageView.setLayoutParams(params);
        imageView.setPlazaLiveImageUrl(pic);
    }

    /**
     * Fresh params replace any earlier ones, so a reused grid does not keep old margins. For
     * example, index 4 of 6 pictures gives 4 % 3 = 1, which means a right margin. Because the
     * index is 3 or more, it also gets a top margin.
     */
    private void setItemLayout(QiniuDraweeView imageView, int index, int picNum) {
        int width = calcItemWidth(picNum);//计算每个Image的width
        int height = calcItemHeight(picNum);//计算每个Image的height

        GridLayout.LayoutParams params = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(width, height));

        int margin_right = 0;
        int margin_top = 0;
        if (picNum > 1) {
            margin_right = (index % 3 == 0 || index % 3 == 1) ? getResources().getDimensionPixelSize(R.dimen.public_space_8) : 0;
        }
        if (picNum >= 3 && index >= 3) {
            margin_top = getResources().getDimensionPixelSize(R.dimen.public_space_8);
        }
        params.setMargins(0, margin_top, margin_right, 0);
        imageView.setLayoutParams(params);
    }

    /**
     * A list that is null, empty or longer than nine hides the whole grid. With four pictures,
     * cells 2, 5, 6, 7 and 8 are hidden. Otherwise cells from size up to 8 are hidden, so three
     * pictures hide cells 3 to 8. Used cells are set visible again on each call.
     */
    public void setImages(List<PicEntity> picEntitys) {
        boolean hasPictures = picEntitys != null && picEntitys.size() > 0 && picEntitys.size() <= 9;
        if (hasPictures) {
            showImages(picEntitys);
            int size = picEntitys.size();
            setVisibility(VISIBLE);
            if (size == 4) {
                int j = 8;
                while (j > 5) {
                    getChildAt(j).setVisibility(GONE);
                    j--;
                }
                getChildAt(5).setVisibility(GONE);
                getChildAt(2).setVisibility(GONE);
            } else {
                for (int j = 8; j >= size; j--) {
                    getChildAt(j).setVisibility(GONE);
                }
            }
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The tag is the cell index set in setGridNineItemClickListener. Cell 2 is gone in the
            // four-picture layout, where cells 3 and 4 become positions 2 and 3. Cell 2 is also
            // gone with one or two pictures, but then no cell above 2 is visible to be clicked.
            int position = (int) view.getTag();
            if (getChildAt(2).getVisibility() == GONE) {
                if (position > 2) {
                    position = position - 1;
                }
            }
            itemClickListener.onItemClick(view, position);
        }
    }

    /**
     * Tags and listeners are only set on children that exist when this runs, so it must follow
     * inflation.
     */
    public void setGridNineItemClickListener(ItemClickListener itemClickListener) {
        for (int i = 0; i < this.getChildCount(); i++) {
            this.getChildAt(i).setTag(i);
            this.getChildAt(i).setOnClickListener(this);
        }
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
