/*
 * Wraps one inflated donor_card_item_relative view, a CardView holding a name TextView and a phone
 * TextView, so each relative entry can be filled in through typed fields. A caller makes one
 * binding per entry. inflate creates the card and optionally adds it to a parent, then bind checks
 * that both text views exist before building the instance.
 */
package no.pririrel.donorkort.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.pririrel.donorkort.app.R;

public final class DonorCardItemRelativeBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so the layout's root must be one or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardDetailsRelativeItemName;

  @NonNull
  public final TextView cardDetailsRelativeItemPhone;

  private DonorCardItemRelativeBinding(@NonNull CardView rootView,
      @NonNull TextView cardDetailsRelativeItemName,
      @NonNull TextView cardDetailsRelativeItemPhone) {
    this.rootView = rootView;
    this.cardDetailsRelativeItemName = cardDetailsRelativeItemName;
    this.cardDetailsRelativeItemPhone = cardDetailsRelativeItemPhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DonorCardItemRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonorCardItemRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent provide layout params while the card itself is returned;
    // attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.donor_card_item_relative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonorCardItemRelativeBinding bind(@NonNull View rootView) {
    int id;
    // If the name view is missing, the phone view is never searched and the error reports the name
    // id.
    missingId: {
      id = R.id.card_details_relative_item_name;
      TextView cardDetailsRelativeItemName = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsRelativeItemName == null) {
        break missingId;
      }

      id = R.id.card_details_relative_item_phone;
      TextView cardDetailsRelativeItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsRelativeItemPhone == null) {
        break missingId;
      }

      return new DonorCardItemRelativeBinding((CardView) rootView, cardDetailsRelativeItemName,
          cardDetailsRelativeItemPhone);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
