package com.weltarel.cocobill.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.weltarel.cocobill.R;
import com.weltarel.cocobill.widget.CircleImageView;

/** The month's outcome or income as a pie; its centre names the kind or the chosen row. */
public class MonthChartFragment extends BaseMonthFragment {
  PieChart mChart;
  TextView centerTitle;
  TextView centerMoney;
  LinearLayout layoutCenter;
  ImageView centerImg;
  CircleImageView circleBg;
  ImageView circleImg;
  RelativeLayout layoutCircle;
  TextView title;
  TextView money;
  TextView rankTitle;
  RelativeLayout layoutOther;
  TextView otherMoney;
  RelativeLayout itemType;
  RelativeLayout itemOther;
  LinearLayout layoutTypedata;

  public MonthChartFragment() {
    super(R.layout.fragment_month_chart);
  }

  @Override
  void setOutcome(boolean outcome) {
    super.setOutcome(outcome);
    showCenter(getString(outcome ? R.string.outcome : R.string.income), outcome ? tOutcome : tIncome);
  }

  /** Selects one of the two rows, unselects the other and shows the chosen one in the centre. */
  private void selectRow(boolean type) {
    itemType.setSelected(type);
    itemOther.setSelected(!type);
    showCenter(type ? title.getText() : getString(R.string.other), type ? money : otherMoney);
  }

  private void showCenter(CharSequence name, TextView total) {
    centerTitle.setText(name);
    centerMoney.setText(total.getText());
  }

  @Override
  void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.item_type:
        selectRow(true);
        break;
      case R.id.item_other:
        selectRow(false);
        break;
      default:
        super.onViewClicked(view);
    }
  }
}
