/*
 * Maps the phone's manufacturer string to a small maker code used to pick a push service.
 */
package tortenia.com.utils;

import android.os.Build;

/**
 * Phone maker, as the push services group them.
 */
public class PushUtils {

    /** 1 Huawei/Honor, 2 Xiaomi, 3 OPPO, 4 vivo, 0 any other maker. */
    public static int getPhoneType() {
        // A null manufacturer becomes empty, because a switch on a null string throws;
        // lower-casing makes the match ignore case.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        switch (maker) {
            case "huawei":
            case "honor":
                return 1;
            case "xiaomi":
                return 2;
            case "oppo":
                return 3;
            case "vivo":
                return 4;
            default:
                return 0;
        }
    }
}
