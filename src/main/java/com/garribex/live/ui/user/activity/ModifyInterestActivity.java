/*
 * Shows six interest categories, parsed from the embedded categoriesJson, each as a titled
 * 4-column grid of toggleable tags, and submits the chosen tags as the "hobbies" profile field. On
 * create, categories passed in the "data" extra are matched by category name and tag title to mark
 * tags as selected. Tag adapters share the tag objects held by the category adapter, so every
 * toggle is visible in categoryAdapter.getData() when the complete action builds the submission.
 * The presenter's success callback finishes the activity, and its error callback shows a toast.
 */
package com.garribex.live.ui.user.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.widget.actionbar.ActionBarAction;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.ui.user.entity.ModifyInterestEntity;
import com.garribex.live.ui.user.entity.ModifyInterestListEntity;
import com.garribex.live.ui.user.login.UserInfoPresenter;
import com.garribex.live.ui.user.model.UserProfileModel;
import com.garribex.lib.utils.DensityUtils;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * interest
 */
public class ModifyInterestActivity extends BaseActivity implements UserInfoPresenter.UserInfoView {

    @BindView(R.id.recycler_view_modify_interest_activity)
    RecyclerView mRecyclerView;

    /**
     * Holds the categories chosen earlier, each with tags in its list; it is never null after
     * loadSelectedInterests, which falls back to an empty list.
     */
    List<ModifyInterestEntity> selectedInterests;

    private ModifyInterestActivity.InterestCategoryAdapter categoryAdapter;
    private UserInfoPresenter presenter;

