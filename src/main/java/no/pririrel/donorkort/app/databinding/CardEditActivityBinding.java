/*
 * Holds typed references to the views of the card_edit_activity layout, so screen code can reach
 * them without repeated lookups: the name field and its clear button, the relatives group, the
 * add-relative and update buttons, the toolbar, the scroll view and both bars. Callers get an
 * instance only through inflate or bind. inflate builds the view tree and hands its root to bind,
 * which looks up each required view and throws an exception naming the first one that is absent.
 */
package no.pririrel.donorkort.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import no.pririrel.donorkort.app.R;
import no.pririrel.donorkort.app.ui.screens.relatives.edit.widgets.RelativesEditViewGroup;
import no.pririrel.donorkort.app.ui.widgets.BottomBarLayout;
import no.pririrel.donorkort.app.ui.widgets.ButtonBarLayout;

public final class CardEditActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so a layout
   * with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cardEditAddRelative;

  @NonNull
  public final BottomBarLayout cardEditBottomBar;

  @NonNull
  public final ButtonBarLayout cardEditButtonBar;

  @NonNull
  public final TextInputEditText cardEditName;

  @NonNull
  public final ImageButton cardEditNameClear;

  @NonNull
  public final RelativesEditViewGroup cardEditRelatives;

  @NonNull
  public final NestedScrollView cardEditScroll;

  @NonNull
  public final Toolbar cardEditToolbar;

  @NonNull
  public final Button cardEditUpdate;

  /**
   * Private so every instance passes through bind, which has already checked each argument for
   * null before calling here.
   */
  private CardEditActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button cardEditAddRelative, @NonNull BottomBarLayout cardEditBottomBar,
      @NonNull ButtonBarLayout cardEditButtonBar, @NonNull TextInputEditText cardEditName,
      @NonNull ImageButton cardEditNameClear, @NonNull RelativesEditViewGroup cardEditRelatives,
      @NonNull NestedScrollView cardEditScroll, @NonNull Toolbar cardEditToolbar,
      @NonNull Button cardEditUpdate) {
    this.rootView = rootView;
    this.cardEditAddRelative = cardEditAddRelative;
    this.cardEditBottomBar = cardEditBottomBar;
    this.cardEditButtonBar = cardEditButtonBar;
    this.cardEditName = cardEditName;
    this.cardEditNameClear = cardEditNameClear;
    this.cardEditRelatives = cardEditRelatives;
    this.cardEditScroll = cardEditScroll;
    this.cardEditToolbar = cardEditToolbar;
    this.cardEditUpdate = cardEditUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and false: the root stays detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static CardEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false even when attaching lets the parent supply layout params
    // while the inflated root, not the parent, is returned.
    View root = inflater.inflate(R.layout.card_edit_activity, parent, false);
    // Attaching is done by hand here, so attachToParent true needs a non-null parent or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardEditActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, id still holds the resource id of
    // the view that was not found.
    int id;
    // Lookups run in a fixed order and the first null result breaks out, so later views are not
    // searched. For example, if card_edit_name is absent, the add-relative button and both bars
    // are found, then the break leaves id set to card_edit_name.
    missingId: {
      id = R.id.card_edit_add_relative;
      Button cardEditAddRelative = ViewBindings.findChildViewById(rootView, id);
      if (cardEditAddRelative == null) {
        break missingId;
      }

      id = R.id.card_edit_bottom_bar;
      BottomBarLayout cardEditBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (cardEditBottomBar == null) {
        break missingId;
      }

      id = R.id.card_edit_button_bar;
      ButtonBarLayout cardEditButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (cardEditButtonBar == null) {
        break missingId;
      }

      id = R.id.card_edit_name;
      TextInputEditText cardEditName = ViewBindings.findChildViewById(rootView, id);
      if (cardEditName == null) {
        break missingId;
      }

      id = R.id.card_edit_name_clear;
      ImageButton cardEditNameClear = ViewBindings.findChildViewById(rootView, id);
      if (cardEditNameClear == null) {
        break missingId;
      }

      id = R.id.card_edit_relatives;
      RelativesEditViewGroup cardEditRelatives = ViewBindings.findChildViewById(rootView, id);
      if (cardEditRelatives == null) {
        break missingId;
      }

      id = R.id.card_edit_scroll;
      NestedScrollView cardEditScroll = ViewBindings.findChildViewById(rootView, id);
      if (cardEditScroll == null) {
        break missingId;
      }

      id = R.id.card_edit_toolbar;
      Toolbar cardEditToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardEditToolbar == null) {
        break missingId;
      }

      id = R.id.card_edit_update;
      Button cardEditUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cardEditUpdate == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new CardEditActivityBinding((LinearLayout) rootView, cardEditAddRelative,
          cardEditBottomBar, cardEditButtonBar, cardEditName, cardEditNameClear, cardEditRelatives,
          cardEditScroll, cardEditToolbar, cardEditUpdate);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; the
    // exception type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
