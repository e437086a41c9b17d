/*
 * Formats text for the file and player screens. It turns compact timestamp strings into dates and
 * times, bytes into hex, sizes and seconds into labels, and file names into a camera-position
 * label. The timestamp helpers accept two forms, twelve characters with a two-digit year or
 * fourteen characters with a four-digit year. Input of any other length, and null or empty input,
 * is returned as it is. checkTodayDate parses the yyyy-MM-dd form that getDate produces.
 */
package tortenia.com.geek.utils;

import android.text.TextUtils;

import com.aneka.gopluscampro.R;
import com.blankj.utilcode.util.ConvertUtils;

import java.time.LocalDate;

/**
 * @brief 字符串工具类
 */
public class StringUtils
{
    /**
     * 将标准的时间转成当前年月日
     */
    public static String getDateTime(String dateTime)
    {
        if (!android.text.TextUtils.isEmpty(dateTime))
        {
            if (dateTime.length() == 12)
            {
                // The substrings simply put the input back together in its original order, so
                // yyMMddHHmmss becomes 20yyMMddHHmmss.
                dateTime = "20" + dateTime.substring(0, 2) + dateTime.substring(2, 4) + dateTime.substring(4, 6) + dateTime.substring(6, 8) + dateTime.substring(8, 10) + dateTime.substring(10, 12);
            }
        }
        return dateTime;
    }

    /**
     * 打印一串 16进制字符串
     */
    public static String printByteArrayHex(byte[] bytes)
    {
        StringBuilder builder = new StringBuilder();

        for (byte temp : bytes)
        {
            // Masking with 0xFF prints a negative byte as two hex digits (-1 gives FF); every byte
            // is followed by a space.
            builder.append(String.format("%02X ", temp & 0xFF));
        }
        // trim drops the trailing space; an empty array gives an empty string.
        return builder.toString().trim();
    }

    /**
     * 将标准的时间转成当前年月日
     */
    public static String getDate(String date)
    {
        if (!android.text.TextUtils.isEmpty(date))
        {
            if (date.length() == 12)
            {
                // The twelve-character form yyMMddHHmmss becomes 20yy-MM-dd, assuming a year in
                // the 2000s.
                date = String.format(java.util.Locale.getDefault(), "20%s-%s-%s", date.substring(0, 2), date.substring(2, 4), date.substring(4, 6));
            }
            else if (date.length() == 14)
            {
                // The fourteen-character form yyyyMMddHHmmss becomes yyyy-MM-dd.
                date = String.format(java.util.Locale.getDefault(), "%s-%s-%s", date.substring(0, 4), date.substring(4, 6), date.substring(6, 8));
            }
        }
        return date;
    }

    /**
     * 将标准的时间转成当前时分秒
     */
    public static String getTime(String time)
    {
        if (!android.text.TextUtils.isEmpty(time))
        {
            if (time.length() == 12)
            {
                // Characters 6 to 12 of yyMMddHHmmss give HH:mm:ss.
                time = String.format(java.util.Locale.getDefault(), "%s:%s:%s", time.substring(6, 8), time.substring(8, 10), time.substring(10, 12));
            }
            else if (time.length() == 14)
            {
                // Characters 8 to 14 of yyyyMMddHHmmss give HH:mm:ss.
                time = String.format(java.util.Locale.getDefault(), "%s:%s:%s", time.substring(8, 10), time.substring(10, 12), time.substring(12, 14));
            }
        }
        return time;
    }

    /**
     * 检测是当前时间，还是过去的时间
     */
    public static boolean checkTodayDate(String date)
    {
        try
        {
            LocalDate inputDate = LocalDate.parse(date, java.time.format.DateTimeFormatter.ISO_LOCAL_DATE);
            // Compares against today's date in the device's default time zone.
            LocalDate currentDate = LocalDate.now();
            return inputDate.isEqual(currentDate);
        }
        catch (Exception e)
        {
            // Any parse failure, including null input, counts as not today.
            return false;
        }
    }

