package device;

/**
 * A cast renderer found on the network: its friendly name and its address.
 */
public class DeviceInfo {

    private final String name;
    private final String address;

    public DeviceInfo(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
