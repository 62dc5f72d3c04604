/*
 * Checks that downloaded campaigns are listed in CampaignActivity and open a details screen. The
 * test puts one campaign with a served image into TBL_CAMPAINGE_DATA, downloads everything, then
 * clicks through the rows. The list also holds a second campaign without an image, which is
 * expected to raise a toast instead.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.Campaign.CampaignActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Campaigns: the downloaded list and a campaign's details with its image from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CampaignTest extends TestSupport {

    @Before
    public void setUp() {
        TestSupport.signIn(app, "officer");
    }

    @Test
    public void campaignDetailsShowDownloadedImage() throws Exception {
        Map<String, String> campaign = new HashMap<>();
        campaign.put("column_id", "1");
        campaign.put("images", serverPhoto("monsoon.png"));
        server.put("TBL_CAMPAINGE_DATA", campaign);
        TestSupport.downloadAll(app);

        CampaignActivity list = Robolectric.buildActivity(CampaignActivity.class).setup().visible().get();
        RecyclerView rv = list.findViewById(R.id.campaignRV);
        // Two rows: the campaign put here plus one more from the downloaded data. Row 0 is the one
        // with the image.
        assertEquals(2, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        assertEquals("Monsoon Offer", text(first, R.id.campaignSubjectTV));
        assertEquals("90 Days", text(first, R.id.campaignDuration));
        assertEquals("30 Days", text(first, R.id.remainingDays));
        first.performClick();
        AppCompatActivity details = start(shadowOf(app).getNextStartedActivity());
        assertEquals("Monsoon Offer", text(details, R.id.et_campaign_name));
        assertEquals("2024-06-01", text(details, R.id.et_start_date));
        assertEquals("Extra discount on bulk orders.", text(details, R.id.et_campaign_details));
        // Waits up to two seconds for the image to load. The 6x4 size shows that the served
        // monsoon.png itself was decoded into the view.
        Bitmap shown = shownPhoto(details, R.id.showImageIv, "monsoon.png", Duration.ofSeconds(2));
        assertEquals(6, shown.getWidth());
        assertEquals(4, shown.getHeight());

        // A campaign without an image says so.
        row(rv, 1).performClick();
        start(shadowOf(app).getNextStartedActivity());
        idle();
        // The toast appears only after the main looper runs its delayed work, so the clock is
        // moved on two seconds before the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("No image found", ShadowToast.getTextOfLatestToast());
    }
}
