/*
 * Feeds an expandable list from a list of header strings and a map from header text to child
 * strings. A group position indexes the header list, and that header's text is the key for its
 * children, so two equal headers show the same children. Groups and children are both drawn by
 * bindText into the same row layout and differ only in text style.
 */
package mellero.monish.co2parametersheet.mungiengineers.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import mellero.monish.co2parametersheet.R;

/**
 * Shows each header as a group and the list stored under it as that group's children, each in
 * list_item's lblListItem. Headers are shown in bold.
 */
public class ExpandableListAdapterss extends BaseExpandableListAdapter {

    private Context _context;
    private List<String> _listDataHeader;
    /**
     * Keyed by header text; a header with no entry counts zero children, so the list never asks
     * for any of them.
     */
    private HashMap<String, List<String>> _listDataChild;

    public ExpandableListAdapterss(Context context, List<String> listDataHeader,
                                   HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // e.g. headers [A, B] with B mapped to [x, y]: getChild(1, 1) finds B, then y.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        return bindText(convertView, parent, (String) getChild(groupPosition, childPosition), Typeface.NORMAL);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<String> children = this._listDataChild.get(this._listDataHeader.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        return bindText(convertView, parent, (String) getGroup(groupPosition), Typeface.BOLD);
    }

    /**
     * Reuses the given row when there is one and inflates list_item only otherwise;
     * setTypeface(null, style) keeps the default family and changes only the style.
     */
    private View bindText(View convertView, ViewGroup parent, String text, int style) {
        if (convertView == null) {
            // Passing parent with false gives the row the parent's layout params without attaching
            // it; the list attaches it itself.
            convertView = LayoutInflater.from(_context).inflate(R.layout.list_item, parent, false);
        }
        TextView lblListItem = convertView.findViewById(R.id.lblListItem);
        lblListItem.setTypeface(null, style);
        lblListItem.setText(text);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
