/*
 * Binds the terms_activity screen, whose root is a LinearLayout. It exposes a bottom bar, a
 * checkbox with its own LinearLayout wrapper, a next button, a scroll view and a toolbar. The
 * inflate overloads inflate the layout and pass its root to bind, or callers can call bind on an
 * existing root. bind resolves all six children in a fixed order and builds the binding only if
 * each is present. Otherwise it throws with the name of the first missing one.
 */
package no.pririrel.donorkort.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.pririrel.donorkort.app.R;
import no.pririrel.donorkort.app.ui.widgets.BottomBarLayout;

public final class TermsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBarLayout termsBottomBar;

  @NonNull
  public final CheckBox termsCheck;

  @NonNull
  public final LinearLayout termsCheckLayout;

  @NonNull
  public final Button termsNext;

  @NonNull
  public final NestedScrollView termsScroll;

  @NonNull
  public final Toolbar termsToolbar;

  /**
   * Private, so every instance comes from bind with six non-null views.
   */
  private TermsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BottomBarLayout termsBottomBar, @NonNull CheckBox termsCheck,
      @NonNull LinearLayout termsCheckLayout, @NonNull Button termsNext,
      @NonNull NestedScrollView termsScroll, @NonNull Toolbar termsToolbar) {
    this.rootView = rootView;
    this.termsBottomBar = termsBottomBar;
    this.termsCheck = termsCheck;
    this.termsCheckLayout = termsCheckLayout;
    this.termsNext = termsNext;
    this.termsScroll = termsScroll;
    this.termsToolbar = termsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view, and parent only lends layout params here.
    View root = inflater.inflate(R.layout.terms_activity, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The order is bottom bar, checkbox, check layout, next button, scroll, toolbar. If the
    // checkbox and the next button are both absent, only the checkbox id is reported.
    missingId: {
      id = R.id.terms_bottom_bar;
      BottomBarLayout termsBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (termsBottomBar == null) {
        break missingId;
      }

      id = R.id.terms_check;
      CheckBox termsCheck = ViewBindings.findChildViewById(rootView, id);
      if (termsCheck == null) {
        break missingId;
      }

      id = R.id.terms_check_layout;
      LinearLayout termsCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckLayout == null) {
        break missingId;
      }

      id = R.id.terms_next;
      Button termsNext = ViewBindings.findChildViewById(rootView, id);
      if (termsNext == null) {
        break missingId;
      }

      id = R.id.terms_scroll;
      NestedScrollView termsScroll = ViewBindings.findChildViewById(rootView, id);
      if (termsScroll == null) {
        break missingId;
      }

      id = R.id.terms_toolbar;
      Toolbar termsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (termsToolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException after all
      // lookups have succeeded.
      return new TermsActivityBinding((LinearLayout) rootView, termsBottomBar, termsCheck,
          termsCheckLayout, termsNext, termsScroll, termsToolbar);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