    /**
     * Holds six categories with 12, 12, 12, 8, 8 and 12 tags. Each category gives a name, a list
     * of tag titles and four #RRGGBB colors, which convert passes to Color.parseColor, so a
     * malformed color string would throw there.
     */
    private String categoriesJson = "[\n" +
            "    {\n" +
            "        \"name\":\"运动\",\n" +
            "        \"list\":[\n" +
            "            {\"title\":\"跑步\"},\n" +
            "            {\"title\":\"球类\"},\n" +
            "            {\"title\":\"游泳\"},\n" +
            "            {\"title\":\"武术\"},\n" +
            "            {\"title\":\"爬山\"},\n" +
            "            {\"title\":\"滑冰\"},\n" +
            "            {\"title\":\"钓鱼\"},\n" +
            "            {\"title\":\"麻将\"},\n" +
            "            {\"title\":\"王者\"},\n" +
            "            {\"title\":\"吃鸡\"},\n" +
            "            {\"title\":\"健美操\"},\n" +
            "            {\"title\":\"自行车\"}\n" +
            "        ],\n" +
            "        \"normalBgColor\":\"#FFFFFF\",\n" +
            "        \"normalTextColor\":\"#BBBBBB\",\n" +
            "        \"selectTextColor\":\"#78BB92\",\n" +
            "        \"selectBgColor\":\"#E9F7EE\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\":\"美食\",\n" +
            "        \"list\":[\n" +
            "            {\"title\":\"炒菜\"},\n" +
            "            {\"title\":\"凉菜\"},\n" +
            "            {\"title\":\"烧烤\"},\n" +
            "            {\"title\":\"炸串\"},\n" +
            "            {\"title\":\"卤味\"},\n" +
            "            {\"title\":\"速食\"},\n" +
            "            {\"title\":\"火锅\"},\n" +
            "            {\"title\":\"快餐\"},\n" +
            "            {\"title\": \"西餐\"},\n" +
            "            {\"title\":\"甜点\"},\n" +
            "            {\"title\":\"烘焙\"},\n" +
            "            {\"title\":\"沙拉\"}\n" +
            "        ],\n" +
            "        \"normalBgColor\":\"#FFFFFF\",\n" +
            "        \"normalTextColor\":\"#BBBBBB\",\n" +
            "        \"selectTextColor\":\"#F27E6D\",\n" +
            "        \"selectBgColor\":\"#FFE4E0\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\":\"音乐\",\n" +
            "        \"list\":[\n" +
            "            {\"title\":\"说唱\"},\n" +
            "            {\"title\":\"古风\"},\n" +
            "            {\"title\":\"民谣\"},\n" +
            "            {\"title\":\"喊麦\"},\n" +
            "            {\"title\":\"影视\"},\n" +
            "            {\"title\":\"动漫\"},\n" +
            "            {\"title\":\"日语歌\"},\n" +
            "            {\"title\":\"英语歌\"},\n" +
            "            {\"title\":\"流行歌曲\"},\n" +
            "            {\"title\":\"原创曲目\"},\n" +
            "            {\"title\":\"网络曲目\"},\n" +
            "            {\"title\":\"经典曲目\"}\n" +
            "        ],\n" +
            "        \"normalBgColor\":\"#FFFFFF\",\n" +
            "        \"normalTextColor\":\"#BBBBBB\",\n" +
            "        \"selectTextColor\":\"#AB8FE5\",\n" +
            "        \"selectBgColor\":\"#F1EAFF\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\":\"旅行\",\n" +
            "        \"list\":[\n" +
            "            {\"title\":\"国外游\"},\n" +
            "            {\"title\":\"国内游\"},\n" +
            "            {\"title\":\"周边游\"},\n" +
            "            {\"title\":\"自驾游\"},\n" +
            "            {\"title\":\"穷游\"},\n" +
            "            {\"title\":\"跟团游\"},\n" +
            "            {\"title\":\"邮轮游\"},\n" +
            "            {\"title\":\"自由行\"}\n" +
            "        ],\n" +
            "        \"normalBgColor\":\"#FFFFFF\",\n" +
            "        \"normalTextColor\":\"#BBBBBB\",\n" +
            "        \"selectTextColor\":\"#8BBDEB\",\n" +
            "        \"selectBgColor\":\"#DAEDFF\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\":\"电影\",\n" +
            "        \"list\":[\n" +
            "            {\"title\":\"爱情片\"},\n" +
            "            {\"title\":\"喜剧片\"},\n" +
            "            {\"title\":\"恐怖片\"},\n" +
            "            {\"title\":\"惊悚片\"},\n" +
            "            {\"title\":\"悬疑片\"},\n" +
            "            {\"title\":\"科幻片\"},\n" +
            "            {\"title\":\"纪录片\"},\n" +
            "            {\"title\":\"文艺片\"}\n" +
            "        ],\n" +
            "        \"normalBgColor\":\"#FFFFFF\",\n" +
            "        \"normalTextColor\":\"#BBBBBB\",\n" +
            "        \"selectTextColor\":\"#F5A622\",\n" +
            "        \"selectBgColor\":\"#FFEED2\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\":\"书籍\",\n" +
            "        \"list\":[\n" +
            "            {\"title\":\"小说\"},\n" +
            "            {\"title\":\"文学\"},\n" +
            "            {\"title\":\"两性\"},\n" +
            "            {\"title\":\"军事\"},\n" +
            "            {\"title\":\"家居\"},\n" +
            "            {\"title\":\"时尚\"},\n" +
            "            {\"title\":\"传记\"},\n" +
            "            {\"title\":\"艺术\"},\n" +
            "            {\"title\":\"管理\"},\n" +
            "            {\"title\":\"经济\"},\n" +
            "            {\"title\":\"法律\"},\n" +
            "            {\"title\": \"哲学\"}\n" +
            "        ],\n" +
            "        \"normalBgColor\":\"#FFFFFF\",\n" +
            "        \"normalTextColor\":\"#BBBBBB\",\n" +
            "        \"selectTextColor\":\"#CBA48A\",\n" +
            "        \"selectBgColor\":\"#F5E8DF\"\n" +
            "    }\n" +
            "]";

    private void loadSelectedInterests()
    {
        // Opened without the extra (by intent), nothing was chosen before.
        selectedInterests = (List) getIntent().getSerializableExtra("data");
        // The cast is unchecked, so the extra must be a List of ModifyInterestEntity or the
        // matching loops in initView fail with ClassCastException.
        if (selectedInterests == null) selectedInterests = new ArrayList<>();
    }

