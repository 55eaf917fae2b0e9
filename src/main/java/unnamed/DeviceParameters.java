package unnamed;

/**
 * What the device activation page posts for a new watch: its SIM and IMEI, the account holder's
 * name, number and e-mail, and the environment that picks the activation URL.
 */
public final class DeviceParameters {
    public final String iccid;
    public final String imei;
    public final String firstName;
    public final String lastName;
    public final String phoneNumber;
    public final String email;
    public final String environment;

    public DeviceParameters(String iccid, String imei, String firstName, String lastName, String phoneNumber, String email, String environment) {
        this.iccid = iccid;
        this.imei = imei;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.environment = environment;
    }
}
