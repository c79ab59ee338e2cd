/*
 * Exercises the wallet's transactions list. The list pages in ten rows at a time and loads more on
 * an upward drag at the bottom. A downward drag at the top reloads only the first page. Opening a
 * row shows details whose fields must match the list item. drag feeds the refresh layout synthetic
 * touch events, because the test has no finger.
 */
package com.ixleno.rulh.wodeqianbao;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.setUp.Steps;
import com.ixleno.rulh.wodeqianbao.bean.Bindinglist;
import com.ixleno.rulh.wodeqianbao.ui.DetailsOfChangeActivity;
import com.ixleno.rulh.wodeqianbao.ui.DetailsOfChangeDetilsActivity;
import com.ixleno.rulh.wodeqianbao.ui.MyWalletTActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    /** Drags a finger over the view from one height to another. */
    static void drag(View view, float fromY, float toY) {
        // All events share the down time t, and each later event is 10 ms after the one before, so
        // the gesture reads as one steady motion.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves split the distance evenly: with fromY 20 and toY 420 they land at 100,
            // 180, 260, 340 and 420.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, toY, 0));
    }

    @Test
    public void theTransactionsPageRefreshAndOpenTheirDetails() {
        MainActivity main = Steps.home(LogIn.PHONE, LogIn.PASSWORD);
        MyWalletTActivity wallet = WalletTest.wallet(main);
        DetailsOfChangeActivity list = Steps.open(wallet, R.id.lingqianmingxi_wode, DetailsOfChangeActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.listView);
        MaterialRefreshLayout refresh = (MaterialRefreshLayout) list.findViewById(R.id.refresh);
        AppRun.waitUntil("the first page", () -> rows.getAdapter().getCount() == 10);

        // Selecting the last of the ten rows puts the list at its end before the upward drag
        // starts.
        rows.setSelection(9);
        AppRun.idle(100);
        // Drags up 400 pixels, starting 20 pixels above the bottom edge, to ask for the next page.
        drag(refresh, refresh.getHeight() - 20, refresh.getHeight() - 420);
        AppRun.waitUntil("the next page", () -> rows.getAdapter().getCount() > 10);
        rows.setSelection(0);
        AppRun.idle(100);
        // Back at the top, a 400-pixel downward drag from near the top edge must bring the count
        // back to exactly ten.
        drag(refresh, 20, 420);
        AppRun.waitUntil("the refreshed first page", () -> rows.getAdapter().getCount() == 10);

        // populateItems has Robolectric create the rows, so getChildAt(0) is a real child view to
        // click.
        shadowOf(rows).populateItems();
        Bindinglist.DataEntity.ContentEntity first = (Bindinglist.DataEntity.ContentEntity) rows.getAdapter().getItem(0);
        rows.getChildAt(0).performClick();
        DetailsOfChangeDetilsActivity details = AppRun.next(list, DetailsOfChangeDetilsActivity.class);
        AppRun.waitUntil("the details", () -> !Steps.text(details, R.id.orderNumber).isEmpty());
        assertEquals(first.getType(), Steps.text(details, R.id.type));
        assertEquals(first.getMoney(), Steps.text(details, R.id.money));
        assertEquals(first.getUpdateTime(), Steps.text(details, R.id.updateTime));
        // The balance is checked only for its form, digits with exactly two decimals such as
        // 12.50, because the list item does not fix its amount.
        assertTrue(Steps.text(details, R.id.balance).matches("[0-9]+\\.[0-9]{2}"));
    }
}
