/*
 * Searches a grid of 20 titled rows from the New tab's search box and checks the results list.
 * Multi-word queries should match titles containing any kept word, eight a page with the highest
 * id first, and the search's thread should end afterwards. A query with no match should leave zero
 * pages.
 */
package hd.anime.comic.girls.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;

public class SearchTest extends AppTestBase {

    /** Types the words into the New tab's search box and opens what its search action starts. */
    private static ActivityFragment search(String words) throws Exception {
        String[] titles = {"Sakura ", "Moon ", "Box ", "Rain "};
        for (int i = 1; i <= 20; i++) {
            // i % 4 gives Sakura for 4, 8, 12, 16, 20, Moon for 1, 5, 9, 13, 17, and Box for 2, 6,
            // 10, 14, 18.
            putRow(i, titles[i % 4] + i, "0");
        }
        ActivityMain main = start(ActivityMain.class, null);
        EditText box = main.findViewById(R.id.search);
        box.setText(words);
        // The search action reaches the listener set in initSearchView, which starts the results
        // screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ActivityFragment results = start(ActivityFragment.class, shadowOf(main).getNextStartedActivity());
        assertEquals(words, text(results, R.id.title));
        return results;
    }

    @Test
    public void aSearchShowsEveryTitleWithAWordEightAPage() throws Exception {
        // "x" is dropped, so "Box" does not match
        ActivityFragment results = search("sakura moon x");
        // Ten matches make two pages: eight here, then ids 4 and 1.
        waitForPage(results, "1/2", "wp20.png", "wp17.png", "wp16.png", "wp13.png", "wp12.png", "wp9.png", "wp8.png", "wp5.png");
        click(results, R.id.next);
        waitForPage(results, "2/2", "wp4.png", "wp1.png");
        // the search's thread ends after its search
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getEnclosingClass() == FragmentSearch.class));
    }

    @Test
    public void aSearchWithNoMatchShowsNothing() throws Exception {
        // No matching rows: 0 pages, label "1/0", and an empty grid.
        waitForPage(search("dragon"), "1/0");
    }
}
