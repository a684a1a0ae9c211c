/*
 * Suspend-style data access for report column headers grouped by screen id: insert a list, fetch
 * one screen's headers, delete one screen's headers.
 */
package app.report.headers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import welratec.trakzee.models.Header;

public interface HeaderDao {

    Object insertHeaders(ArrayList<Header> headers, Continuation<? super Unit> continuation);

    Object getHeadersByScreenId(int screenId, Continuation<? super List<Header>> continuation);

    Object deleteByScreenId(int screenId, Continuation<? super Unit> continuation);

}