    /*
    PSS -> NORMAL -> ENT -> EVT  10.22.237.117/news/pano_20250113014438_F.jpg
    PSS -> NORMAL -> ENT -> EVT  10.22.237.117/news/PICT0010.jpg

    // 0-前 1-后 2-左 3-右 4-内 5-外
     */
    public static String checkFileLocation(String fileName)
    {
        if (TextUtils.isEmpty(fileName))
        {
            return "";
        }

        // The suffix is the text between the last underscore and the last dot, and is taken only
        // when the name contains all three of underscore, slash and dot; for dir/pano_X_F.jpg it
        // is F.
        String lastWord = "";
        if (fileName.contains("_") && fileName.contains("/") && fileName.contains("."))
        {
            int s_ = fileName.lastIndexOf('_');
            int e_ = fileName.lastIndexOf('.');
            lastWord = fileName.substring(s_ + 1, e_);
        }

        // The tests run in the order front, back, left, right, inner, outer, so a name that
        // matches several of them gets the first match. A name of twelve characters or fewer, such
        // as PICT0010.jpg, is always labelled front.
        if (lastWord.equalsIgnoreCase("f") || fileName.contains("LOCK0") || fileName.contains("MOVI0") || fileName.contains("PICT0") || fileName.contains("PARK0") || fileName.length() <= 12)
        {
            return com.blankj.utilcode.util.StringUtils.getString(R.string.act_folder_files_item_camera_flag_front);
        }
        else if (lastWord.equalsIgnoreCase("b") || fileName.contains("LOCK1") || fileName.contains("MOVI1") || fileName.contains("PICT1") || fileName.contains("PARK1"))
        {
            return com.blankj.utilcode.util.StringUtils.getString(R.string.act_folder_files_item_camera_flag_back);
        }
        else if (lastWord.equalsIgnoreCase("l") || fileName.contains("LOCK2") || fileName.contains("MOVI2") || fileName.contains("PICT2") || fileName.contains("PARK2"))
        {
            return com.blankj.utilcode.util.StringUtils.getString(R.string.act_folder_files_item_camera_flag_left);
        }
        else if (lastWord.equalsIgnoreCase("r") || fileName.contains("LOCK3") || fileName.contains("MOVI3") || fileName.contains("PICT3") || fileName.contains("PARK3"))
        {
            return com.blankj.utilcode.util.StringUtils.getString(R.string.act_folder_files_item_camera_flag_right);
        }
        else if (lastWord.equalsIgnoreCase("i") || fileName.contains("LOCK4") || fileName.contains("MOVI4") || fileName.contains("PICT4") || fileName.contains("PARK4"))
        {
            return com.blankj.utilcode.util.StringUtils.getString(R.string.act_folder_files_item_camera_flag_inner);
        }
        else if (lastWord.equalsIgnoreCase("o") || fileName.contains("LOCK5") || fileName.contains("MOVI5") || fileName.contains("PICT5") || fileName.contains("PARK5"))
        {
            return com.blankj.utilcode.util.StringUtils.getString(R.string.act_folder_files_item_camera_flag_out);
        }
        // Names that match no suffix and no numbered prefix get no label.
        return "";
    }

    /**
     * 获取内存大小
     */
    public static String getMemorySize(long size)
    {
        String sizeText;
        // The input is counted in K: integer division truncates, so 1500 gives 1M and 2048 gives
        // 2M.
        long Msize = size / 1024;
        if (Msize == 0)
        {
            // Below 1024, the raw value is labelled K, so 0 gives 0K.
            sizeText = size + "K";
        }
        else
        {
            sizeText = Msize + "M";
        }
        return sizeText;
    }

    /**
     * 获取内存大小
     */
    public static String getByteMemorySize(long size)
    {
        // Lets the library pick the unit for a byte count and show it with one decimal place.
        return ConvertUtils.byte2FitMemorySize(size, 1);
    }

    /**
     * Seconds as player time text: 75 gives "01:15", 3725 gives "01:02:05".
     */
    public static String secondsForTimeText(int seconds)
    {
        if (seconds >= 3600)
        {
            // Minutes wrap at 60 only in the hour form; under an hour the total minutes are shown,
            // at most 59.
            return String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
