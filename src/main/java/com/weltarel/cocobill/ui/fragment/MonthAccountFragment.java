package com.weltarel.cocobill.ui.fragment;

import com.weltarel.cocobill.R;

/** The month's totals by account. */
public class MonthAccountFragment extends BaseMonthFragment {
  public MonthAccountFragment() {
    super(R.layout.fragment_month_account);
  }
}
