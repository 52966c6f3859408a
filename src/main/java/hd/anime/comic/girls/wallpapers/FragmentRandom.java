/*
 * Lists wallpapers in random order. newInstance creates the fragment with its banner placement ID
 * already set.
 */
package hd.anime.comic.girls.wallpapers;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("ValidFragment")
public class FragmentRandom extends FragmentBase{


    public FragmentRandom(){
        super();
    }

    /**
     * instance a fragment, and set the banner id into this fragment
     * @return fragment
     */
    public static FragmentRandom newInstance(){
        FragmentRandom fragmentRandom = new FragmentRandom();
        fragmentRandom.setFacebookBannerID("YOUR_FACEBOOK_BANNER_PLACEMENT_ID");
        return fragmentRandom;
    }

    @Override
    public void onAttach(Context context) {
        // RANDOM() is an SQL expression rather than a column, so the order differs between
        // queries. The DESC rule has no visible effect on a random ordering.
        super.orderBy = "RANDOM()";
        super.orderRule = "DESC";
        super.onAttach(context);
    }
}
