package report.overview.model;

/**
 * A table row as the report screens hand it to their row-click hooks; the screens cast it back to
 * their own row model.
 */
public interface TableRowItem extends TableRowProvider {
}
