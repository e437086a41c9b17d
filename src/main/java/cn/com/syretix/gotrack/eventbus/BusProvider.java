/*
 * Gives the whole process one shared Otto Bus, created when the class loads.
 */
package cn.com.syretix.gotrack.eventbus;

import com.squareup.otto.Bus;

/** The one Otto bus of the GoTrack code; posts and registrations happen on the main thread. */
public class BusProvider {
    private static final Bus BUS = new Bus();

    public static Bus getBus() {
        return BUS;
    }
}
