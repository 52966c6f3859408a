/*
 * Pages through a featured theme whose items are numbered rather than queried. The caller supplies
 * the item total through setTotalCounts, and getTotalPages turns it into a page count.
 * getImagesFromDB then builds entries whose filenames are the category name followed by an index.
 * Removals reported by a detail screen drop the entry from the list, as in the other list
 * fragments.
 */
package hd.anime.comic.girls.wallpapers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressLint("ValidFragment")
public class FragmentFeatureTheme extends FragmentBase{

    MyDatabase myDatabase;

    public FragmentFeatureTheme(){
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.orderBy = "_id";
        super.orderRule = "DESC";
        // Uses a 50 dip toolbar and no bottom bar, set before super.onAttach runs.
        toolbarHeightDIP = 50;
        bottomBarDIP =0;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        myDatabase = new MyDatabase(getActivity());
        super.loadDBDatasTask();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initSearchView(View view){

    }

    /**
     * totalCounts is the only source for the page count here, so it has to be set before paging
     * starts. Left at zero, getTotalPages yields zero pages.
     */
    public void setTotalCounts(int aTotalCounts) {
        totalCounts = aTotalCounts;
    }


    @Override
    protected void getTotalPages(String aCategoryName) {

        // Rounds up: 41 items at 20 per page give 2 + 1 = 3 pages.
        if (totalCounts % MyDatas.PERPAGE_SHOW_NUM == 0) {
            totalPages = totalCounts / MyDatas.PERPAGE_SHOW_NUM;
        }
        else{
            totalPages = totalCounts / MyDatas.PERPAGE_SHOW_NUM + 1;
        }
        Debug.v("FragmentFeatureTheme TOTAL COUNTS:" + totalCounts+",PAGES"+totalPages);
    }

    @Override
    protected void getImagesFromDB() {
        // start of the 128-item block that contains the current page
        DBBeginIndex = blockBegin(pageIndex);
        int from = DBBeginIndex;
        int to = DBBeginIndex + MyDatas.EVERYTIME_GET_DB_NUM;
        // Clamps the block to the total: a begin index of 0 and a total of 5 give indexes 0 to 4,
        // even when a full block is larger.
        if(to>totalCounts)
            to = totalCounts;
        // The list is cleared and refilled in place here, whereas the query-backed fragments
        // assign a new list.
        myThumbsList.clear();
        Debug.v("FEATURED from:"+from+",to:"+to);
        // featured items are not stored in the database; build them from the category name and index
        for (int i=from; i<to; i++) {
            MyWP myWP = new MyWP();
            myWP._id = i;
            // With category "theme" and index 7, the filename is "theme7", and _id holds the same
            // index 7.
            myWP.filename =  fragmentCategory + i;
            myThumbsList.add(myWP);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 2:
                if (requestCode == 1) {
                    if (data != null) {
                        int position = data.getIntExtra("position", -1);
                        // Same removal rule as the other fragments: a missing or out-of-range
                        // position is ignored, and removing the last shown item finishes the
                        // activity.
                        int removePosition = imageBeginIndex + position;
                        if (position == -1 || removePosition < 0 || removePosition >= myThumbsList.size()) {
                            break;
                        }
                        Debug.v("remove:" + removePosition);
                        myThumbsList.remove(removePosition);
                        imageEndIndex--;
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
