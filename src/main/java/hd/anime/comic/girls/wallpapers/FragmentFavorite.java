/*
 * Shows the wallpapers marked as favorites, newest first, by plugging favorites-only queries into
 * the paging flow of FragmentBase. The page count comes from the number of favorites, and each
 * load fetches a block of favorites from MyDatabase. When a detail screen reports a removal, the
 * entry is dropped from the in-memory list and the views are redrawn.
 */
package hd.anime.comic.girls.wallpapers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

@SuppressLint("ValidFragment")
public class FragmentFavorite extends FragmentBase{

    MyDatabase myDatabase;

    public FragmentFavorite() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        // Newest first: rows are ordered by _id descending, and both values are assigned before
        // super.onAttach runs.
        super.orderBy = "_id";
        super.orderRule = "DESC";
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Created before loadDBDatasTask, since getTotalPages and getImagesFromDB here both read
        // myDatabase.
        myDatabase = new MyDatabase(getActivity());
        super.loadDBDatasTask();
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void initSearchView(View view){

    }

    @Override
    protected void getTotalPages(String aCategoryName) {
        totalCounts = myDatabase.getCountsFavorite();
        // Ceiling division: 41 favorites at 20 per page give 41 / 20 + 1 = 3 pages, while 40 give
        // exactly 2. Zero favorites give zero pages.
        if (totalCounts % MyDatas.PERPAGE_SHOW_NUM == 0) {
            totalPages = totalCounts / MyDatas.PERPAGE_SHOW_NUM;
        }
        else{
            totalPages = totalCounts / MyDatas.PERPAGE_SHOW_NUM + 1;
        }
        Debug.v("FragmentFavorite TOTAL COUNTS:" + totalCounts+",PAGES"+totalPages);
    }

    @Override
    protected void getImagesFromDB() {
        // start of the 128-item block that contains the current page
        DBBeginIndex = blockBegin(pageIndex);
        myThumbsList = myDatabase.getWpssByFavorite(orderBy, orderRule, DBBeginIndex, MyDatas.EVERYTIME_GET_DB_NUM);
        if (myThumbsList != null) {
            Debug.v("IT's Favorites getImagesFromDB SIZE:" + myThumbsList.size());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 for request 1 removes an item. The position is relative to the first
        // shown image, so with imageBeginIndex 20 and position 3, list entry 23 is removed.
        switch (resultCode) {
            case 2:
                if (requestCode == 1) {
                    if (data != null) {
                        int position = data.getIntExtra("position", -1);
                        int removePosition = imageBeginIndex + position;
                        if (position == -1 || removePosition < 0 || removePosition >= myThumbsList.size()) {
                            break;
                        }
                        Debug.v("remove:" + removePosition);
                        myThumbsList.remove(removePosition);
                        imageEndIndex--;
                        // When the last shown item is gone, the hosting activity is closed instead
                        // of redrawing an empty page.
                        if (imageEndIndex == 0) {
                            getActivity().finish();
                        } else {
                            updateViews();
                        }

                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
