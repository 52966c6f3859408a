/*
 * Grid of wallpapers read from the "feature" table through FragmentBase.
 */
package hd.anime.comic.girls.wallpapers;

import android.annotation.SuppressLint;

@SuppressLint("ValidFragment")
public class FragmentFeature extends FragmentBase{


    public FragmentFeature(){
        super();
        tableName = "feature";
    }



}
