/*
 * Binds the tutorial_appwidget_activity screen, whose root is a LinearLayout, exposing only its
 * scroll view and toolbar. inflate builds the layout and hands its root to bind, which can also
 * wrap an existing root. bind looks up both children and throws naming the first one missing.
 */
package no.pririrel.donorkort.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.pririrel.donorkort.app.R;

public final class TutorialAppwidgetActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView tutorialAppwidgetScroll;

  @NonNull
  public final Toolbar tutorialAppwidgetToolbar;

  /**
   * Called only from bind, once both lookups are non-null.
   */
  private TutorialAppwidgetActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView tutorialAppwidgetScroll,
      @NonNull Toolbar tutorialAppwidgetToolbar) {
    this.rootView = rootView;
    this.tutorialAppwidgetScroll = tutorialAppwidgetScroll;
    this.tutorialAppwidgetToolbar = tutorialAppwidgetToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialAppwidgetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialAppwidgetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, and attaching happens only in
    // the step below.
    View root = inflater.inflate(R.layout.tutorial_appwidget_activity, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialAppwidgetActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Scroll view is checked before toolbar, so when both are absent the message names the scroll
    // view.
    missingId: {
      id = R.id.tutorial_appwidget_scroll;
      NestedScrollView tutorialAppwidgetScroll = ViewBindings.findChildViewById(rootView, id);
      if (tutorialAppwidgetScroll == null) {
        break missingId;
      }

      id = R.id.tutorial_appwidget_toolbar;
      Toolbar tutorialAppwidgetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tutorialAppwidgetToolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new TutorialAppwidgetActivityBinding((LinearLayout) rootView, tutorialAppwidgetScroll,
          tutorialAppwidgetToolbar);
    }
    // id names whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
