/*
 * Binds the card_appwidget layout, whose root is a FrameLayout, to typed fields for its content
 * container, name, name label and relatives list. Callers either inflate the layout with inflate
 * or pass an existing root to bind. Both paths end in bind, which looks up each child by id and
 * throws if any is absent, so a returned binding holds every view.
 */
package no.pririrel.donorkort.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.pririrel.donorkort.app.R;

public final class CardAppwidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardAppwidgetContent;

  @NonNull
  public final TextView cardAppwidgetName;

  @NonNull
  public final TextView cardAppwidgetNameLabel;

  @NonNull
  public final ListView cardAppwidgetRelativesList;

  private CardAppwidgetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cardAppwidgetContent, @NonNull TextView cardAppwidgetName,
      @NonNull TextView cardAppwidgetNameLabel, @NonNull ListView cardAppwidgetRelativesList) {
    this.rootView = rootView;
    this.cardAppwidgetContent = cardAppwidgetContent;
    this.cardAppwidgetName = cardAppwidgetName;
    this.cardAppwidgetNameLabel = cardAppwidgetNameLabel;
    this.cardAppwidgetRelativesList = cardAppwidgetRelativesList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAppwidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAppwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout parameters, with attaching turned off;
    // addView below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_appwidget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAppwidgetBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the id that is reported.
    int id;
    missingId: {
      // Views are looked up in declaration order. A missing one breaks out of the labeled block
      // with id still set to its id, which skips the constructor.
      id = R.id.card_appwidget_content;
      LinearLayout cardAppwidgetContent = ViewBindings.findChildViewById(rootView, id);
      if (cardAppwidgetContent == null) {
        break missingId;
      }

      id = R.id.card_appwidget_name;
      TextView cardAppwidgetName = ViewBindings.findChildViewById(rootView, id);
      if (cardAppwidgetName == null) {
        break missingId;
      }

      id = R.id.card_appwidget_name_label;
      TextView cardAppwidgetNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardAppwidgetNameLabel == null) {
        break missingId;
      }

      id = R.id.card_appwidget_relatives_list;
      ListView cardAppwidgetRelativesList = ViewBindings.findChildViewById(rootView, id);
      if (cardAppwidgetRelativesList == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new CardAppwidgetBinding((FrameLayout) rootView, cardAppwidgetContent,
          cardAppwidgetName, cardAppwidgetNameLabel, cardAppwidgetRelativesList);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its
    // package:type/entry name, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
