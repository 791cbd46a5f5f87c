/*
 * Checks the app's resources against the way code uses them, with a plain Robolectric Activity as
 * context. One test inflates every file under src/main/res/layout, then measures and lays it out
 * within 1080 by 1920. The other formats each listed string with sample arguments and requires
 * every argument's text in the result. Both tests gather all failures into one text and assert it
 * is empty, so a single run reports every bad resource at once.
 */
package com.michael.business_tycoon_money_rush;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The resources the code uses work as the code uses them: every layout inflates, and every string
 * the code formats takes the arguments the code passes.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * A bare Activity set up by Robolectric gives a themed context and inflater without starting
     * any game screen.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void everyLayoutInflatesAndMeasures() {
        StringBuilder bad = new StringBuilder();
        FrameLayout parent = new FrameLayout(activity);
        // the game's own layouts; R also holds the libraries'
        for (String layout : new File("src/main/res/layout").list()) {
            // Dropping the .xml gives the resource name. An unknown name makes getIdentifier
            // return 0, inflate then throws, and the name is recorded.
            layout = layout.replace(".xml", "");
            try {
                // Passing the parent with attachToRoot false builds the root's layout params from
                // FrameLayout without adding the view.
                View view = activity.getLayoutInflater().inflate(activity.getResources().getIdentifier(layout, "layout", activity.getPackageName()), parent, false);
                // AT_MOST lets each layout take its own size up to 1080 by 1920, and layout then
                // uses the size it measured.
                view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            } catch (Exception e) {
                // Only Exception is caught, so an Error from a layout still stops the test.
                bad.append(layout).append(": ").append(e).append('\n');
            }
        }
        assertEquals("", bad.toString());
    }

    @Test
    public void everyFormattedStringTakesTheCodesArguments() {
        // Each string with arguments of the types its callers pass.
        Object[][] uses = {{R.string.buy_land, "1"}, {R.string.ceo_buy, "a", "1"}, {R.string.ceo_finish_now, "a"},
                {R.string.ceo_rank, 1, 2L, "+3"}, {R.string.ceo_sell, "a", "1"}, {R.string.ceo_study, "a", "b", "1"},
                {R.string.challenge_correct, "1"}, {R.string.challenge_pay_total_interest, "1"},
                {R.string.challenge_product_price, "a", 1}, {R.string.challenge_seconds_left, 1},
                {R.string.congress_info, "a", 1, 2, 3}, {R.string.expedition_away, 1L}, {R.string.loan_offer, "1", 2},
                {R.string.loan_remaining, "1", 2L}, {R.string.mega_project_build, "a", "1"},
                {R.string.mega_project_building, "a", 1L}, {R.string.mega_project_level, "a", 1},
                {R.string.mega_project_offers, "a"}, {R.string.mission_row, "a", "b", "c", "d"},
                {R.string.news_row, "a", "b", "c", "d"}, {R.string.not_enough_resource, 1, "a"},
                {R.string.pending_revenues, "1"}, {R.string.production_tech_required, 1}, {R.string.products_sold, "1"},
                {R.string.raise_salary_info, 1}, {R.string.reduce_tax_info, 1}, {R.string.reduce_upkeep_info, 1},
                {R.string.revenues_claimed, "1"}, {R.string.start_up_row, "a", "1", "2"},
                {R.string.stock_market_info, "1", "2", "3"}, {R.string.upgrade_row, "a", "b", 1}};
        StringBuilder bad = new StringBuilder();
        for (Object[] use : uses) {
            // Copying from index 1 separates the arguments from the id for getString's varargs.
            Object[] args = java.util.Arrays.copyOfRange(use, 1, use.length);
            String text = activity.getString((Integer) use[0], args);
            for (Object arg : args)
                if (!text.contains(arg.toString()))
                    bad.append(activity.getResources().getResourceEntryName((Integer) use[0])).append(" drops ").append(arg).append('\n');
        }
        assertEquals("", bad.toString());
    }
}
