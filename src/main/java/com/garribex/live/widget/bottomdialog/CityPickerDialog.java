/*
 * Presents a bottom dialog with two wheels for picking a city and then one of its districts from a
 * list of CityEntity. Each city's districts come from getTwoChildList. Scrolling the city wheel
 * rebuilds the district wheel, and the chosen names are kept in selectedCity and selectedDistrict.
 * Both buttons dismiss the dialog, and the dismiss listener reports the current pair through the
 * abstract onResult. Entered is true only after the confirm button.
 */
package com.garribex.live.widget.bottomdialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.garribex.live.R;
import com.garribex.live.ui.user.entity.CityEntity;
import com.garribex.live.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public abstract class CityPickerDialog extends BaseBottomDialog {

    private List<CityEntity> cities = new ArrayList<>();
    private String selectedCity;
    private String selectedDistrict;
    private List<CityEntity> districts = new ArrayList<>();
    private String[] cityNames;
    private String[] cityIds;
    private String[] districtNames;
    private String[] districtIds;
    /**
     * The buttons set this just before calling dismiss, and the dismiss listener resets it after
     * each report. Any other dismissal therefore reports entered as false.
     */
    private boolean confirmed = false;

    private TextView titleView;

    public CityPickerDialog(Activity activity, List<CityEntity> data, int resId, String selectedCity,
                            String selectedDistrict) {
        super(activity);
        this.cities = data;
        this.selectedCity = selectedCity;
        this.selectedDistrict = selectedDistrict;
        // titleView is only assigned in onInitViews, so the title step below depends on that hook
        // having run during construction.
        setupWheels();
        // A resId of -1 means no title, and the title view keeps the visibility the layout gives
        // it.
        if (resId != -1) {
            titleView.setText(resId);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public abstract void onResult(boolean entered, String area, String location);

    @Override
    public View createRootView() {
        return findViewById(R.id.bottom_dialog_root);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_select_city_district;
    }

    @Override
    public void onPreInit(Object... args) {

    }

    @Override
    public void onInitViews(Object... args) {
        titleView = findViewById(R.id.dialog_title);
    }

    /**
     * 查找城市或者区县所在的索引值：即选区城市列表控件中，应该显示那个城市或者区县
     */
    private int indexOf(String target, String[] array) {
        for (int i = 0; i < array.length; i++) {
            if (target.equals(array[i])) {
                return i;
            }
        }
        // A name that is not found maps to index 0, so the wheel falls back to its first entry.
        // For example, "C" in {"A","B"} gives 0.
        return 0;
    }

    private void setupWheels() {
        // The id and name arrays are filled in list order, so wheel index i always refers to
        // cities.get(i).
        cityIds = new String[cities.size()];
        cityNames = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            cityNames[i] = cities.get(i).getName();
            cityIds[i] = cities.get(i).getId();
        }
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // btn_ok works as the cancel button: it clears confirmed, so the dismiss listener
                // reports entered as false.
                confirmed = false;
                dismiss();
            }
        });

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmed = true;
                dismiss();
            }
        });

        WheelView cityView = findViewById(R.id.selectCity);
        cityView.setAdapter(cityNames);//设置数据源
        int cityIndex = indexOf(selectedCity, cityNames);
        cityView.setCurrentItem(cityIndex);//Item选择的索引值,既设置将要显示的城市或者区县对应的item
        cityView.setCyclic(false);//是否可循环滑动
        cityView.setWordLimit(7);//显示几个字
        cityView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheel, int oldIndex, int index) {
                // index addresses cityNames and cities alike because both were built in the same
                // order.
                selectedCity = cityNames[index];
                districts = cities.get(index).getTwoChildList();
                // The old selectedDistrict is searched for among the new city's districts. If it
                // is not there, the first district is taken.
                updateDistricts();
            }
        });

        // cities must not be empty here. The initial districts come from the preselected city, or
        // from the first city when that name was not found, so both wheels agree before any
        // scroll.
        districts = cities.get(cityIndex).getTwoChildList();
        updateDistricts();

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (confirmed) {
                    onResult(true, selectedCity, selectedDistrict);
                } else {
                    onResult(false, selectedCity, selectedDistrict);
                }
                // The reset makes a later showing of the same dialog start unconfirmed.
                confirmed = false;
            }
        });
    }

    private void updateDistricts() {
        districtIds = new String[districts.size()];
        districtNames = new String[districts.size()];
        for (int i = 0; i < districts.size(); i++) {
            districtNames[i] = districts.get(i).getName();
            districtIds[i] = districts.get(i).getId();
        }

        // With no districts, the wheel gets an empty array and selectedDistrict becomes "". With a
        // null selectedDistrict, the first district (index 0) is chosen.
        int distIndex = 0;
        if (districtNames.length > 0) {
            if (selectedDistrict != null) {
                distIndex = indexOf(selectedDistrict, districtNames);
            }
            selectedDistrict = districtNames[distIndex];
        } else {
            selectedDistrict = "";
        }

        WheelView distView = findViewById(R.id.selectDist);
        distView.setAdapter(districtNames);
        distView.setCurrentItem(distIndex);
        distView.setCyclic(false);//是否可循环滑动
        distView.setWordLimit(7);
        // The listener is replaced on every rebuild. It reads the districtNames field, which
        // always holds the current city's names.
        distView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheel, int oldIndex, int index) {
                selectedDistrict = districtNames[index];
            }
        });
    }
}
