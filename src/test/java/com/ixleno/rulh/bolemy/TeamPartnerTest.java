/*
 * Opens the partner information screen from the bole home for the seeded account. It checks the
 * title, and that the pager starts on page 0 with the first indicator and first fragment's view
 * present. It then taps lin_j and expects page 1, the other indicator shown, the first hidden, and
 * the second fragment's view present.
 */
package com.ixleno.rulh.bolemy;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.R;
import com.ixleno.rulh.bolemy.ui.BoleMoreActivity;
import com.ixleno.rulh.bolemy.ui.BoleMyActivity;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.news.ui.fragment.BoleMore1Fragment;
import com.ixleno.rulh.news.ui.fragment.BoleMore2Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixleno.rulh.bolemy.TeamPeople.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The partner information pages from the bole home. */
@RunWith(RobolectricTestRunner.class)
public class TeamPartnerTest {

    @Test
    public void partnerInformation() {
        BoleMyActivity home = TeamPeople.boleHome(LogIn.PHONE);
        TeamPeople.open(home, R.id.toxieyi);
        BoleMoreActivity more = AppRun.next(home, BoleMoreActivity.class);
        assertEquals("伯乐合伙人", text(more, R.id.title_biaoti));
        ViewPager pager = more.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, more.findViewById(R.id.view_p).getVisibility());
        // TeamPeople.fragment returns null when no such fragment exists, so a missing page fails
        // with a null pointer here.
        assertNotNull(TeamPeople.fragment(more.getSupportFragmentManager(), BoleMore1Fragment.class).getView());

        more.findViewById(R.id.lin_j).performClick();
        // The tab tap moves the pager at once, with no wait, so the checks that follow run
        // immediately.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, more.findViewById(R.id.view_j).getVisibility());
        assertEquals(View.INVISIBLE, more.findViewById(R.id.view_p).getVisibility());
        assertNotNull(TeamPeople.fragment(more.getSupportFragmentManager(), BoleMore2Fragment.class).getView());
    }
}
