package welratec.trakzee.adapters;

/**
 * The toll distance summary's adapter object: the screen makes one (createPresenter), and no line
 * of the code calls a member of it, binds it to a view or names its layout.
 */
public final class DalleTraAdapter {
}
