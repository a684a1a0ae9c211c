/*
 * Writes report view modes asynchronously through a coroutine continuation and reads one back
 * synchronously by id.
 */
package app.report.viewmode;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ReportViewModeDao {

  Object insert(ReportViewMode viewMode, Continuation<? super Unit> continuation);

  Object insertAll(List<ReportViewMode> items, Continuation<? super Unit> continuation);

  ReportViewMode findById(int id);
}
