/*
 * Binds the card_details_activity layout: a LinearLayout root holding a toolbar, a
 * NestedScrollView, the DonorCard view and the inform-relatives button. Both inflate overloads
 * lead into bind. bind checks the four children in a fixed order and throws NullPointerException
 * naming the first one absent, so a returned binding never has a null field.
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
import no.pririrel.donorkort.app.ui.screens.card.details.DonorCard;

public final class CardDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DonorCard cardDetailsDonorCard;

  @NonNull
  public final Button cardDetailsInformRelatives;

  @NonNull
  public final NestedScrollView cardDetailsScroll;

  @NonNull
  public final Toolbar cardDetailsToolbar;

  private CardDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull DonorCard cardDetailsDonorCard, @NonNull Button cardDetailsInformRelatives,
      @NonNull NestedScrollView cardDetailsScroll, @NonNull Toolbar cardDetailsToolbar) {
    this.rootView = rootView;
    this.cardDetailsDonorCard = cardDetailsDonorCard;
    this.cardDetailsInformRelatives = cardDetailsInformRelatives;
    this.cardDetailsScroll = cardDetailsScroll;
    this.cardDetailsToolbar = cardDetailsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout parameters that suit it.
    // Attaching happens in the next lines, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.card_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailsActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the id that is reported.
    int id;
    missingId: {
      // The lookup order is donor card, button, scroll view, toolbar; the labeled block exits at
      // the first miss with id still holding that view's id.
      id = R.id.card_details_donor_card;
      // The generic result is cast to the target variable's type, so the view with this id must be
      // a DonorCard or the assignment throws ClassCastException.
      DonorCard cardDetailsDonorCard = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsDonorCard == null) {
        break missingId;
      }

      id = R.id.card_details_inform_relatives;
      Button cardDetailsInformRelatives = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsInformRelatives == null) {
        break missingId;
      }

      id = R.id.card_details_scroll;
      NestedScrollView cardDetailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsScroll == null) {
        break missingId;
      }

      id = R.id.card_details_toolbar;
      Toolbar cardDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsToolbar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type makes this cast throw.
      return new CardDetailsActivityBinding((LinearLayout) rootView, cardDetailsDonorCard,
          cardDetailsInformRelatives, cardDetailsScroll, cardDetailsToolbar);
    }
    // getResourceName converts the failing id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
