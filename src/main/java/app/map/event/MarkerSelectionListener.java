/*
 * Callbacks for selecting and deselecting a JobStatus item, each returning a boolean.
 */
package app.map.event;

import app.dashboard.JobStatus;

public interface MarkerSelectionListener {
    boolean onItemSelected(JobStatus marker);
    boolean onItemDeselected(JobStatus marker);
}
