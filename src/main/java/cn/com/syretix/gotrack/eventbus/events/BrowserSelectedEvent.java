package cn.com.syretix.gotrack.eventbus.events;

/** Posted when the media browser should refresh its counts. */
public class BrowserSelectedEvent {
}
