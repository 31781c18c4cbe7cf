/*
 * Binds the relatives_list_activity screen, whose root is a LinearLayout, exposing two buttons, a
 * bottom bar, an inner LinearLayout container, a scroll view and a toolbar. Callers obtain an
 * instance either by inflating the layout through one of the inflate overloads or by passing an
 * existing root to bind. bind checks the six children in a fixed order and builds the binding only
 * when every one is present. Otherwise it throws with the resource name of the first one missing.
 */
package no.pririrel.donorkort.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.pririrel.donorkort.app.R;
import no.pririrel.donorkort.app.ui.widgets.BottomBarLayout;

public final class RelativesListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button relativesListAddRelative;

  @NonNull
  public final BottomBarLayout relativesListBottomBar;

  @NonNull
  public final LinearLayout relativesListContainer;

  @NonNull
  public final Button relativesListCreateCard;

  @NonNull
  public final NestedScrollView relativesListScroll;

  @NonNull
  public final Toolbar relativesListToolbar;

  /**
   * Private so that every field is known to be non-null, since only bind calls it and only after
   * six successful lookups.
   */
  private RelativesListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button relativesListAddRelative, @NonNull BottomBarLayout relativesListBottomBar,
      @NonNull LinearLayout relativesListContainer, @NonNull Button relativesListCreateCard,
      @NonNull NestedScrollView relativesListScroll, @NonNull Toolbar relativesListToolbar) {
    this.rootView = rootView;
    this.relativesListAddRelative = relativesListAddRelative;
    this.relativesListBottomBar = relativesListBottomBar;
    this.relativesListContainer = relativesListContainer;
    this.relativesListCreateCard = relativesListCreateCard;
    this.relativesListScroll = relativesListScroll;
    this.relativesListToolbar = relativesListToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativesListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativesListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when parent is given, and
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.relatives_list_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativesListActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The order is add button, bottom bar, container, create button, scroll, toolbar. Only the
    // first absent view is reported, e.g. a layout lacking both the container and the toolbar
    // names only the container.
    missingId: {
      id = R.id.relatives_list_add_relative;
      Button relativesListAddRelative = ViewBindings.findChildViewById(rootView, id);
      if (relativesListAddRelative == null) {
        break missingId;
      }

      id = R.id.relatives_list_bottom_bar;
      BottomBarLayout relativesListBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (relativesListBottomBar == null) {
        break missingId;
      }

      id = R.id.relatives_list_container;
      LinearLayout relativesListContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativesListContainer == null) {
        break missingId;
      }

      id = R.id.relatives_list_create_card;
      Button relativesListCreateCard = ViewBindings.findChildViewById(rootView, id);
      if (relativesListCreateCard == null) {
        break missingId;
      }

      id = R.id.relatives_list_scroll;
      NestedScrollView relativesListScroll = ViewBindings.findChildViewById(rootView, id);
      if (relativesListScroll == null) {
        break missingId;
      }

      id = R.id.relatives_list_toolbar;
      Toolbar relativesListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relativesListToolbar == null) {
        break missingId;
      }

      // Cast requires a LinearLayout root. Another root type fails here with ClassCastException
      // instead of the missing-view error.
      return new RelativesListActivityBinding((LinearLayout) rootView, relativesListAddRelative,
          relativesListBottomBar, relativesListContainer, relativesListCreateCard,
          relativesListScroll, relativesListToolbar);
    }
    // The numeric id becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
