/*
 * An empty final type with no members or behaviour.
 */
package app.ui2;

public final class EmptyDataHolder {
}
