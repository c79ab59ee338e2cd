/*
 * Checks the team order screen for the seeded account, opened from the bole home, against that
 * account's seeded orders. page and list find a month's fragment by scanning the screen's
 * fragments for a BoleFragmentB whose "data" argument matches the month type. list then descends
 * into that fragment's children for the BoleT_one_Fragment holding the order list. The test reads
 * this month's sums and rows, switches tab, and repeats for last month.
 */
package com.ixleno.rulh.bolemy;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.R;
import com.ixleno.rulh.bolemy.ui.BoleMyActivity;
import com.ixleno.rulh.bolemy.ui.TeamOrderActivity;
import com.ixleno.rulh.bolemy.ui.fragment.BoleFragmentB;
import com.ixleno.rulh.bolemy.ui.fragment.BoleT_one_Fragment;
import com.ixleno.rulh.login.LogIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixleno.rulh.bolemy.TeamPeople.row;
import static com.ixleno.rulh.bolemy.TeamPeople.rows;
import static com.ixleno.rulh.bolemy.TeamPeople.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The team's orders of this month and last month (the seeded account's team). */
@RunWith(RobolectricTestRunner.class)
public class TeamOrderTest {

    /** The page of this month type ("0" this month, "1" last month). */
    static View page(TeamOrderActivity orders, String monthType) {
        // Both months are BoleFragmentB instances, so the "data" argument is what tells them
        // apart.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof BoleFragmentB && monthType.equals(f.getArguments().getString("data"))) {
                return f.getView();
            }
        }
        // Reached when no added fragment carries this month type, failing the test with that type.
        throw new AssertionError("no page " + monthType);
    }

    static ListView list(TeamOrderActivity orders, String monthType) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof BoleFragmentB && monthType.equals(f.getArguments().getString("data"))) {
                // TeamPeople.fragment searches the page's child fragments, and their children, for
                // the first instance of the list fragment.
                return TeamPeople.fragment(f.getChildFragmentManager(), BoleT_one_Fragment.class)
                        .getView().findViewById(R.id.rank_listview_all);
            }
        }
        throw new AssertionError("no page " + monthType);
    }

    @Test
    public void teamOrders() {
        BoleMyActivity home = TeamPeople.boleHome(LogIn.PHONE);
        TeamPeople.open(home, R.id.team_order);
        TeamOrderActivity orders = AppRun.next(home, TeamOrderActivity.class);
        assertTrue(orders.findViewById(2131296484).hasOnClickListeners());

        View thisMonth = page(orders, "0");
        // The sums arrive asynchronously, so the wait on the induction count gates the amount
        // checks after it.
        AppRun.waitUntil("this month's sum", () -> text(thisMonth, R.id.inductionNum).equals("2"));
        assertEquals("2000.00", text(thisMonth, R.id.clinchAmount));
        assertEquals("3500.00", text(thisMonth, R.id.forecastAmount));
        ListView list = list(orders, "0");
        // Waits for exactly two rows before reading the first.
        rows(list, 2);
        View order = row(list, 0);
        assertEquals("刘强", text(order, R.id.boleName));
        assertEquals("￥1500.00", text(order, R.id.wancheng_txt));
        assertEquals("2024-10-15 加入", text(order, R.id.createTime));

        // Tapping lin_j switches to last month and shows its underline view_j; the page lookups
        // below then use type "1".
        orders.findViewById(R.id.lin_j).performClick();
        assertEquals(View.VISIBLE, orders.findViewById(R.id.view_j).getVisibility());
        View lastMonth = page(orders, "1");
        // The last-month page loads on its own, so it gets a separate wait before its amounts and
        // rows are checked.
        AppRun.waitUntil("last month's sum", () -> text(lastMonth, R.id.inductionNum).equals("1"));
        assertEquals("1800.00", text(lastMonth, R.id.clinchAmount));
        rows(list(orders, "1"), 1);
    }
}
