/*
 * Holds a copy of the shown page's wallpapers for the grid. Each cell shows the title and a
 * thumbnail sized to an even share of the grid's height. The image is loaded only when the cell's
 * image view is not already tagged with that filename.
 */
package hd.anime.comic.girls.wallpapers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The wallpapers of the shown page. */
public class MyThumbsGridAdapter extends BaseAdapter {
    private final Context mContext;
    private ArrayList<MyWP> items = new ArrayList<>();

    public MyThumbsGridAdapter(Context context) {
        mContext = context;
    }

    public void setItems(List<MyWP> aItems) {
        // Copied because the fragment passes a subList view of its own list, which it replaces on
        // reload.
        items = new ArrayList<>(aItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MyWP getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's _id serves as the grid's item id.
        return items.get(position)._id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_thumb, parent, false);
        }
        // the rows of a page fill the grid
        convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                parent.getHeight() / MyDatas.THUMB_ROW_NUMS));
        MyWP wp = items.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(wp.title);
        ImageView thumb = convertView.findViewById(R.id.thumb);
        // MyImageLoader tags the view before loading, so a reused cell already showing or loading
        // this file is left alone.
        if (!wp.filename.equals(thumb.getTag())) {
            MyImageLoader.load(thumb, wp.filename);
        }
        return convertView;
    }
}
