/*
 * Runs a keyword search over the wallpaper database and pages through the matches. Keywords come
 * from the hosting activity's intent or from a later searchTask call. A background thread splits
 * them, counts the matches, resets paging to the first page and loads the first block, then asks
 * the base view handler to redraw. The count and the block loads both read keywordsArray, so every
 * query uses the keyword list built by the split.
 */
package hd.anime.comic.girls.wallpapers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class FragmentSearch extends FragmentBase{

    MyDatabase myDatabase;
    /**
     * Filled by searchTask from the split keywords, then passed to both the count query and the
     * fetch query.
     */
    ArrayList<String> keywordsArray = new ArrayList<>();
    String mKeywords;

    public FragmentSearch() {
        super();
    }
    @Override
    public void onAttach(Context context) {
        super.orderBy = "_id";
        super.orderRule = "DESC";
        toolbarHeightDIP = 50;
        bottomBarDIP =0;
        super.onAttach(context);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Debug.v("Search fragment created");
        myDatabase = new MyDatabase(getActivity());
        // The search starts before super.onActivityCreated. Its results reach the views later
        // through myBaseViewHandler, not through a return value.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mKeywords = intent.getStringExtra("keywords");
            searchTask(mKeywords);
        }
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void initSearchView(View view){

    }

    public void searchTask(String aKeywords) {
        mKeywords = aKeywords;

        // Database work runs off the main thread. The views are not touched here but are updated
        // through setMsgUpdateViews.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // A Looper is prepared so this thread can use Looper-bound objects; it is quit
                // after the search, so Looper.loop runs what is pending and the thread ends.
                Looper.prepare();
                if (mKeywords != null) {
                    // split on spaces or commas; single-character keys are ignored
                    String[] keysSplitSpace = mKeywords.split(" |,");
                    if (keysSplitSpace != null && keysSplitSpace.length > 0) {
                        for (int i = 0; i < keysSplitSpace.length; i++) {
                            String key = keysSplitSpace[i];
                            if (key != null && key.length() > 1) {
                                keywordsArray.add(key);
                            }
                        }
                    }
                    totalCounts = myDatabase.getSearchResultCounts(keywordsArray);
                    Debug.v("!!!Search result count:" + totalCounts);
                    // With no matches, nothing is reset or redrawn, so the views keep whatever
                    // they showed before.
                    if (totalCounts > 0) {
                        // Paging restarts at the first page, so getImagesFromDB and
                        // getDisplayImagesBeginAndEnd work from index 0.
                        DBBeginIndex = 0;
                        pageIndex = 0;
                        imageBeginIndex = 0;
                        imageEndIndex = 0;
                        getTotalPages(fragmentCategory);
                        getImagesFromDB();
                        getDisplayImagesBeginAndEnd();
                        myBaseViewHandler.setMsgUpdateViews();
                    }
                }
                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        }.start();
    }

    @Override
    protected void getTotalPages(String aCategoryName) {
        // Rounds up: 41 matches at 20 per page give 2 + 1 = 3 pages.
        if (totalCounts % MyDatas.PERPAGE_SHOW_NUM == 0) {
            totalPages = totalCounts / MyDatas.PERPAGE_SHOW_NUM;
        }
        else{
            totalPages = totalCounts / MyDatas.PERPAGE_SHOW_NUM + 1;
        }
        Debug.v("search totalPages:" + totalPages);
    }

    @Override
    protected void getImagesFromDB() {
        // start of the 128-item block that contains the current page
        DBBeginIndex = blockBegin(pageIndex);
        myThumbsList = myDatabase.getWpssBySearch(keywordsArray, orderBy, orderRule, DBBeginIndex, MyDatas.EVERYTIME_GET_DB_NUM);
        if (myThumbsList != null) {
            Debug.v("IT's SEARCH getImagesFromDB SIZE:" + myThumbsList.size());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 2:
                if (requestCode == 1) {
                    if (data != null) {
                        int position = data.getIntExtra("position", -1);
                        // Positions are relative to the first shown image. A missing extra or an
                        // index outside the list is ignored, and removing the last shown item
                        // finishes the activity.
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
}
