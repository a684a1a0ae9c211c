package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A table of a dashboard widget (its "view more" list or a cell's sub table): the title, the column
 * headers and the rows of cells.
 */
public final class Table implements Serializable {

    @SerializedName("column_header") private ArrayList<String> columnHeader = new ArrayList<>();
    /** Title of the table. */
    @SerializedName("main_header") private String mainHeader = "";
    /** Rows, each a list of cells in column order. */
    @SerializedName("table_data") private ArrayList<ArrayList<TableData>> tableData = new ArrayList<>();

    /** Used by Gson. */
    private Table() {
    }

    public Table(List<String> columnHeader, String mainHeader, ArrayList<ArrayList<TableData>> tableData) {
        this.columnHeader = new ArrayList<>(columnHeader);
        this.mainHeader = mainHeader;
        this.tableData = tableData;
    }

    public ArrayList<String> getColumnHeader() {
        return columnHeader;
    }

    public String getMainHeader() {
        return mainHeader;
    }

    public ArrayList<ArrayList<TableData>> getTableData() {
        return tableData;
    }
}
