package com.weltarel.cocobill.ui.fragment;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;

import com.weltarel.cocobill.R;

/** The month's bills, with a button back to the current month. */
public class MonthDetailFragment extends BaseMonthFragment {
  LinearLayout layoutOutin;
  FloatingActionButton floatBtn;

  public MonthDetailFragment() {
    super(R.layout.fragment_month_detail);
  }

  void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layout_data:
        pickMonth();
        break;
      case R.id.top_ll_out:
        setOutcome(!tOutcome.isSelected());
        break;
      case R.id.float_btn:
        showCurrentMonth();
        break;
    }
  }
}
