/*
 * Gives typed access to three views of a settings row: a masked text field, a guideline and a
 * label. The row's root must be a ConstraintLayout. bind looks up the three children in order and
 * fails with an exception that names the first one missing; there is no inflate method, so callers
 * pass in an already inflated view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.vicmikhailau.maskededittext.MaskedEditText;

import welratec.trakzee.widget.AsteriskTextView;

public final class IdleSettingBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final MaskedEditText edMinutesIdle;
   @NonNull
   public final Guideline glId;
   @NonNull
   public final AsteriskTextView tvIdle;

   private IdleSettingBinding(@NonNull ConstraintLayout rootView,
         @NonNull MaskedEditText edMinutesIdle, @NonNull Guideline glId,
         @NonNull AsteriskTextView tvIdle) {
      this.rootView = rootView;
      this.edMinutesIdle = edMinutesIdle;
      this.glId = glId;
      this.tvIdle = tvIdle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static IdleSettingBinding bind(@NonNull View rootView) {
      // Set before each lookup, so the exception names the id that was not found.
      int id;
      missingId: {
         id = R.id.ed_minutes_idle;
         MaskedEditText edMinutesIdle = ViewBindings.findChildViewById(rootView, R.id.ed_minutes_idle);
         if (edMinutesIdle != null) {
            id = R.id.gl_id;
            Guideline glId = ViewBindings.findChildViewById(rootView, R.id.gl_id);
            if (glId != null) {
               id = R.id.tv_idle;
               AsteriskTextView tvIdle = ViewBindings.findChildViewById(rootView, R.id.tv_idle);
               if (tvIdle != null) {
                  // The root is cast only after all three views are found, so a root of the wrong
                  // type fails with ClassCastException instead.
                  return new IdleSettingBinding((ConstraintLayout) rootView, edMinutesIdle, glId, tvIdle);
               }
            }
         }
      }
      String missingId = rootView.getResources().getResourceName(id);
      // getResourceName turns the int id into a readable name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
