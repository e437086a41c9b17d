/*
 * Filled column by column from a cursor; every field is public and mutable.
 */
package tortenia.com.database.entity;

/** One row of the download records: a downloaded file by its simple name and its local path. */
public class DownloadDataEntityModel {

    public long id;
    public String simpleName;
    public String filePath;
}
