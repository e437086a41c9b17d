/*
 * Keeps the camera's file lists in static fields that every screen reads and changes directly.
 * When a file is deleted on the camera, deleteFileUpdateTotalFilePosition drops that file from
 * each list and shifts the later positions down. This keeps each item's index in totalRecordList
 * equal to its file position.
 */
package tortenia.com.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tortenia.com.geek.bean.RecordHashMap;

/**
 * File lists of the GP camera shared by its screens. totalRecordList is in device order, so an
 * item's file position is its index there; the other lists hold the same items by kind.
 */
public class CommonValueUtils {
    public static ArrayList<RecordHashMap> totalRecordList = new ArrayList<>();
    public static ArrayList<RecordHashMap> photoList = new ArrayList<>();
    public static ArrayList<RecordHashMap> videoList = new ArrayList<>();
    public static ArrayList<RecordHashMap> lockList = new ArrayList<>();
    public static ArrayList<RecordHashMap> parkList = new ArrayList<>();
    /** The list the video player steps through. */
    public static ArrayList<RecordHashMap> currentSelectVideoList = new ArrayList<>();
    /** Files picked for deleting or downloading. */
    public static List<RecordHashMap> currentSelectedRecordList = new ArrayList<>();
    /** Set when a file was deleted on the camera from a viewer. */
    public static boolean deleteFileTag = false;

    /**
     * The camera deleted the file at this position: it leaves the total list, the lists by kind and the
     * player's list, and every later file moves down one position, as on the camera.
     */
    public static void deleteFileUpdateTotalFilePosition(int position) {
        synchronized (totalRecordList) {
            // Walks backwards so that remove(i) never shifts an element that has not been visited
            // yet. Example: with positions 0 to 5 and position 3 deleted, the item at 3 goes, 4
            // becomes 3 and 5 becomes 4.
            for (int i = totalRecordList.size() - 1; i >= 0; i--) {
                RecordHashMap item = totalRecordList.get(i);
                if (item.getFilePosition() == position) {
                    totalRecordList.remove(i);
                    for (List<RecordHashMap> list : Arrays.asList(photoList, videoList, lockList, parkList, currentSelectVideoList)) {
                        // remove(Object) drops the first element equal to the item; a list that
                        // does not hold it is left as it is.
                        list.remove(item);
                    }
                } else if (item.getFilePosition() > position) {
                    // The change is made on the item object itself, so every list that holds that
                    // same object sees the new position.
                    item.setFilePosition(item.getFilePosition() - 1);
                }
            }
        }
    }
}
