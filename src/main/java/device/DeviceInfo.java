package device;

/**
 * A cast renderer found on the network, by its friendly name.
 */
public class DeviceInfo {

    private final String name;

    public DeviceInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
