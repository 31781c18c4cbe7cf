/*
 * Holds typed references to the registration_activity views: a name input, a registration button,
 * a toolbar, a scroll view and a bottom bar under a LinearLayout root. The flow is inflate, then
 * bind on the new root. bind checks the five required views one by one and throws naming the first
 * absent view, so a returned binding has every field set to a found view.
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

import com.google.android.material.textfield.TextInputEditText;

import no.pririrel.donorkort.app.R;
import no.pririrel.donorkort.app.ui.widgets.BottomBarLayout;

public final class RegistrationActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBarLayout registrationBottomBar;

  @NonNull
  public final Button registrationButton;

  @NonNull
  public final TextInputEditText registrationName;

  @NonNull
  public final NestedScrollView registrationScroll;

  @NonNull
  public final Toolbar registrationToolbar;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private RegistrationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BottomBarLayout registrationBottomBar, @NonNull Button registrationButton,
      @NonNull TextInputEditText registrationName, @NonNull NestedScrollView registrationScroll,
      @NonNull Toolbar registrationToolbar) {
    this.rootView = rootView;
    this.registrationBottomBar = registrationBottomBar;
    this.registrationButton = registrationButton;
    this.registrationName = registrationName;
    this.registrationScroll = registrationScroll;
    this.registrationToolbar = registrationToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the new root is what comes back, while a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.registration_activity, parent, false);
    // Attaching by hand requires parent to be non-null when attachToParent is true, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationActivityBinding bind(@NonNull View rootView) {
    int id;
    // Example: if registration_name is missing, the bottom bar and button are found first, then
    // the break leaves id at registration_name, and the scroll view and toolbar are not searched.
    missingId: {
      id = R.id.registration_bottom_bar;
      BottomBarLayout registrationBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (registrationBottomBar == null) {
        break missingId;
      }

      id = R.id.registration_button;
      Button registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      id = R.id.registration_name;
      TextInputEditText registrationName = ViewBindings.findChildViewById(rootView, id);
      if (registrationName == null) {
        break missingId;
      }

      id = R.id.registration_scroll;
      NestedScrollView registrationScroll = ViewBindings.findChildViewById(rootView, id);
      if (registrationScroll == null) {
        break missingId;
      }

      id = R.id.registration_toolbar;
      Toolbar registrationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (registrationToolbar == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast throws ClassCastException if the root view is of
      // another type.
      return new RegistrationActivityBinding((LinearLayout) rootView, registrationBottomBar,
          registrationButton, registrationName, registrationScroll, registrationToolbar);
    }
    // The exception carries the resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
