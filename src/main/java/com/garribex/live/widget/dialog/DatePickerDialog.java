/*
 * Presents a bottom-sheet date picker with year, month and day wheels that never offer a date
 * after today and, unless open-ended, never one before the starting date. onPreInit stores the
 * starting date, which is also the first selection, and builds the year list. onInitViews binds
 * the year wheel and then builds months before days, because the day range reads the month list.
 * Turning the year wheel rebuilds months and days, turning the month wheel rebuilds days, and
 * onDismissed hands the current values to onDateSelected with whether confirm closed the dialog.
 */
package com.garribex.live.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.garribex.live.R;
import com.garribex.live.widget.bottomdialog.BaseBottomDialog;
import com.garribex.live.widget.wheel.WheelView;

import java.util.Calendar;

/**
 * 日期选择器
 */
public abstract class DatePickerDialog extends BaseBottomDialog {

	private WheelView yearWheel;
	private TextView titleView;
	private int[] years;
	/**
	 * The selected values start as placeholders that onPreInit overwrites with the starting date.
	 */
	private int selectedYear = 2013;
	private String[] yearLabels;
	private int[] months;
	private int selectedMonth = 8;
	private String[] monthLabels;
	private int[] days;
	private int selectedDay = 1;
	private String[] dayLabels;
	/**
	 * Lower bound used only when openEnded is false, set in onPreInit to the same values as the
	 * first selection.
	 */
	private int startYear;
	private int startMonth;
	private int startDay;
	/**
	 * Set by the confirm and cancel buttons just before dismiss, and read by onDismissed.
	 */
	private boolean confirmed = false;
	/**
	 * When true the year list starts at baseYear and no month or day lower bound applies.
	 */
	private boolean openEnded = false;
	private int baseYear = 2014;

	public DatePickerDialog(Activity context, int startYear,
			int startMonth, int startDay, boolean openEnded, int baseYear, int titleResId) {
		super(context, startYear, startMonth, startDay, openEnded, baseYear);
		onPreInit(startYear, startMonth, startDay, openEnded, baseYear);
		// titleView is assigned only in onInitViews, so that must have run before this point; -1
		// leaves the title as the layout has it.
		if (titleResId != -1) {
			titleView.setText(titleResId);
			titleView.setVisibility(View.VISIBLE);
		}
	}

	// 返回第一个匹配项的下标，找不到时返回中间位置
	private int indexOf(int n, int[] list) {
		for (int i = 0; i < list.length; i++) {
			if (n == list[i]) {
				return i;
			}
		}
		// For example a remembered day 31 looked up in a 30-entry list lands on index 15, the 16th
		// day.
		return list.length / 2;
	}

	private void populateYears() {
		Calendar calendar = (Calendar) Calendar.getInstance().clone();
		if (openEnded) {
			// Years run from baseYear to the current year inclusive, so a current year two past
			// baseYear gives 3 entries.
			int size = calendar.get(Calendar.YEAR) - baseYear + 1;
			years = new int[size];
			yearLabels = new String[size];
			for (int i = 0; i < size; i++) {
				years[i] = baseYear + i;
				yearLabels[i] = years[i] + "年";
			}
		} else {
			int currentYear = calendar.get(Calendar.YEAR);
			// Same scheme from startYear, so a startYear of last year gives 2 entries.
			int size = currentYear - startYear + 1;
			years = new int[size];
			yearLabels = new String[size];
			for (int i = 0; i < size; i++) {
				if (startYear + i <= currentYear) {
					years[i] = startYear + i;
					yearLabels[i] = years[i] + "年";
				}
			}
		}
	}

