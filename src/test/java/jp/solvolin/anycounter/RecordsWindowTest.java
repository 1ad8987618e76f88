/*
 * Saves two counts through the model and opens the records tab. It then checks that recordsTable
 * lists them as 'name: count' rows in save order, and that clicking a row shows its detail until
 * back.
 */
package jp.solvolin.anycounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class RecordsWindowTest extends AppScripts {
    @Before
    public void saveTwoCounts() {
        // The records are saved before the tab is clicked, and the list is expected to include
        // them.
        js("Ti.App.myCountModel.save('laps', 3); Ti.App.myCountModel.save('push-ups', 12)");
        js(0, "recordsWinBtn.fireEvent('click')");
    }

    @Test
    public void recordsTabListsTheSavedCounts() {
        assertEquals("laps: 3,push-ups: 12", titles(2, "recordsTable"));
    }

    @Test
    public void rowShowsItsDetailUntilBack() {
        js(2, "recordsTable.fireEvent('click', { index: 1 })");
        // The date is compared with the stored record's date rather than with a fixed text.
        assertEquals("recordDetail push-ups 12 true", js(2, "window.showView + ' ' + detailName.text + ' ' + detailCount.text"
                + " + ' ' + (detailDate.text == Ti.App.myCountModel.getRecords()[1].date)"));
        activity.onBackPressed();
        assertEquals("null false", js(2, "window.showView + ' ' + detailView.visible"));
        // With the detail closed, a second back finishes the app.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
