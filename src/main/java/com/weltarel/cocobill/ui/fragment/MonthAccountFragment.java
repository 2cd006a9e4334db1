package com.weltarel.cocobill.ui.fragment;

import android.view.View;

import com.weltarel.cocobill.R;

/** The month's totals by account. */
public class MonthAccountFragment extends BaseMonthFragment {
  public MonthAccountFragment() {
    super(R.layout.fragment_month_account);
  }

  void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layout_data:
        pickMonth();
        break;
      case R.id.top_ll_out:
        setOutcome(!tOutcome.isSelected());
        break;
    }
  }
}