	private void populateDays(int year, int month) {
		Calendar cal = (Calendar) Calendar.getInstance().clone();
		cal.set(Calendar.YEAR, year);
		// Calendar.MONTH is zero-based while this class keeps months as 1 to 12, hence minus one
		// here and plus one for the current month.
		cal.set(Calendar.MONTH, month - 1);
		Calendar currentCal = (Calendar) Calendar.getInstance().clone();
		int currentYear = currentCal.get(Calendar.YEAR);
		int currentMonth = currentCal.get(Calendar.MONTH) + 1;
		int currentDay = currentCal.get(Calendar.DAY_OF_MONTH);
		if (openEnded) {
			// The current month ends at today and any other at its own length, e.g. 29 for a
			// leap-year February.
			int maxDay = currentYear == year && currentMonth == month ? currentDay : cal.getActualMaximum(Calendar.DATE);
			fillDays(maxDay);
		} else {
			// 仅当被选择年份/月份为限制年份/月份时需要做特殊处理
			if (year == startYear && month == startMonth) { // 被选择的年份等于限制年份，被选择的月份等于限制月份
				final int size;
				// This reads months, so populateMonths must run before populateDays. In a past year
				// or with several months on offer, the list runs from startDay to month end: start 20
				// in a 31-day month gives 12 entries. Otherwise it ends at today.
				if (currentYear > startYear || months.length > 1) {
					size = cal.getActualMaximum(Calendar.DATE) - startDay + 1;
				} else {
					size = currentDay - startDay + 1;
				}
				days = new int[size];
				dayLabels = new String[size];
				// Entries start at startDay, so index 0 is the earliest allowed day; days below 10
				// get a leading zero, 5 becomes 05日.
				for (int i = 0; i < size; i++) {
					days[i] = startDay + i;
					int cur = startDay + i;
					if(cur<10){
						dayLabels[i] = "0"+cur+"日";
					} else {
						dayLabels[i] = cur+"日";
					}
				}
			} else if (currentYear == year && currentMonth == month) {
				fillDays(currentDay);
			} else {
				fillDays(cal.getActualMaximum(Calendar.DATE));
			}
		}

		// The day wheel is re-bound on every rebuild and returns to selectedDay if that day is
		// still listed.
		WheelView wv = (WheelView) findViewById(R.id.wheel_picker_day);
		wv.setAdapter(dayLabels);
		wv.setCurrentItem(indexOf(selectedDay, days));
		wv.setCyclic(false);
		wv.addChangingListener((wheel, oldValue, newValue) -> onDayChanged(wheel, oldValue, newValue));
	}

	private void populateMonths(int year) {
		Calendar calendar = (Calendar) Calendar.getInstance().clone();
		int currentYear = calendar.get(Calendar.YEAR);
		int currentMonth = calendar.get(Calendar.MONTH) + 1;
		if (openEnded) {
			// Open-ended: the current year offers months up to the current one, every other year
			// all 12.
			int size = currentYear != year ? 12 : currentMonth;
			fillMonths(size);
		} else {
			if (startYear == year) {
				int size;
				if (currentYear > startYear) {
					// Start year already past: startMonth to December, e.g. startMonth 8 gives 5
					// entries; otherwise up to the current month, start 3 and current 5 giving 3.
					size = 13 - startMonth;
				} else {
					size = currentMonth - startMonth + 1;
				}
				months = new int[size];
				monthLabels = new String[size];
				for (int i = 0; i < size; i++) {
					months[i] = startMonth + i;
					int cur = startMonth + i;
					if(cur<10){
						monthLabels[i] = "0"+cur+"月";
					}else{
						monthLabels[i] = cur+"月";
					}
				}
			} else if (currentYear == year) {
				fillMonths(currentMonth);
			} else {
				fillMonths(12);
			}
		}

		WheelView wv = (WheelView) findViewById(R.id.wheel_picker_month);
		wv.setAdapter(monthLabels);
		// A month missing after a year change, such as a later month in the current year, falls
		// back to the middle entry.
		wv.setCurrentItem(indexOf(selectedMonth, months));
		wv.setCyclic(false);
		wv.addChangingListener((wheel, oldValue, newValue) -> onMonthChanged(wheel, oldValue, newValue));
	}


