/*
 * Holds a fixed path and day text, plus a section number the caller assigns after grouping items
 * by day.
 */
package tortenia.com.gridview;

/** One local file of the album grid: its path, its day ("yyyy-MM-dd") and the day's section. */
public class GridItem {

    private final String path;
    private final String time;
    /**
     * Zero until setSection is called. The sticky grid starts a new header wherever neighbouring
     * items differ in this value.
     */
    private int section;

    public GridItem(String path, String time) {
        this.path = path;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public String getTime() {
        return time;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }
}
