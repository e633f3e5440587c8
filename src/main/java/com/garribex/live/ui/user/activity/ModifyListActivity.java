/*
 * Shows a single-choice list for one profile field, chosen by the integer "status" extra; the
 * value currently held arrives as the "key" extra and is marked in the list. loadOptions maps the
 * status to a title, an options array and the field name sent to the server. Tapping an option
 * submits that one field through UserInfoPresenter.submitProfile. The presenter's success callback
 * finishes the activity, and its error callback shows a toast.
 */
package com.garribex.live.ui.user.activity;

import com.galreren.live.R;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.user.login.UserInfoPresenter;
import com.garribex.live.ui.user.model.UserProfileModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyListActivity extends BaseActivity implements UserInfoPresenter.UserInfoView {

    @BindView(R.id.recycler_view_modify_interest_activity)
    RecyclerView mRecyclerView;

    private UserInfoPresenter presenter;

    /**
     * Each option is compared with this value by equals to mark the selected row; it is null when
     * the extra is missing, and then no row is marked.
     */
    private String extraKey = "";
    /**
     * Holds the server field name set by loadOptions for the current status.
     */
    String fieldKey;
    private int status;


    private void initView() {
        // loadOptions must run first, because options, fieldKey and status are read below and in
        // the click handler.
        loadOptions();
        presenter = new UserInfoPresenter(this, new UserProfileModel());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ModifyListActivity.OptionAdapter adapter = new ModifyListActivity.OptionAdapter(Arrays.asList(options), extraKey);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The tag holds the option text set in convert, so the position argument is not
                // needed.
                String key = (String) view.getTag();
                Map<String, Object> map = new HashMap<>();

                // Status 9 is sent as a flag instead of the option text
                if (status == 9)
                {
                    // For example, the option equal to the compared literal sends 0, and every
                    // other option in that list sends 1.
                    map.put(fieldKey, key.equals("不接受") ? 0 : 1);
                } else
                {
                    map.put(fieldKey, key);
                }

                presenter.submitProfile(map);
            }
        });
    }

    /**
     * Holds the option texts for the current status; it stays null for any status outside 1 to 9,
     * so callers must pass one of those.
     */
    String[] options;


    private void loadOptions()
    {
        extraKey = getIntent().getStringExtra("key");
        // A missing status gives 0, which matches no branch.
        status = getIntent().getIntExtra("status", 0);

        if (status == 1) {
            actionBar.setTitle(R.string.title_modify_list_6);
            options = getResources().getStringArray(R.array.user_professional_list);
            fieldKey = "occupation";
        } else if (status == 2) {
            actionBar.setTitle(R.string.modify_list_text);
            options = getResources().getStringArray(R.array.user_education_list);
            fieldKey = "education";
        } else if (status == 3) {
            actionBar.setTitle(R.string.title_modify_list_8);
            options = getResources().getStringArray(R.array.user_year_list);
            fieldKey = "annualIncome";
        } else if (status == 4) {
            actionBar.setTitle(R.string.title_modify_list_4);
            // Heights run as one label below 150, then 150cm through 200cm in 1cm steps, then one
            // label above 200, for 53 options in total.
            List<String> heights = new ArrayList<>();
            heights.add("150cm以下");
            for (int i = 150; i <= 200; i++) {
                heights.add(i + "cm");
            }
            heights.add("200cm以上");
            options = heights.toArray(new String[heights.size()]);
            fieldKey = "stature";
        } else if (status == 5) {
            actionBar.setTitle(R.string.title_modify_list_7);

            // Weight has the same shape: one label below 40, then 40kg through 100kg, then one
            // label above 100, for 63 options.
            List<String> kg = new ArrayList<>();
            kg.add("40kg以下");
            for (int i = 40; i <= 100; i++) {
                kg.add(i + "kg");
            }
            kg.add("100kg以上");
            options = kg.toArray(new String[kg.size()]);
            fieldKey = "weight";
        } else if (status == 6) {
            actionBar.setTitle(R.string.title_modify_list_3);
            // The figure list depends on the gender held in UserSession's current user info.
            if (UserSession.isFemaleGender(UserSession.getInstance().getUserInfo().getGender())) {
                options = getResources().getStringArray(R.array.user_figure_list);
            } else {
                options = getResources().getStringArray(R.array.user_figure_male_list);
            }
            fieldKey = "figure";
        } else if (status == 7) {
            actionBar.setTitle(R.string.title_modify_list_5);
            options = getResources().getStringArray(R.array.user_nature_list);
            fieldKey = "disposition";
        } else if (status == 8) {
            actionBar.setTitle(R.string.title_modify_list_2);
            options = getResources().getStringArray(R.array.user_emotion_list);
            fieldKey = "affectiveState";
        } else if (status == 9) {
            actionBar.setTitle(R.string.title_modify_list);
            options = getResources().getStringArray(R.array.user_appointment_list);
            fieldKey = "engagement";
        }
    }

    @Override
    public void showMessage(String str) {
        setLoading(false);
        finish();
    }

    @Override
    public void showError(String content) {
        setLoading(false);
        ToastUtils.showFail2(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_list;
    }

    public class OptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private String selectedValue;

        public OptionAdapter(List<String> data, String selectedValue) {
            super(R.layout.item_option, data);
            this.selectedValue = selectedValue;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvLabel, item);

            // Registers the row view for child clicks, which feeds the listener set in initView;
            // the tag set next is what that listener reads.
            addChildClickViewIds(R.id.item_rl_item);
            helper.getView(R.id.item_rl_item).setTag(item);
            // The selection indicator is on only for the row whose text equals the value passed
            // in.
            helper.getView(R.id.iv_select_status).setSelected(item.equals(this.selectedValue));
        }
    }
}
