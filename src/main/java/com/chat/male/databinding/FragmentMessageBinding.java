/*
 * Turns the fragment_message layout, whose root is a LinearLayout, into an object holding three
 * TextViews and a ViewPager2. inflate builds the tree and passes its root to bind; bind finds the
 * four children in a fixed order and throws on the first one that is absent.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.male.R;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final ViewPager2 vpMsg;

  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCustomer,
      @NonNull TextView tvIntimacy, @NonNull TextView tvMsg, @NonNull ViewPager2 vpMsg) {
    this.rootView = rootView;
    this.tvCustomer = tvCustomer;
    this.tvIntimacy = tvIntimacy;
    this.tvMsg = tvMsg;
    this.vpMsg = vpMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, not parent; attaching
    // happens by hand so bind receives that root.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.vp_msg;
      ViewPager2 vpMsg = ViewBindings.findChildViewById(rootView, id);
      if (vpMsg == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new FragmentMessageBinding((LinearLayout) rootView, tvCustomer, tvIntimacy, tvMsg,
          vpMsg);
    }
    // id names the first absent view, e.g. R.id.tv_msg when tv_customer and tv_intimacy were found
    // but tv_msg was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
