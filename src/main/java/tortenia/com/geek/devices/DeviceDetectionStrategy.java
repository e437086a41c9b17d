/*
 * Contract for each camera family. A caller probes an address, reads the outcome from a
 * DetectionResult, and then passes the activity, ip and port to connect.
 */
package tortenia.com.geek.devices;

import tortenia.com.geek.app.AppActivity;

/**
 * One camera family: detect() probes the camera at ip:port (blocking, off the main thread) and
 * connect() opens the family's live view after a successful probe.
 */
public interface DeviceDetectionStrategy {

    DetectionResult detect(String ip, int port);

    /**
     * Takes the same ip and port that detect probed.
     */
    void connect(AppActivity context, String ip, int port);

    DeviceType getDeviceType();

    class DetectionResult {
        /**
         * UNKNOWN until a strategy identifies the camera; success starts false.
         */
        private DeviceType deviceType = DeviceType.UNKNOWN;
        private boolean success;
        private String message;

        public DeviceType getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(DeviceType deviceType) {
            this.deviceType = deviceType;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
