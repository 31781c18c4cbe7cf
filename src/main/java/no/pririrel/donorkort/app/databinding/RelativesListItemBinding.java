/*
 * Binds one relatives_list_item card, whose root is a MaterialCardView, and holds its three text
 * views for count, name and phone. inflate builds a card and passes it to bind, or bind wraps a
 * card the caller already has. bind resolves the three children in order and throws naming the
 * first one not found. Every inflate call makes a new card with its own binding.
 */
package no.pririrel.donorkort.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import no.pririrel.donorkort.app.R;

public final class RelativesListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView relativesListItemCount;

  @NonNull
  public final TextView relativesListItemName;

  @NonNull
  public final TextView relativesListItemPhone;

  /**
   * Only bind constructs this, after all three lookups returned views.
   */
  private RelativesListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView relativesListItemCount, @NonNull TextView relativesListItemName,
      @NonNull TextView relativesListItemPhone) {
    this.rootView = rootView;
    this.relativesListItemCount = relativesListItemCount;
    this.relativesListItemName = relativesListItemName;
    this.relativesListItemPhone = relativesListItemPhone;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. A non-null parent affects only the card's layout params.
    View root = inflater.inflate(R.layout.relatives_list_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativesListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Checked in the order count, name, phone. A card missing both name and phone reports the name
    // id only.
    missingId: {
      id = R.id.relatives_list_item_count;
      TextView relativesListItemCount = ViewBindings.findChildViewById(rootView, id);
      if (relativesListItemCount == null) {
        break missingId;
      }

      id = R.id.relatives_list_item_name;
      TextView relativesListItemName = ViewBindings.findChildViewById(rootView, id);
      if (relativesListItemName == null) {
        break missingId;
      }

      id = R.id.relatives_list_item_phone;
      TextView relativesListItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (relativesListItemPhone == null) {
        break missingId;
      }

      // Cast assumes the card layout's root is a MaterialCardView. Any other root type throws
      // ClassCastException at this point.
      return new RelativesListItemBinding((MaterialCardView) rootView, relativesListItemCount,
          relativesListItemName, relativesListItemPhone);
    }
    // id here is the one whose lookup failed, converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
