/*
 * Binds the area measurement screen. Next to the map container and back button, it splits the
 * screen into three panel objects, one per bottom panel. bind looks up the top-level views, then
 * hands the create and measurement panel roots to their own nested bind methods, which search only
 * inside those panels. The start panel has no child lookups, so it is wrapped directly from its
 * LinearLayout. A missing view at either level ends in a NullPointerException naming its resource
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * The area measurement screen: the map container, a back button and three bottom panels (start,
 * create and measurement) that take turns. Each panel is bound by its nested class, whose panel
 * field is the panel root itself.
 */
public final class ActivityAreaMeasurementBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout returned by getRoot; bind casts the inflated root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout areaMeasurementMapContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A wrapper rather than a raw layout, so callers reach each panel the same way, through
   * layStart, layCreate and layMeasurement.
   */
  @NonNull
  public final StartPanel layStart;

  @NonNull
  public final CreatePanel layCreate;

  @NonNull
  public final MeasurementPanel layMeasurement;

  private ActivityAreaMeasurementBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout areaMeasurementMapContainer, @NonNull AppCompatImageView ivBack,
      @NonNull StartPanel layStart, @NonNull CreatePanel layCreate,
      @NonNull MeasurementPanel layMeasurement) {
    this.rootView = rootView;
    this.areaMeasurementMapContainer = areaMeasurementMapContainer;
    this.ivBack = ivBack;
    this.layStart = layStart;
    this.layCreate = layCreate;
    this.layMeasurement = layMeasurement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout's own root, which bind casts.
    // When attachToParent is true, the root is added to parent afterwards, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_area_measurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaMeasurementBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the single error path below, with id left at
    // the ID that was not found.
    missingId: {
      id = R.id.areaMeasurementMapContainer;
      FrameLayout areaMeasurementMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (areaMeasurementMapContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layStart;
      // The start panel is looked up with its concrete LinearLayout type because StartPanel's
      // constructor takes it directly instead of running a bind of its own.
      LinearLayout layStart = ViewBindings.findChildViewById(rootView, id);
      if (layStart == null) {
        break missingId;
      }

      id = R.id.layCreate;
      // Fetched as a plain View. CreatePanel.bind does the cast to LinearLayout, so a panel root
      // of another type fails there with ClassCastException.
      View layCreate = ViewBindings.findChildViewById(rootView, id);
      if (layCreate == null) {
        break missingId;
      }
      // Any view missing inside the create panel throws from CreatePanel.bind, so the outer error
      // path below never reports it.
      CreatePanel binding_layCreate = CreatePanel.bind(layCreate);

      id = R.id.layMeasurement;
      View layMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (layMeasurement == null) {
        break missingId;
      }
      // As with the create panel, the measurement panel's own nine lookups run inside
      // MeasurementPanel.bind before this method continues.
      MeasurementPanel binding_layMeasurement = MeasurementPanel.bind(layMeasurement);

      // Reached only when all five top-level views were found. The start panel is wrapped here
      // since it needs no lookups of its own.
      return new ActivityAreaMeasurementBinding((ConstraintLayout) rootView,
          areaMeasurementMapContainer, ivBack, new StartPanel(layStart), binding_layCreate,
          binding_layMeasurement);
    }
    // getResourceName renders the missing ID as package:type/entry. For example, the string ends
    // in id/ivBack when the back button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The first panel, shown before a measurement starts. */
  public static final class StartPanel implements ViewBinding {
    /**
     * The panel's root layout, also returned by getRoot.
     */
    @NonNull
    public final LinearLayout startPanel;

    /**
     * Package-private, so only code in this package, such as the enclosing binding, can create it.
     * It stores the layout it is given and checks nothing.
     */
    StartPanel(@NonNull LinearLayout startPanel) {
      this.startPanel = startPanel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return startPanel;
    }
  }

  /** The panel with the create button and the note shown when the point limit is reached. */
  public static final class CreatePanel implements ViewBinding {
    @NonNull
    public final LinearLayout createPanel;

    @NonNull
    public final AppCompatTextView tvCreateAreaMeasurement;

    @NonNull
    public final AppCompatTextView tvLimitReached;

    private CreatePanel(@NonNull LinearLayout createPanel,
        @NonNull AppCompatTextView tvCreateAreaMeasurement,
        @NonNull AppCompatTextView tvLimitReached) {
      this.createPanel = createPanel;
      this.tvCreateAreaMeasurement = tvCreateAreaMeasurement;
      this.tvLimitReached = tvLimitReached;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return createPanel;
    }

    /**
     * rootView must be the create panel's own LinearLayout. The two text views are searched for
     * beneath it, and the first one missing is named in the thrown exception.
     */
    @NonNull
    public static CreatePanel bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.tvCreateAreaMeasurement;
        AppCompatTextView tvCreateAreaMeasurement = ViewBindings.findChildViewById(rootView, id);
        if (tvCreateAreaMeasurement == null) {
          break missingId;
        }

        id = R.id.tvLimitReached;
        AppCompatTextView tvLimitReached = ViewBindings.findChildViewById(rootView, id);
        if (tvLimitReached == null) {
          break missingId;
        }

        // The cast succeeds only if the panel root really is a LinearLayout, matching the
        // createPanel field type.
        return new CreatePanel((LinearLayout) rootView, tvCreateAreaMeasurement, tvLimitReached);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

  /** The results panel: location, perimeter and area rows and the undo and finish actions. */
  public static final class MeasurementPanel implements ViewBinding {
    /**
     * The root of the results panel. The container and text fields below are looked up beneath it,
     * and each row has a container field and a text view field.
     */
    @NonNull
    public final LinearLayout measurementPanel;

    @NonNull
    public final LinearLayout locationContainer;

    @NonNull
    public final AppCompatTextView tvLocation;

    @NonNull
    public final LinearLayout perimeterContainer;

    @NonNull
    public final AppCompatTextView tvPerimeter;

    @NonNull
    public final LinearLayout areaContainer;

    @NonNull
    public final AppCompatTextView tvArea;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final AppCompatTextView tvUndo;

    @NonNull
    public final AppCompatTextView tvFinishMeasurement;

    private MeasurementPanel(@NonNull LinearLayout measurementPanel,
        @NonNull LinearLayout locationContainer, @NonNull AppCompatTextView tvLocation,
        @NonNull LinearLayout perimeterContainer, @NonNull AppCompatTextView tvPerimeter,
        @NonNull LinearLayout areaContainer, @NonNull AppCompatTextView tvArea,
        @NonNull LinearLayout actionContainer, @NonNull AppCompatTextView tvUndo,
        @NonNull AppCompatTextView tvFinishMeasurement) {
      this.measurementPanel = measurementPanel;
      this.locationContainer = locationContainer;
      this.tvLocation = tvLocation;
      this.perimeterContainer = perimeterContainer;
      this.tvPerimeter = tvPerimeter;
      this.areaContainer = areaContainer;
      this.tvArea = tvArea;
      this.actionContainer = actionContainer;
      this.tvUndo = tvUndo;
      this.tvFinishMeasurement = tvFinishMeasurement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return measurementPanel;
    }

    /**
     * Runs nine lookups under rootView in field order, from locationContainer to
     * tvFinishMeasurement, and stops at the first one not found. For example, with tvArea and
     * tvUndo both absent, the exception names tvArea.
     */
    @NonNull
    public static MeasurementPanel bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.locationContainer;
        LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
        if (locationContainer == null) {
          break missingId;
        }

        id = R.id.tvLocation;
        AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
        if (tvLocation == null) {
          break missingId;
        }

        id = R.id.perimeterContainer;
        LinearLayout perimeterContainer = ViewBindings.findChildViewById(rootView, id);
        if (perimeterContainer == null) {
          break missingId;
        }

        id = R.id.tvPerimeter;
        AppCompatTextView tvPerimeter = ViewBindings.findChildViewById(rootView, id);
        if (tvPerimeter == null) {
          break missingId;
        }

        id = R.id.areaContainer;
        LinearLayout areaContainer = ViewBindings.findChildViewById(rootView, id);
        if (areaContainer == null) {
          break missingId;
        }

        id = R.id.tvArea;
        AppCompatTextView tvArea = ViewBindings.findChildViewById(rootView, id);
        if (tvArea == null) {
          break missingId;
        }

        id = R.id.actionContainer;
        LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
        if (actionContainer == null) {
          break missingId;
        }

        id = R.id.tvUndo;
        AppCompatTextView tvUndo = ViewBindings.findChildViewById(rootView, id);
        if (tvUndo == null) {
          break missingId;
        }

        id = R.id.tvFinishMeasurement;
        AppCompatTextView tvFinishMeasurement = ViewBindings.findChildViewById(rootView, id);
        if (tvFinishMeasurement == null) {
          break missingId;
        }

        // All nine children were found, so the panel binding is complete; rootView itself becomes
        // measurementPanel through the cast.
        return new MeasurementPanel((LinearLayout) rootView, locationContainer, tvLocation,
            perimeterContainer, tvPerimeter, areaContainer, tvArea, actionContainer, tvUndo,
            tvFinishMeasurement);
      }
      // The same error path as the outer bind: id holds the child ID whose lookup returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
