/*
 * Sets the activity_main layout and gives its ViewPager a FragmentPagerAdapter that builds the
 * month fragments on request.
 */
package com.weltarel.cocobill.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.weltarel.cocobill.R;
import com.weltarel.cocobill.ui.fragment.MonthAccountFragment;
import com.weltarel.cocobill.ui.fragment.MonthChartFragment;
import com.weltarel.cocobill.ui.fragment.MonthDetailFragment;

/** The launcher: the month's detail, chart and account screens, paged in that order. */
public class MainActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ViewPager pager = (ViewPager) findViewById(R.id.pager);
    pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        // Any position other than 0 or 1 gets the account screen, and getCount keeps positions
        // within 0 to 2.
        return position == 0 ? new MonthDetailFragment()
            : position == 1 ? new MonthChartFragment() : new MonthAccountFragment();
      }

      @Override
      public int getCount() {
        // Adding a fourth screen means raising this count and adding a branch in getItem.
        return 3;
      }
    });
  }
}
