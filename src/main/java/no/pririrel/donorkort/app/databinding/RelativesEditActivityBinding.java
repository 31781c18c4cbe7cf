/*
 * Binds one inflated relatives_edit_activity layout, whose root is a LinearLayout, and exposes its
 * seven required child views as final fields so callers skip repeated lookups. Either inflate
 * overload inflates the layout and passes the root to bind, and bind can also be called on a view
 * the caller already holds. bind looks up each child by resource id in a fixed order. It then
 * builds the binding from all seven, or throws naming the first id it could not find. An instance
 * holds no other state and its fields never change after construction.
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
import no.pririrel.donorkort.app.ui.screens.relatives.edit.widgets.RelativesEditViewGroup;
import no.pririrel.donorkort.app.ui.widgets.BottomBarLayout;
import no.pririrel.donorkort.app.ui.widgets.ButtonBarLayout;

public final class RelativesEditActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button relativesEditAddRelative;

  @NonNull
  public final BottomBarLayout relativesEditBottomBar;

  @NonNull
  public final ButtonBarLayout relativesEditButtonBar;

  @NonNull
  public final RelativesEditViewGroup relativesEditRelatives;

  @NonNull
  public final NestedScrollView relativesEditScroll;

  @NonNull
  public final Toolbar relativesEditToolbar;

  @NonNull
  public final Button relativesEditUpdate;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * checking each lookup against null.
   */
  private RelativesEditActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button relativesEditAddRelative, @NonNull BottomBarLayout relativesEditBottomBar,
      @NonNull ButtonBarLayout relativesEditButtonBar,
      @NonNull RelativesEditViewGroup relativesEditRelatives,
      @NonNull NestedScrollView relativesEditScroll, @NonNull Toolbar relativesEditToolbar,
      @NonNull Button relativesEditUpdate) {
    this.rootView = rootView;
    this.relativesEditAddRelative = relativesEditAddRelative;
    this.relativesEditBottomBar = relativesEditBottomBar;
    this.relativesEditButtonBar = relativesEditButtonBar;
    this.relativesEditRelatives = relativesEditRelatives;
    this.relativesEditScroll = relativesEditScroll;
    this.relativesEditToolbar = relativesEditToolbar;
    this.relativesEditUpdate = relativesEditUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativesEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativesEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, while
    // parent, when given, still supplies the root's layout params. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.relatives_edit_activity, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent at this point throws
      // NullPointerException, so callers passing true must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativesEditActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id keeps the last id tried, so after a break it names exactly the missing view. If both the
    // toolbar and the update button are absent, the lookups stop at the toolbar and only its name
    // reaches the message.
    missingId: {
      id = R.id.relatives_edit_add_relative;
      Button relativesEditAddRelative = ViewBindings.findChildViewById(rootView, id);
      if (relativesEditAddRelative == null) {
        break missingId;
      }

      id = R.id.relatives_edit_bottom_bar;
      BottomBarLayout relativesEditBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (relativesEditBottomBar == null) {
        break missingId;
      }

      id = R.id.relatives_edit_button_bar;
      ButtonBarLayout relativesEditButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (relativesEditButtonBar == null) {
        break missingId;
      }

      id = R.id.relatives_edit_relatives;
      RelativesEditViewGroup relativesEditRelatives = ViewBindings.findChildViewById(rootView, id);
      if (relativesEditRelatives == null) {
        break missingId;
      }

      id = R.id.relatives_edit_scroll;
      NestedScrollView relativesEditScroll = ViewBindings.findChildViewById(rootView, id);
      if (relativesEditScroll == null) {
        break missingId;
      }

      id = R.id.relatives_edit_toolbar;
      Toolbar relativesEditToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relativesEditToolbar == null) {
        break missingId;
      }

      id = R.id.relatives_edit_update;
      Button relativesEditUpdate = ViewBindings.findChildViewById(rootView, id);
      if (relativesEditUpdate == null) {
        break missingId;
      }

      return new RelativesEditActivityBinding((LinearLayout) rootView, relativesEditAddRelative,
          relativesEditBottomBar, relativesEditButtonBar, relativesEditRelatives,
          relativesEditScroll, relativesEditToolbar, relativesEditUpdate);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
