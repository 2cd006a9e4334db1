/*
 * Drives the three month screens inside a running MainActivity under Robolectric, reading their
 * bound view fields directly from the same package. Before each test, start builds the activity
 * and takes the detail and chart fragments from its fragment manager. Clicks run through
 * performClick and then idle the main looper. The tests cover binding counts, the shown month, the
 * outcome and income switch, the chart's centre, unbinding on view loss and ButterKnife's
 * failures.
 */
package com.weltarel.cocobill.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltarel.cocobill.R;
import com.weltarel.cocobill.ui.activity.MainActivity;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MonthScreensTest {
  private MainActivity activity;
  private MonthDetailFragment detail;
  private MonthChartFragment chart;

  @Before
  public void start() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    detail = screen(MonthDetailFragment.class);
    chart = screen(MonthChartFragment.class);
  }

  /**
   * Returns the first attached fragment of the given class, or fails the test if there is none.
   */
  private <T> T screen(Class<T> kind) {
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (kind.isInstance(fragment)) return kind.cast(fragment);
    }
    throw new AssertionError(kind + " not shown");
  }

  /** Pages to the account screen, which the pager makes only then. */
  private MonthAccountFragment account() {
    ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2, false);
    // Lets the pager's fragment transaction run before the lookup.
    idle();
    return screen(MonthAccountFragment.class);
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Idling after each click runs whatever was posted to the main looper, so a following click is
   * handled; aQuickSecondClickIsSwallowed shows the outcome when it is skipped.
   */
  private static void click(View view) {
    view.performClick();
    idle();
  }

  private static void assertShows(BaseMonthFragment screen, String year, String month) {
    assertEquals(year, screen.dataYear.getText().toString());
    assertEquals(month, screen.dataMonth.getText().toString());
  }

  private static void assertOutcome(BaseMonthFragment screen, boolean outcome) {
    assertEquals(outcome, screen.tOutcome.isSelected());
    assertEquals(!outcome, screen.tIncome.isSelected());
  }

  /**
   * Opens the picker through layout_data, checks it starts at the shown year and month (the picker
   * counts months from 0, hence the +1), then sets day 15 and confirms.
   */
  private static void pick(BaseMonthFragment screen, int year, int month) {
    click(screen.layoutData);
    DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
    assertEquals(screen.dataYear.getText().toString(), String.valueOf(dialog.getDatePicker().getYear()));
    assertEquals(Integer.parseInt(screen.dataMonth.getText().toString()), dialog.getDatePicker().getMonth() + 1);
    dialog.updateDate(year, month, 15);
    click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
  }

  /**
   * Walks from the screen's class up to, but not including, Fragment, requires every View-typed
   * field to be non-null, and checks their count.
   */
  private static void assertStarts(BaseMonthFragment screen, int views, String year, String month) throws IllegalAccessException {
    int bound = 0;
    for (Class<?> kind = screen.getClass(); kind != Fragment.class; kind = kind.getSuperclass()) {
      for (Field field : kind.getDeclaredFields()) {
        if (!View.class.isAssignableFrom(field.getType())) continue;
        field.setAccessible(true);
        assertNotNull(field.getName(), field.get(screen));
        bound++;
      }
    }
    assertEquals(views, bound);
    assertShows(screen, year, month);
    assertOutcome(screen, true);
  }

  @Test
  public void eachScreenStartsBoundAtTheCurrentMonthWithOutcomeSelected() throws IllegalAccessException {
    Calendar now = Calendar.getInstance();
    String year = String.valueOf(now.get(Calendar.YEAR));
    String month = String.format("%02d", now.get(Calendar.MONTH) + 1);
    // Both 9 and 23 are the base class's seven view fields plus the two the detail declares and
    // the sixteen the chart declares.
    assertStarts(detail, 9, year, month);
    assertStarts(chart, 23, year, month);
    // The chart's setOutcome override fills the centre with the outcome title at start.
    assertEquals("Outcome", chart.centerTitle.getText().toString());
    assertStarts(account(), 7, year, month);
  }

  @Test
  public void choosingADateShowsItsYearAndMonth() {
    // Months go in from 0, so 2 shows "03", 11 shows "12" and 0 shows "01".
    pick(detail, 2025, 2);
    assertShows(detail, "2025", "03");
    pick(chart, 2024, 11);
    assertShows(chart, "2024", "12");
    MonthAccountFragment account = account();
    pick(account, 2023, 0);
    assertShows(account, "2023", "01");
  }

  @Test
  public void switchingBetweenOutcomeAndIncome() {
    // Each click flips the choice, because the base switch selects the opposite of tOutcome's
    // current state.
    click(detail.layoutOutin);
    assertOutcome(detail, false);
    click(detail.layoutOutin);
    assertOutcome(detail, true);

    // The centre copies the selected total's text when switching, so setting tIncome first decides
    // what centerMoney shows.
    chart.tIncome.setText("12.50");
    click(chart.layoutCenter);
    assertOutcome(chart, false);
    assertEquals("Income", chart.centerTitle.getText().toString());
    assertEquals("12.50", chart.centerMoney.getText().toString());

    MonthAccountFragment account = account();
    // The account screen declares no field for top_ll_out, so the view is found by id.
    click(account.getView().findViewById(R.id.top_ll_out));
    assertOutcome(account, false);
  }

  @Test
  public void choosingAChartRowShowsItInTheCentre() {
    chart.otherMoney.setText("3.00");
    click(chart.itemOther);
    assertTrue(chart.itemOther.isSelected());
    assertFalse(chart.itemType.isSelected());
    assertEquals("Other", chart.centerTitle.getText().toString());
    assertEquals("3.00", chart.centerMoney.getText().toString());

    chart.money.setText("7.25");
    click(chart.itemType);
    assertTrue(chart.itemType.isSelected());
    assertFalse(chart.itemOther.isSelected());
    assertEquals(chart.title.getText().toString(), chart.centerTitle.getText().toString());
    assertEquals("7.25", chart.centerMoney.getText().toString());
  }

  @Test
  public void floatButtonShowsTheCurrentMonthAgain() {
    String year = detail.dataYear.getText().toString();
    String month = detail.dataMonth.getText().toString();
    pick(detail, 2020, 5);
    click(detail.floatBtn);
    assertShows(detail, year, month);
  }

  @Test
  public void aScreenIsUnboundWhenItsViewGoes() {
    // Kept before unbinding, which nulls the field.
    View button = detail.floatBtn;
    // Paging two pages away destroys the detail screen's view, and its onDestroyView unbinds it.
    account();
    assertNull(detail.floatBtn);
    assertNull(detail.dataYear);
    assertFalse(button.hasOnClickListeners());
  }

  @Test
  public void aSecondUnbindThrowsAndALayoutWithoutABoundIdFailsAtBind() {
    // Binds a fragment that was never added to an activity straight onto an inflated layout.
    Unbinder unbinder = ButterKnife.bind(new MonthChartFragment(), inflate(R.layout.fragment_month_chart));
    unbinder.unbind();
    assertThrows(IllegalStateException.class, unbinder::unbind);

    View account = inflate(R.layout.fragment_month_account);
    // The account layout has no float_btn, which MonthDetailFragment's binding requires.
    String failure = assertThrows(IllegalStateException.class,
        () -> ButterKnife.bind(new MonthDetailFragment(), account)).getMessage();
    assertTrue(failure, failure.startsWith("Required view 'float_btn' with ID " + R.id.float_btn
        + " for field 'floatBtn' and method 'onViewClicked'"));
  }

  private View inflate(int layout) {
    return LayoutInflater.from(activity).inflate(layout, null);
  }

  @Test
  public void aQuickSecondClickIsSwallowed() {
    // The second click comes before the looper idles, so only one flip happens.
    detail.layoutOutin.performClick();
    detail.layoutOutin.performClick();
    idle();
    assertOutcome(detail, false);
  }
}
