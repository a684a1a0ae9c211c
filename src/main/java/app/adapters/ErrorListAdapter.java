/*
 * Lists error messages as one-line text rows in a RecyclerView. The adapter holds a single list of
 * strings that starts empty. setErrors swaps in a new list and redraws every row, and each row
 * shows the string at its position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.ErrorItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorListAdapter extends RecyclerView.Adapter<ErrorListAdapter.ErrorViewHolder> {
    private final Context context;
    /**
     * Holds the caller's list reference as passed, so later edits to that list appear only after
     * the next notifyDataSetChanged.
     */
    private ArrayList<String> errors;

    public ErrorListAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.errors = new ArrayList<>();
    }

    public final void setErrors(ArrayList<String> errorList) {
        Intrinsics.checkNotNullParameter(errorList, "errorList");
        this.errors = errorList;
        // Full refresh, because the new list may differ from the old one in length and in any
        // position.
        notifyDataSetChanged();
    }

    @Override
    public ErrorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the adapter's own context. attachToParent is false because RecyclerView
        // attaches the row view itself.
        ErrorItemBinding inflate = ErrorItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026(context), parent, false)");
        return new ErrorViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ErrorViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getBinding().tvError.setText(this.errors.get(position));
    }

    @Override
    public int getItemCount() {
        return this.errors.size();
    }

    /**
     * Keeps only the inflated binding, so onBindViewHolder can reach the row's text view.
     */
    public final class ErrorViewHolder extends RecyclerView.ViewHolder {
        private final ErrorItemBinding binding;

        public ErrorViewHolder(ErrorItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ErrorItemBinding getBinding() {
            return this.binding;
        }
    }
}