    private void initView()
    {
        loadSelectedInterests();

        actionBar.setTitle(R.string.title_modify_interest);

        // The right-hand action, labeled with R.string.complete, submits the current selection.
        actionBar.addRightAction(new ActionBarAction() {
            @Override
            public int getTitleRes() {
                return R.string.complete;
            }

            @Override
            public void onClick2(View v) {
                Map<String, Object> map = new HashMap<>();

                // Serializing and reparsing produces new category and tag objects; on-screen
                // toggles are already in getData() because each tag adapter wraps its category's
                // own tag list.
                List<ModifyInterestEntity> categories = JSON.parseArray(JSON.toJSONString(categoryAdapter.getData()), ModifyInterestEntity.class);

                // Keep only the selected tags of every category
                for (int k = 0; k < categories.size(); k++) {
                    ModifyInterestEntity category = categories.get(k);
                    List<ModifyInterestListEntity> list = new ArrayList<>();
                    List<ModifyInterestListEntity> tags = category.getList();
                    // For example, a category with 12 tags, 2 of them selected, ends with a list
                    // of just those 2; a category with none selected stays in the payload with an
                    // empty list.
                    for (int m = 0; m < tags.size(); m++) {
                        if (tags.get(m).isSelected()) {
                            list.add(tags.get(m));
                        }
                    }
                    // This rewrites copied category objects, so the adapter's own categories and
                    // their tag lists stay intact.
                    tags.clear();
                    category.setList(list);
                    categories.set(k, category);
                }

                // The whole filtered array, every category included, is sent as one JSON string
                // under "hobbies".
                map.put("hobbies", JSON.toJSONString(categories));
                presenter.submitProfile(map);
            }

            @Override
            public int getTextColor() {
                return R.color.c_ff582d;
            }
        });

        // This is a fresh parse on each initView, so selection marks come only from
        // selectedInterests.
        List<ModifyInterestEntity> categories = JSON.parseArray(categoriesJson, ModifyInterestEntity.class);

        // Mark the tags that were selected before
        if (selectedInterests.size() > 0)
        {
            for (ModifyInterestEntity categoryEntity : categories)
            {
                for (ModifyInterestEntity interestEntity : selectedInterests)
                {
                    // Category names and tag titles are compared with equals on the stored
                    // entity's values, so a stored entry with a null name or title throws here.
                    if (interestEntity.getName().equals(categoryEntity.getName()))
                    {
                        List<ModifyInterestListEntity> selectedItems = interestEntity.getList();

                        for (ModifyInterestListEntity item : categoryEntity.getList())
                        {
                            for (ModifyInterestListEntity selectedItem : selectedItems)
                            {
                                if (selectedItem.getTitle().equals(item.getTitle()))
                                {
                                    // The stored flag is copied rather than forced to true, so a
                                    // stored tag marked unselected stays unselected, and a title
                                    // absent from the stored list keeps its parsed state.
                                    item.setSelected(selectedItem.isSelected());
                                }
                            }
                        }
                    }
                }
            }
        }

        // The presenter is created before any tap can reach the complete action, which is its only
        // caller in this class.
        presenter = new UserInfoPresenter(this, new UserProfileModel());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same list objects that were marked above.
        categoryAdapter = new ModifyInterestActivity.InterestCategoryAdapter(categories);
        mRecyclerView.setAdapter(categoryAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_interest;
    }

    @Override
    public void showMessage(String str) {
        // This is the presenter's success callback; unlike the ID card and phone screens, no
        // result is set for the caller.
        setLoading(false);
        finish();
    }

    @Override
    public void showError(String content) {
        // The presenter's error text is shown as a toast, and the screen stays open for another
        // try.
        setLoading(false);
        ToastUtils.showFail2(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }


    /**
     * Binds one category row: its name label and a nested grid of its tags.
     */
    public class InterestCategoryAdapter extends BaseQuickAdapter<ModifyInterestEntity, BaseViewHolder>
    {
        public InterestCategoryAdapter(List<ModifyInterestEntity> data) {
            super(R.layout.item_interest_category, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ModifyInterestEntity item) {
            helper.setText(R.id.tvLabel, item.getName());

            // A new 4-column grid manager and tag adapter are created every time a row is bound,
            // so a recycled row never keeps the previous category's adapter.
            GridLayoutManager layoutManager = new GridLayoutManager(ModifyInterestActivity.this, 4);

            RecyclerView recyclerView = helper.getView(R.id.recyclerView_2);

            recyclerView.setLayoutManager(layoutManager);

            // The tag adapter wraps the category's own tag list, which is what lets tag clicks
            // reach categoryAdapter.getData().
            ModifyInterestActivity.InterestTagAdapter tagAdapter = new ModifyInterestActivity.InterestTagAdapter(item.getList());
            // All four colors have to be set before binding, because an unset int stays 0, which
            // is a fully transparent color.
            tagAdapter.setNormalBgColor(Color.parseColor(item.getNormalBgColor()));
            tagAdapter.setNormalTextColor(Color.parseColor(item.getNormalTextColor()));
            tagAdapter.setSelectBgColor(Color.parseColor(item.getSelectBgColor()));
            tagAdapter.setSelectTextColor(Color.parseColor(item.getSelectTextColor()));

            recyclerView.setAdapter(tagAdapter);
        }
    }

    /**
     * Renders tags as rounded labels colored by the four per-category colors, and toggles a tag's
     * selected flag on click.
     */
    public class InterestTagAdapter extends BaseQuickAdapter<ModifyInterestListEntity, BaseViewHolder>
    {

        /**
         * These are the fill and text colors for unselected (normal) and selected tags, as ARGB
         * ints from Color.parseColor.
         */
        private int normalBgColor;
        private int normalTextColor;
        private int selectBgColor;
        private int selectTextColor;


        public InterestTagAdapter(List<ModifyInterestListEntity> data) {
            super(R.layout.item_interest_tag, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ModifyInterestListEntity item) {

            TextView textView = helper.getView(R.id.tvLabel);
            View view = helper.getView(R.id.item_rl_item);

            helper.setText(R.id.tvLabel, item.getTitle());

            // Selected tags use the select fill with a stroke width of 0 in color line1;
            // unselected ones use the normal fill with a 1px stroke in c_bbbbbb.
            if (item.isSelected()) {
                view.setBackground(createTagBackground(getSelectBgColor(), ContextCompat.getColor(ModifyInterestActivity.this, R.color.line1), 0));
                textView.setTextColor(getSelectTextColor());
            } else {
                view.setBackground(createTagBackground(getNormalBgColor(), ContextCompat.getColor(ModifyInterestActivity.this, R.color.c_bbbbbb), 1));
                textView.setTextColor(getNormalTextColor());
            }

            // The listener captures this bind's item, so a rebind of the same view replaces it
            // with the new item.
            helper.getView(R.id.item_rl_item).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    additemClick(item, v);
                }
            });
        }

        private void additemClick(ModifyInterestListEntity entity, View view)
        {
            // The flag is flipped on the shared entity, then the whole grid is redrawn so the new
            // colors appear.
            entity.setSelected(!entity.isSelected());
            notifyDataSetChanged();
        }

        public int getNormalBgColor() {
            return normalBgColor;
        }

        public int getNormalTextColor() {
            return normalTextColor;
        }

        public int getSelectBgColor() {
            return selectBgColor;
        }

        public int getSelectTextColor() {
            return selectTextColor;
        }

        public void setNormalBgColor(int normalBgColor) {
            this.normalBgColor = normalBgColor;
        }

        public void setNormalTextColor(int normalTextColor) {
            this.normalTextColor = normalTextColor;
        }

        public void setSelectBgColor(int selectBgColor) {
            this.selectBgColor = selectBgColor;
        }

        public void setSelectTextColor(int selectTextColor) {
            this.selectTextColor = selectTextColor;
        }
    }

    /**
     * Builds a rectangle with the given fill and a stroke whose width is taken in raw pixels, not
     * dp.
     */
    public static GradientDrawable createTagBackground(int fillColor, int strokeColor, int strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(fillColor);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        // 35dp is converted to pixels; GradientDrawable limits the radius to half the smaller
        // side, so a tag up to 70dp tall gets fully rounded ends.
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(LiveApplication.getInstance(), 35.0F));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        return gradientDrawable;
    }
}
