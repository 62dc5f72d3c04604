/*
 * Checks that screen text stays legible in three places. Every dropdown picker box in a fixed set
 * of layouts must use the exposed-dropdown end icon. Text in the first row of four lists must have
 * a contrast of at least 4 against every card colour the message adapter hands out. The selected
 * tab text on the visit screen must reach 4.5 against the primary colour. views() flattens a view
 * tree depth-first with the root first, and the first two tests walk its result.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.Lead.LeadActivity;
import com.bratedex.mobil.Activity.Leave.LeaveActivity;
import com.bratedex.mobil.Activity.LeaveRequest.LeaveRequestActivity;
import com.bratedex.mobil.Activity.Message.MessageActivity;
import com.bratedex.mobil.Activity.Visit.VisitActivity;
import com.bratedex.mobil.Adapter.MessageListAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The screens' own words show: picker labels above their values, list rows on their cards, the open visit tab. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTextTest extends TestSupport {

    @Test
    public void pickerBoxesFloatTheirLabelAboveTheValue() {
        // A plain box draws its label over the picked value; the exposed-dropdown style floats it above.
        int[] layouts = {R.layout.activity_add_dealer_market_insight, R.layout.activity_add_market_insight,
                R.layout.activity_complain, R.layout.activity_dealer_complain, R.layout.activity_dealer_market_insight_edit_form,
                R.layout.activity_distribute_gift, R.layout.activity_leave_requst_details, R.layout.activity_market_insight_edit_form,
                R.layout.activity_site_create, R.layout.activity_site_verify, R.layout.fragment_automotive_existing_visit,
                R.layout.fragment_existing_visit_type};
        // Inflating through AppTheme gives the Material views the theme that their styles are read
        // from.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        for (int layout : layouts) {
            for (View view : views(inflater.inflate(layout, null))) {
                // Only boxes whose field is an AutoCompleteTextView count as pickers; plain text
                // boxes are not checked.
                if (view instanceof TextInputLayout && ((TextInputLayout) view).getEditText() instanceof AutoCompleteTextView) {
                    // The layout's resource name is the failure message, so a failure names the
                    // layout that lacks the dropdown icon.
                    assertEquals(app.getResources().getResourceEntryName(layout),
                            TextInputLayout.END_ICON_DROPDOWN_MENU, ((TextInputLayout) view).getEndIconMode());
                }
            }
        }
    }

    @Test
    public void listRowsReadOnEveryCardColour() {
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
        Set<Integer> cards = new HashSet<>();
        // getColor is called 500 times and the distinct parsed colours are kept, so each colour it
        // returned during this run is checked below.
        for (int i = 0; i < 500; i++) {
            cards.add(Color.parseColor(MessageListAdapter.getColor()));
        }
        // Each entry pairs an activity class with the id of its list; only the first row of that
        // list is checked.
        Object[][] lists = {{LeadActivity.class, R.id.leadListRv}, {LeaveActivity.class, R.id.leaveTypeRV},
                {LeaveRequestActivity.class, R.id.leaveTypeRV}, {MessageActivity.class, R.id.messageRv}};
        for (Object[] list : lists) {
            AppCompatActivity screen = Robolectric.buildActivity(((Class<?>) list[0]).asSubclass(AppCompatActivity.class)).setup().visible().get();
            for (View view : views(row((RecyclerView) screen.findViewById((Integer) list[1]), 0))) {
                // The message list colours its subject and time itself.
                if (view instanceof TextView && view.getId() != R.id.subjectTv && view.getId() != R.id.timeTv) {
                    for (int card : cards) {
                        assertTrue(((Class<?>) list[0]).getSimpleName(),
                                ColorUtils.calculateContrast(((TextView) view).getCurrentTextColor(), card) >= 4);
                    }
                }
            }
        }
    }

    @Test
    public void openVisitTabShowsOnTheTabBar() {
        TestSupport.signIn(app, "officer");
        TabLayout tabs = Robolectric.buildActivity(VisitActivity.class).setup().visible().get().findViewById(R.id.tl_primary);
        // Reads the colour the tab text uses in the selected state, with 0 as the fallback when no
        // colour matches.
        int selected = tabs.getTabTextColors().getColorForState(new int[]{android.R.attr.state_selected}, 0);
        // The check treats colorPrimary as the background behind the selected tab's text.
        assertTrue(ColorUtils.calculateContrast(selected, ContextCompat.getColor(app, R.color.colorPrimary)) >= 4.5);
    }

    /**
     * Collects the root and then each child's subtree in child order; a view that is not a
     * ViewGroup gives a one-element list.
     */
    private static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return all;
    }
}
