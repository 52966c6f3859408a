/*
 * Opens one list fragment in a titled screen, chosen by the string extra "fragment": "favorite"
 * and "theme" pick their fragments, and any other value or none falls back to the search fragment.
 * The title comes from a string resource or from an extra, and the chosen fragment replaces the
 * container's content.
 */
package hd.anime.comic.girls.wallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/** One list under a title bar: a search, the favorites or a feature theme, by the extra "fragment". */
public class ActivityFragment extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        Intent intent = getIntent();
        TextView title = findViewById(R.id.title);
        FragmentBase fragment;
        String which = intent.getStringExtra("fragment");
        if ("favorite".equals(which)) {
            fragment = new FragmentFavorite();
            title.setText(R.string.favorites);
        } else if ("theme".equals(which)) {
            FragmentFeatureTheme theme = new FragmentFeatureTheme();
            // Set before the fragment is attached, so FragmentBase's first load counts and reads
            // this category instead of its default.
            theme.fragmentCategory = intent.getStringExtra("category");
            theme.setTotalCounts(intent.getIntExtra("counts", 0));
            fragment = theme;
            title.setText(intent.getStringExtra("title"));
        } else {
            // FragmentSearch reads the keywords from this intent
            fragment = new FragmentSearch();
            title.setText(intent.getStringExtra("keywords"));
        }
        // Replace leaves only this fragment in the container.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
