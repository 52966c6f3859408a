/*
 * Lists the newest wallpapers by descending _id. newInstance sets a banner placement ID, and a tag
 * sync is started while the first-login flag is set.
 */
package hd.anime.comic.girls.wallpapers;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("ValidFragment")
public class FragmentNew extends FragmentBase{

    public FragmentNew(){
        super();
    }

    public static FragmentNew newInstance(){
        FragmentNew fragmentNew = new FragmentNew();
        fragmentNew.setFacebookBannerID("YOUR_FACEBOOK_BANNER_PLACEMENT_ID");
        return fragmentNew;
    }

    @Override
    public void onAttach(Context context) {
        super.orderBy = "_id";
        super.orderRule = "DESC";
        super.onAttach(context);
        // Tag sync starts only while MyDatas.IS_FIRSTLOGIN_NEW is true, and only after the base
        // attach has completed.
        if (MyDatas.IS_FIRSTLOGIN_NEW) {
            super.syncTagsTask(0,myThumbsGridAdapter);
        }
    }
}
