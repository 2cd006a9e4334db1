/*
 * Adds one click target, float_btn, to the shared month screen, and inflates
 * fragment_month_detail.
 */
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

  @Override
  void onViewClicked(View view) {
    if (view.getId() == R.id.float_btn) {
      // Only the shown month resets; the outcome or income choice stays as it was.
      showCurrentMonth();
    } else {
      // layout_data and the outcome switch are handled by the base class.
      super.onViewClicked(view);
    }
  }
}
