/*
 * Immutable grid row that carries only the date string it was built with, so a multi-type adapter
 * can pick the header layout from getItemType.
 */
package tortenia.com.geek.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Date header row (e.g. "2025-01-13") in the file grids; item type 1, files are type 2.
 */
public final class RecordDate implements MultiItemEntity {
    private final String date;

    public RecordDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
