/*
 * Immutable one-flag event: its state is fixed at construction, so each change needs a new
 * instance.
 */
package tortenia.com.geek.bean;

/**
 * EventBus event: the process was bound to Wi-Fi (true) or lost it (false).
 */
public final class WifiConnectStatus {
    private final boolean connected;

    public WifiConnectStatus(boolean connected) {
        this.connected = connected;
    }
}
