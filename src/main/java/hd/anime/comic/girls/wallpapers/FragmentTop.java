/*
 * Wallpaper list that uses FragmentBase behavior unchanged.
 */
package hd.anime.comic.girls.wallpapers;

import android.annotation.SuppressLint;

@SuppressLint("ValidFragment")
public class FragmentTop extends FragmentBase{


    public FragmentTop(){
        super();
    }



}
