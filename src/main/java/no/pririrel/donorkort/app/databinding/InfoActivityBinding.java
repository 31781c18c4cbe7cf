/*
 * Binds the info_activity layout: a LinearLayout root holding a toolbar, a scroll view with a
 * header and text, phone, email and facebook image buttons, a web button and a bottom bar. inflate
 * creates the tree and passes its root to bind. bind resolves the nine required views in a fixed
 * order and either returns a binding whose final fields all point at them or throws naming the
 * first one not found. Screen code reaches the views only through these fields after inflate or
 * bind has succeeded.
 */
package no.pririrel.donorkort.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.pririrel.donorkort.app.R;
import no.pririrel.donorkort.app.ui.widgets.BottomBarLayout;

public final class InfoActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot needs no cast at the call site; the cast in bind is what
   * guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBarLayout infoBottomBar;

  @NonNull
  public final ImageButton infoEmail;

  @NonNull
  public final ImageButton infoFacebook;

  /**
   * Looked up as a LinearLayout; a view with this id of another class would fail the assignment in
   * bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout infoHeader;

  @NonNull
  public final ImageButton infoPhone;

  @NonNull
  public final NestedScrollView infoScroll;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Toolbar infoToolbar;

  @NonNull
  public final Button infoWeb;

  private InfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BottomBarLayout infoBottomBar, @NonNull ImageButton infoEmail,
      @NonNull ImageButton infoFacebook, @NonNull LinearLayout infoHeader,
      @NonNull ImageButton infoPhone, @NonNull NestedScrollView infoScroll,
      @NonNull TextView infoText, @NonNull Toolbar infoToolbar, @NonNull Button infoWeb) {
    this.rootView = rootView;
    this.infoBottomBar = infoBottomBar;
    this.infoEmail = infoEmail;
    this.infoFacebook = infoFacebook;
    this.infoHeader = infoHeader;
    this.infoPhone = infoPhone;
    this.infoScroll = infoScroll;
    this.infoText = infoText;
    this.infoToolbar = infoToolbar;
    this.infoWeb = infoWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; with true the inflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.info_activity, parent, false);
    // Attaching is done here instead, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break always leaves id equal to the view just found
    // missing. Example: if info_header is absent, the bottom bar, email and facebook buttons
    // resolve, the header lookup returns null, and id stays info_header.
    missingId: {
      id = R.id.info_bottom_bar;
      BottomBarLayout infoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBottomBar == null) {
        break missingId;
      }

      id = R.id.info_email;
      ImageButton infoEmail = ViewBindings.findChildViewById(rootView, id);
      if (infoEmail == null) {
        break missingId;
      }

      id = R.id.info_facebook;
      ImageButton infoFacebook = ViewBindings.findChildViewById(rootView, id);
      if (infoFacebook == null) {
        break missingId;
      }

      id = R.id.info_header;
      LinearLayout infoHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.info_phone;
      ImageButton infoPhone = ViewBindings.findChildViewById(rootView, id);
      if (infoPhone == null) {
        break missingId;
      }

      id = R.id.info_scroll;
      NestedScrollView infoScroll = ViewBindings.findChildViewById(rootView, id);
      if (infoScroll == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.info_toolbar;
      Toolbar infoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (infoToolbar == null) {
        break missingId;
      }

      id = R.id.info_web;
      Button infoWeb = ViewBindings.findChildViewById(rootView, id);
      if (infoWeb == null) {
        break missingId;
      }

      // All nine views were found; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new InfoActivityBinding((LinearLayout) rootView, infoBottomBar, infoEmail, infoFacebook,
          infoHeader, infoPhone, infoScroll, infoText, infoToolbar, infoWeb);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
