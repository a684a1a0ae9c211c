package welratec.trakzee.adapters;

/**
 * The efficiency summary's more-options object: the screen makes one (createMoreOptionsDialog),
 * and no line of the code calls a member of it or names an option it offers.
 */
public final class MoreOptionsDialog {
}
