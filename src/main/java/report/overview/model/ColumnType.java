package report.overview.model;

/**
 * Kind of value a table column holds. BaseTableAdapter picks the sort comparison from it: numbers
 * for INT and DOUBLE, the first word for SPEED, clock text for DURATION, parsed dates for DATE,
 * DATE_TIME and TIME, plain text for STRING.
 */
public enum ColumnType {
    STRING,
    INT,
    DOUBLE,
    DURATION,
    SPEED,
    DATE,
    DATE_TIME,
    TIME
}
