/*
 * Adds or replaces fragments in a container through FragmentManager transactions, optionally
 * putting each change on the back stack. Adds get slide animations and are also appended to one
 * static list that is shared across the process. Replaces get no animation and are not recorded.
 * Callers reach both methods through the static Companion instance.
 */
package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FragmentNavigator {

    public static final Transactions Companion = new Transactions(null);
    /**
     * This list is static, so it outlives any single activity. It grows by one entry on every
     * addFragment call, and nothing in this class removes entries.
     */
    private static final ArrayList<Fragment> fragmentList = new ArrayList<>();

    public static final ArrayList getFragmentList() {
        return FragmentNavigator.fragmentList;
    }

    public static final class Transactions {
        private Transactions() {}

        public Transactions(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag, boolean addToBackStack) {
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            // The four animations are, in order, enter, exit, pop-enter and pop-exit. The last two
            // play when this back-stack entry is popped.
            beginTransaction.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit, R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit);
            beginTransaction.add(containerId, fragment, tag);
            if (addToBackStack) {
                // The entry is named after the fragment's simple class name, so two fragments of
                // the same class push entries with the same name.
                beginTransaction.addToBackStack(fragment.getClass().getSimpleName());
            }
            // commit() only schedules the transaction, so the fragment goes into the list before
            // it is actually attached.
            beginTransaction.commit();
            FragmentNavigator.getFragmentList().add(fragment);
        }

        public final void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag, boolean addToBackStack) {
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            // This removes every fragment currently in containerId before adding the new one, with
            // no custom animation set.
            beginTransaction.replace(containerId, fragment, tag);
            if (addToBackStack) {
                beginTransaction.addToBackStack(fragment.getClass().getSimpleName());
            }
            beginTransaction.commit();
        }
    }

}
