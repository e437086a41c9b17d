/*
 * Swapping the operands gives descending order. Items of the same day compare equal, so a stable
 * sort keeps their input order.
 */
package tortenia.com.gridview;

import java.util.Comparator;

/** Sorts grid items by day, newest day first ("yyyy-MM-dd" sorts as text). */
public class YMComparator implements Comparator<GridItem> {

    @Override
    public int compare(GridItem o1, GridItem o2) {
        return o2.getTime().compareTo(o1.getTime());
    }
}
