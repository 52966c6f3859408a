package hd.anime.comic.girls.wallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

/** One wallpaper, with a button that adds it to or removes it from the favorites. */
public class ActivityDetail extends ActivityBase {
    private Button favoriteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // the caller must put a MyWP under "wp"; without it the title line below throws.
        final MyWP wp = (MyWP) getIntent().getSerializableExtra("wp");
        final MyDatabase myDatabase = new MyDatabase(this);
        // the list that opened this screen removes the item at this position on result code 2
        final Intent result = new Intent().putExtra("position", getIntent().getIntExtra("position", -1));
        ((TextView) findViewById(R.id.title)).setText(wp.title);
        MyImageLoader.load(findViewById(R.id.image), wp.filename);
        favoriteButton = findViewById(R.id.favorite);
        showFavorite(myDatabase.isFavorite(wp.filename));
        favoriteButton.setOnClickListener(v -> {
            // reads the database rather than the label, so every tap flips the stored flag.
            boolean favorite = !myDatabase.isFavorite(wp.filename);
            myDatabase.setFavorite(wp.filename, favorite);
            showFavorite(favorite);
            // RESULT_OK after adding, 2 after removing; only the last tap counts, so adding then
            // removing returns 2.
            setResult(favorite ? RESULT_OK : 2, result);
        });
    }

    private void showFavorite(boolean favorite) {
        favoriteButton.setText(favorite ? R.string.remove_favorite : R.string.add_favorite);
    }
}
