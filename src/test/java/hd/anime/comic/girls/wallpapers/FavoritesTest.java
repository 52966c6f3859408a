/*
 * Marks wallpapers as favorites through the detail screen, hands each result back to the list by
 * hand, and checks the Favorites list. The list should show the marked rows, ignore results that
 * name no shown position, drop an unmarked row, and finish once none is left.
 */
package hd.anime.comic.girls.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

public class FavoritesTest extends AppTestBase {

    /** Opens the wallpaper at this position of the list, taps its favorite button, goes back and tells the button's label. */
    private static String toggleFavorite(Activity list, int position) {
        Intent request = open(list, position);
        ActivityDetail detail = start(ActivityDetail.class, request);
        click(detail, R.id.favorite);
        // Hands the detail's result to the list as if the detail had finished: RESULT_OK after
        // marking, code 2 after unmarking.
        shadowOf(list).receiveResult(request, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        return text(detail, R.id.favorite);
    }

    private static Intent open(Activity list, int position) {
        grid(list).performItemClick(null, position, 0);
        // The click must start an activity for a result; this returns that request.
        return shadowOf(list).getNextStartedActivityForResult().intent;
    }

    @Test
    public void theFavoritesListShowsMarkedWallpapersAndDropsRemovedOnes() throws Exception {
        putRows(5);
        ActivityMain main = start(ActivityMain.class, null);
        waitForPage(main, "1/1", newest(5, 5));
        // Positions 1 and 3 of the newest-first page are wp4 and wp2.
        assertEquals("Remove from favorites", toggleFavorite(main, 1));
        assertEquals("Remove from favorites", toggleFavorite(main, 3));
        click(main, R.id.favorites);
        ActivityFragment favorites = start(ActivityFragment.class, shadowOf(main).getNextStartedActivity());
        assertEquals("Favorites", text(favorites, R.id.title));
        waitForPage(favorites, "1/1", "wp4.png", "wp2.png");

        // a position outside the shown items, or none, changes nothing
        shadowOf(favorites).receiveResult(open(favorites, 0), 2, new Intent().putExtra("position", 2));
        shadowOf(favorites).receiveResult(open(favorites, 0), 2, new Intent());
        assertEquals(2, grid(favorites).getAdapter().getCount());

        // Unmarking position 0, wp4, sends code 2 and should leave only wp2.
        assertEquals("Add to favorites", toggleFavorite(favorites, 0));
        waitForPage(favorites, "1/1", "wp2.png");
        toggleFavorite(favorites, 0);
        // Removing the last favorite is expected to close the list screen.
        assertTrue(favorites.isFinishing());
    }
}
