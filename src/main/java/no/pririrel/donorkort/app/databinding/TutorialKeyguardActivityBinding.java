/*
 * Binds the tutorial_keyguard_activity screen, whose root is a LinearLayout, and exposes its
 * bottom bar, one button, a scroll view and a toolbar. Callers get an instance from an inflate
 * overload, which inflates the layout and then calls bind, or from bind on a root they already
 * hold. bind resolves the four children in a fixed order. It returns a binding holding all of
 * them, or throws with the resource name of the first one absent.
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

public final class TutorialKeyguardActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBarLayout tutorialKeyguardBottomBar;

  @NonNull
  public final Button tutorialKeyguardButton;

  @NonNull
  public final NestedScrollView tutorialKeyguardScroll;

  @NonNull
  public final Toolbar tutorialKeyguardToolbar;

  /**
   * Private, reached only from bind with four views it has already checked for null.
   */
  private TutorialKeyguardActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BottomBarLayout tutorialKeyguardBottomBar, @NonNull Button tutorialKeyguardButton,
      @NonNull NestedScrollView tutorialKeyguardScroll,
      @NonNull Toolbar tutorialKeyguardToolbar) {
    this.rootView = rootView;
    this.tutorialKeyguardBottomBar = tutorialKeyguardBottomBar;
    this.tutorialKeyguardButton = tutorialKeyguardButton;
    this.tutorialKeyguardScroll = tutorialKeyguardScroll;
    this.tutorialKeyguardToolbar = tutorialKeyguardToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialKeyguardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialKeyguardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. A non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.tutorial_keyguard_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialKeyguardActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The order is bottom bar, button, scroll, toolbar. A layout missing both the button and the
    // toolbar reports only the button id.
    missingId: {
      id = R.id.tutorial_keyguard_bottom_bar;
      BottomBarLayout tutorialKeyguardBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (tutorialKeyguardBottomBar == null) {
        break missingId;
      }

      id = R.id.tutorial_keyguard_button;
      Button tutorialKeyguardButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialKeyguardButton == null) {
        break missingId;
      }

      id = R.id.tutorial_keyguard_scroll;
      NestedScrollView tutorialKeyguardScroll = ViewBindings.findChildViewById(rootView, id);
      if (tutorialKeyguardScroll == null) {
        break missingId;
      }

      id = R.id.tutorial_keyguard_toolbar;
      Toolbar tutorialKeyguardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tutorialKeyguardToolbar == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. Otherwise this cast throws ClassCastException
      // rather than the missing-view error.
      return new TutorialKeyguardActivityBinding((LinearLayout) rootView,
          tutorialKeyguardBottomBar, tutorialKeyguardButton, tutorialKeyguardScroll,
          tutorialKeyguardToolbar);
    }
    // Only a break reaches this line, so id is the lookup that failed, shown by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