	private void onDayChanged(WheelView wheel, int oldValue, int newValue) {
		selectedDay = days[newValue];
	}


	private void onMonthChanged(WheelView wheel, int oldValue, int newValue) {
		// A new month can change its length and, at the bounds, its first or last day, so the day
		// list is rebuilt.
		selectedMonth = months[newValue];
		populateDays(selectedYear, selectedMonth);
	}

	private void onCancelClick(View view) {
		// Cancel clears the flag so an earlier confirm is not reported again.
		confirmed = false;
		dismiss();
	}
	

	private void onConfirmClick(View view) {
		confirmed = true;
		dismiss();
	}

	public abstract void onDateSelected(boolean confirmed, int selectedYear, int selectedMonth, int selectedDay);


	private void onYearChanged(WheelView wheel, int oldValue, int newValue) {
		selectedYear = years[newValue];
		// Months go before days because the day range in the start month depends on how many
		// months the new year offers.
		populateMonths(selectedYear);
		populateDays(selectedYear, selectedMonth);
	}

	private void onDismissed(DialogInterface dialogInterface) {
		if (confirmed) {
			onDateSelected(true, selectedYear, selectedMonth, selectedDay);
		} else {
			onDateSelected(false, selectedYear, selectedMonth, selectedDay);
		}
	}

	/**
	 * Fills 1 to size with zero-padded labels; 30 gives 01日 to 30日.
	 */
	private void fillDays(int size) {
		days = new int[size];
		dayLabels = new String[size];
		for (int i = 0; i < size; i++) {
			days[i] = i + 1;
			int cur = i+1;
			if(cur<10){
				dayLabels[i] = "0"+cur+"日";
			}else{
				dayLabels[i] = cur+"日";
			}
		}
	}

	private void fillMonths(int size) {
		months = new int[size];
		monthLabels = new String[size];
		for (int i = 0; i < size; i++) {
			months[i] = i + 1;
			int cur = i+1;
			if(cur<10){
				monthLabels[i] = "0"+cur+"月";
			}else{
				monthLabels[i] = cur+"月";
			}
		}
	}

	@Override
	public View createRootView() {
		return findViewById(R.id.wheel_picker_root);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.widget_datepicker;
	}

	@Override
	public void onPreInit(Object... args) {
		try {
			// args are year, month, day, then optional openEnded and baseYear; absent optional
			// ones keep the field defaults.
			selectedYear = (Integer) args[0];
			selectedMonth = (Integer) args[1];
			selectedDay = (Integer) args[2];
			startYear = (Integer) args[0];
			startMonth = (Integer) args[1];
			startDay = (Integer) args[2];
			if(args.length > 3) {
				openEnded = (Boolean) args[3];
			}
			if (args.length > 4) {
				baseYear = (Integer) args[4];
			}
			populateYears();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onInitViews(Object... args) {
		titleView = (TextView) findViewById(R.id.wheel_datetime_title);
		findViewById(R.id.wheel_datetime_cancel).setOnClickListener(view -> onCancelClick(view));
		findViewById(R.id.wheel_datetime_confirm).setOnClickListener(view -> onConfirmClick(view));
		yearWheel = (WheelView) findViewById(R.id.wheel_picker_year);
		yearWheel.setAdapter(yearLabels);
		// years comes from onPreInit, which must have run first.
		int yearIndex = indexOf(selectedYear, years);
		yearWheel.setCurrentItem(yearIndex);
		yearWheel.setCyclic(false);
		yearWheel.addChangingListener((wheel, oldValue, newValue) -> onYearChanged(wheel, oldValue, newValue));
		populateMonths(selectedYear);
		populateDays(selectedYear, selectedMonth);
		// Every dismissal, by button or otherwise, reports through onDismissed.
		setOnDismissListener(dialogInterface -> onDismissed(dialogInterface));
	}
}
