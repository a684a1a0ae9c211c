/*
 * Lists projects as radio rows in a RecyclerView and reports taps to a selection listener. The
 * list is replaced wholesale through setProjects, and the checked row is whichever project id
 * matches the id read from stored preferences by loadSelectedProjectId. Tapping a row does not
 * change the checked state itself; only a later loadSelectedProjectId call does.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProjectItemBinding;
import java.util.ArrayList;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.ProjectsItem;

public final class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.ProjectViewHolder> {

    /**
     * Defaults to 0 until loadSelectedProjectId runs, so before then only a project with id 0
     * would show as checked.
     */
    private int selectedProjectId;
    private final Context context;
    private final ProjectListAdapter.ProjectSelectionListener listener;
    private ArrayList<ProjectsItem> projects;

    public ProjectListAdapter(Context context, ProjectSelectionListener objProjectSelectionListener) {
        super();
        this.context = context;
        this.listener = objProjectSelectionListener;
        this.projects = new ArrayList<>();
    }

    /**
     * The given list is stored by reference, not copied, and every row is rebound.
     */
    public final void setProjects(ArrayList<ProjectsItem> appList) {
        this.projects = appList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.projects.size();
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int i) {

        holder.getBinding().rbProject.setText((this.projects.get(i)).getName());
        // Set on every bind because recycled holders keep the checked state of their previous row.
        holder.getBinding().rbProject.setChecked(this.selectedProjectId==(this.projects.get(i)).getProjectId());

        // The click reads the list at position i when tapped, using the position this row was
        // bound with.
        holder.getBinding().layoutProject.setOnClickListener((v) -> {
            listener.onProjectSelected(this.projects.get(i).getProjectId(), this.projects.get(i).getName());
        });
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        ProjectItemBinding binding = ProjectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProjectViewHolder(binding);
    }

    public static final class ProjectViewHolder extends RecyclerView.ViewHolder {
        private final ProjectItemBinding binding;

        public ProjectViewHolder(ProjectItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ProjectItemBinding getBinding() {
            return this.binding;
        }
    }

    public interface ProjectSelectionListener {
        void onProjectSelected(int projectId, String projectName);
    }

    // Reads the stored project id so that its row is shown as checked
    public final void loadSelectedProjectId() {
        // A new preferences object is created on each call and every row is rebound to refresh the
        // checked state.
        selectedProjectId= new TrackPreferences(context).getSelectedProjectId();
        notifyDataSetChanged();
    }
}
