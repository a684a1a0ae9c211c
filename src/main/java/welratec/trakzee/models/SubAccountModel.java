package welratec.trakzee.models;

/**
 * One sub account offered when adding an object. No field of it is read yet; the add object view
 * model only holds the list.
 */
public final class SubAccountModel {
}
