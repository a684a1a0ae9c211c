/*
 * Hosts the find-nearby screen. After setting up the toolbar it reads an optional TooltipBean from
 * the launching intent and passes it, possibly null, to a new fragment placed in the container
 * view.
 */
package welratec.trakzee.main.findnearby;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui2.BaseActivity;
import app.binding.ActivityFindNearByBinding;
import app.dialog.FragmentNavigator;
import welratec.trakzee.findnearby.FindNearByFragment;

import com.gentrax.gentrax.R;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.TooltipBean;

public final class FindNearByActivity extends BaseActivity<ActivityFindNearByBinding> {
    public FindNearByActivity() {
        super(FindNearByInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        Bundle extras = getIntent().getExtras();
        TooltipBean tooltipBean = null;
        if (extras != null) {
            Intent intent = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "intent");
            // From API 33 the class-checked getter is used. Older releases use the untyped getter,
            // so the instanceof test below turns any other stored type into null instead of a
            // failing cast.
            if (Build.VERSION.SDK_INT >= 33) {
                Serializable serializableExtra = intent.getSerializableExtra("toolTipModel", TooltipBean.class);
                tooltipBean = (TooltipBean) serializableExtra;
            } else {
                Serializable serializableExtra2 = intent.getSerializableExtra("toolTipModel");
                if (!(serializableExtra2 instanceof TooltipBean)) {
                    serializableExtra2 = null;
                }
                tooltipBean = (TooltipBean) serializableExtra2;
            }
        }
        // The key is always put, so when no extras arrived or the extra was missing, the fragment
        // still gets a bundle, holding a null value under that key.
        Bundle bundle = new Bundle();
        bundle.putSerializable("toolTipModel", tooltipBean);
        FragmentNavigator.Transactions companion = FragmentNavigator.Companion;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FindNearByFragment findNearByFragment = new FindNearByFragment();
        findNearByFragment.setArguments(bundle);
        Unit unit = Unit.INSTANCE;
        // Replaces whatever the container holds with the new fragment, under an empty tag.
        companion.replaceFragment(supportFragmentManager, (Fragment) findNearByFragment, R.id.container, "", false);
    }
}
