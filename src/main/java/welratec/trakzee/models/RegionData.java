package welratec.trakzee.models;

/**
 * One server region offered on the login screen. No field of it is read yet; the login view model
 * only passes the list on.
 */
public final class RegionData {
}
