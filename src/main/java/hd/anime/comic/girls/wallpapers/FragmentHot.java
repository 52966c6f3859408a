/*
 * Lists wallpapers ordered by rating, highest first. newInstance creates the fragment with its
 * banner placement ID already set.
 */
package hd.anime.comic.girls.wallpapers;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("ValidFragment")
public class FragmentHot extends FragmentBase{

    public FragmentHot(){
        super();
    }

    /**
     * instance a fragment, and set the banner id into this fragment
     * @return fragment
     */
    public static FragmentHot newInstance(){
        FragmentHot fragmentHot = new FragmentHot();
        fragmentHot.setFacebookBannerID("YOUR_FACEBOOK_BANNER_PLACEMENT_ID");
        return fragmentHot;
    }

    @Override
    public void onAttach(Context context) {
        // Sorts by the ratings column, highest first, with the order set before super.onAttach
        // runs.
        super.orderBy = "ratings";
        super.orderRule = "DESC";
        super.onAttach(context);
    }
}
