/*
 * Provides typed access to the relative_add_activity views under a LinearLayout root: name and
 * phone inputs, an add button, a select-contact button, a toolbar, a scroll view and a bottom bar.
 * inflate builds the tree and hands its root to bind. bind resolves the seven views in order and
 * throws with the resource name of the first one missing, so a returned instance has all of its
 * final fields set.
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

public final class RelativeAddActivityBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout, so another root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button relativeAddButton;

  @NonNull
  public final TextInputEditText relativeAddName;

  /**
   * A separate input from the name field, though both are TextInputEditText; bind matches each by
   * its own id, not by type.
   */
  @NonNull
  public final TextInputEditText relativeAddPhone;

  @NonNull
  public final NestedScrollView relativeAddScroll;

  @NonNull
  public final Button relativeAddSelectContact;

  @NonNull
  public final Toolbar relativeAddToolbar;

  /**
   * Searched last in bind, so if both this view and an earlier one are missing, the error names
   * the earlier one.
   */
  @NonNull
  public final BottomBarLayout relativesAddBottomBar;

  /**
   * Private so every instance comes from bind, which has already checked each argument.
   */
  private RelativeAddActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button relativeAddButton, @NonNull TextInputEditText relativeAddName,
      @NonNull TextInputEditText relativeAddPhone, @NonNull NestedScrollView relativeAddScroll,
      @NonNull Button relativeAddSelectContact, @NonNull Toolbar relativeAddToolbar,
      @NonNull BottomBarLayout relativesAddBottomBar) {
    this.rootView = rootView;
    this.relativeAddButton = relativeAddButton;
    this.relativeAddName = relativeAddName;
    this.relativeAddPhone = relativeAddPhone;
    this.relativeAddScroll = relativeAddScroll;
    this.relativeAddSelectContact = relativeAddSelectContact;
    this.relativeAddToolbar = relativeAddToolbar;
    this.relativesAddBottomBar = relativesAddBottomBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root while a
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.relative_add_activity, parent, false);
    // Attaching is done here by hand and needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeAddActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the failing view. Example: if
    // relative_add_phone is absent, the button and name resolve, the phone lookup returns null,
    // and the scroll view and later views are skipped.
    missingId: {
      id = R.id.relative_add_button;
      Button relativeAddButton = ViewBindings.findChildViewById(rootView, id);
      if (relativeAddButton == null) {
        break missingId;
      }

      id = R.id.relative_add_name;
      TextInputEditText relativeAddName = ViewBindings.findChildViewById(rootView, id);
      if (relativeAddName == null) {
        break missingId;
      }

      id = R.id.relative_add_phone;
      TextInputEditText relativeAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (relativeAddPhone == null) {
        break missingId;
      }

      id = R.id.relative_add_scroll;
      NestedScrollView relativeAddScroll = ViewBindings.findChildViewById(rootView, id);
      if (relativeAddScroll == null) {
        break missingId;
      }

      id = R.id.relative_add_select_contact;
      Button relativeAddSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (relativeAddSelectContact == null) {
        break missingId;
      }

      id = R.id.relative_add_toolbar;
      Toolbar relativeAddToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relativeAddToolbar == null) {
        break missingId;
      }

      id = R.id.relatives_add_bottom_bar;
      BottomBarLayout relativesAddBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (relativesAddBottomBar == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new RelativeAddActivityBinding((LinearLayout) rootView, relativeAddButton,
          relativeAddName, relativeAddPhone, relativeAddScroll, relativeAddSelectContact,
          relativeAddToolbar, relativesAddBottomBar);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
