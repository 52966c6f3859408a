/*
 * Main screen with five tab buttons, each of which swaps a new fragment into the container, and a
 * favorites button that opens the favorites list. It starts on the New tab.
 */
package hd.anime.comic.girls.wallpapers;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class ActivityMain extends ActivityBase {
    private static final int[] TABS = {R.id.tab_new, R.id.tab_hot, R.id.tab_random, R.id.tab_top, R.id.tab_feature};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyDatas.setNeed4Check(this);
        setContentView(R.layout.activity_main);
        findViewById(R.id.favorites).setOnClickListener(v ->
                startActivity(new Intent(this, ActivityFragment.class).putExtra("fragment", "favorite")));
        // Every tab gets the same listener, which dispatches on the clicked view's id.
        for (int tab : TABS) {
            findViewById(tab).setOnClickListener(this::showTab);
        }
        // Passing the New tab's view goes through showTab's default branch.
        showTab(findViewById(R.id.tab_new));
    }

    private void showTab(View tab) {
        Fragment fragment;
        switch (tab.getId()) {
            case R.id.tab_hot:
                fragment = FragmentHot.newInstance();
                break;
            case R.id.tab_random:
                fragment = FragmentRandom.newInstance();
                break;
            case R.id.tab_top:
                fragment = new FragmentTop();
                break;
            case R.id.tab_feature:
                fragment = new FragmentFeature();
                break;
            default:
                // The default also catches any id not listed above, tab_new included.
                fragment = FragmentNew.newInstance();
                break;
        }
        // Each click builds a new fragment instance, so returning to a tab loads it afresh.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
