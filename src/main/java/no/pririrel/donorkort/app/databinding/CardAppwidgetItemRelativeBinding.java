/*
 * Binds the card_appwidget_item_relative layout, a LinearLayout row holding a name TextView and a
 * phone TextView. inflate creates the row and can add it to a parent. bind resolves both children
 * by id and either returns a complete binding or throws, naming the first absent view.
 */
package no.pririrel.donorkort.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.pririrel.donorkort.app.R;

public final class CardAppwidgetItemRelativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardAppwidgetRelativeItemName;

  @NonNull
  public final TextView cardAppwidgetRelativeItemPhone;

  private CardAppwidgetItemRelativeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardAppwidgetRelativeItemName,
      @NonNull TextView cardAppwidgetRelativeItemPhone) {
    this.rootView = rootView;
    this.cardAppwidgetRelativeItemName = cardAppwidgetRelativeItemName;
    this.cardAppwidgetRelativeItemPhone = cardAppwidgetRelativeItemPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAppwidgetItemRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAppwidgetItemRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off so the returned root is the row itself; addView then attaches
    // it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_appwidget_item_relative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAppwidgetItemRelativeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the id that is reported.
    int id;
    missingId: {
      // Name is checked before phone, so if both are missing the message reports the name id.
      id = R.id.card_appwidget_relative_item_name;
      TextView cardAppwidgetRelativeItemName = ViewBindings.findChildViewById(rootView, id);
      if (cardAppwidgetRelativeItemName == null) {
        break missingId;
      }

      id = R.id.card_appwidget_relative_item_phone;
      TextView cardAppwidgetRelativeItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (cardAppwidgetRelativeItemPhone == null) {
        break missingId;
      }

      // The row root must be a LinearLayout for this cast to succeed.
      return new CardAppwidgetItemRelativeBinding((LinearLayout) rootView,
          cardAppwidgetRelativeItemName, cardAppwidgetRelativeItemPhone);
    }
    // Only the break exits lead here. getResourceName supplies the id's name instead of its number
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
