package report.overview.model;

import java.util.ArrayList;

/**
 * A row model of a report table: gives its cells in the order of the table's columns.
 */
public interface TableRowProvider {
    ArrayList<TableRowData> getTableRowData();
}
