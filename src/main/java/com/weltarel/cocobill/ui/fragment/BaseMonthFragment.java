package com.weltarel.cocobill.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltarel.cocobill.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * What the three month screens share: the views every binding sets, the shown month and the
 * switch between outcome and income, with the clicks that reach them.
 */
public abstract class BaseMonthFragment extends Fragment {
  TextView dataYear;
  TextView dataMonth;
  LinearLayout layoutData;
  TextView tOutcome;
  TextView tIncome;
  RecyclerView rvList;
  SwipeRefreshLayout swipe;

  private final int layout;
  private Unbinder unbinder;

  BaseMonthFragment(int layout) {
    this.layout = layout;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(layout, container, false);
    unbinder = ButterKnife.bind(this, view);
    showCurrentMonth();
    setOutcome(true);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /** Choosing the month, and switching by top_ll_out or, on the chart, layout_center. */
  void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layout_data:
        pickMonth();
        break;
      case R.id.top_ll_out:
      case R.id.layout_center:
        setOutcome(!tOutcome.isSelected());
        break;
    }
  }

  /** Opens a date picker at the shown year and month; the picked date's month is then shown. */
  private void pickMonth() {
    new DatePickerDialog(getContext(), (picker, year, month, day) -> showMonth(year, month),
        Integer.parseInt(dataYear.getText().toString()),
        Integer.parseInt(dataMonth.getText().toString()) - 1, 1).show();
  }

  void showCurrentMonth() {
    Calendar now = Calendar.getInstance();
    showMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH));
  }

  /** Shows the year and the month, given from 0 as Calendar counts it, as two digits from 01. */
  private void showMonth(int year, int month) {
    dataYear.setText(String.valueOf(year));
    dataMonth.setText(String.format(Locale.US, "%02d", month + 1));
  }

  /** Selects outcome or income; exactly one of the two is selected. */
  void setOutcome(boolean outcome) {
    tOutcome.setSelected(outcome);
    tIncome.setSelected(!outcome);
  }
}
