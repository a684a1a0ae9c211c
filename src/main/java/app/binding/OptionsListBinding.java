/*
 * Binds a LinearLayout holding a RecyclerView of options. The root serves as both the returned
 * root and the optionsContainer field, and bind fails with an exception naming rvOptions if the
 * list is not found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class OptionsListBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final LinearLayout optionsContainer;
   @NonNull
   public final RecyclerView rvOptions;

   private OptionsListBinding(@NonNull LinearLayout rootView,
         @NonNull LinearLayout optionsContainer, @NonNull RecyclerView rvOptions) {
      this.rootView = rootView;
      this.optionsContainer = optionsContainer;
      this.rvOptions = rvOptions;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static OptionsListBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // Not a lookup: the container is the root itself, cast to LinearLayout, so a root of
         // another type throws ClassCastException before the list is searched.
         LinearLayout optionsContainer = (LinearLayout) rootView;

         id = R.id.rvOptions;
         RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, R.id.rvOptions);
         if (rvOptions != null) {
            return new OptionsListBinding((LinearLayout) rootView, optionsContainer, rvOptions);
         }
         // Leaves the labelled block so the missing-view exception below is thrown with id still
         // set to rvOptions.
         break missingId;
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
