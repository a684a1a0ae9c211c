/*
 * Supplies the inflate step for the VOR graph fragment's view binding: one shared instance
 * forwards the inflater, parent and attach flag to the binding's inflate method and returns the
 * binding.
 */
package app.vor.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import app.binding.FragmentDashboardVorGraphBinding;

final class GraphBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentDashboardVorGraphBinding> {
  public static final GraphBindingInflater INSTANCE = new GraphBindingInflater();

  private GraphBindingInflater() {
  }

  @Override
  public FragmentDashboardVorGraphBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
    return FragmentDashboardVorGraphBinding.inflate(inflater, parent, attachToParent);
  }

}
