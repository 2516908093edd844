/*
 * Binds the activity_setting layout, whose root is a LinearLayout, so its required child views are
 * reached through typed final fields instead of repeated lookups. Either inflate overload inflates
 * the layout and hands the root to bind. bind resolves every child id in a fixed order, wraps the
 * included title bar in a LayoutTitleBarBinding, and passes all results to the private
 * constructor. If a lookup returns null, bind stops at that id and throws a NullPointerException
 * carrying the id's resource name, so a binding is never built with a missing view.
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

import com.chat.male.R;
import com.noober.background.view.BLTextView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root that bind received; bind casts it to LinearLayout only after all lookups succeed, so a
   * root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the view at include_title, not the raw included view.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitle;

  @NonNull
  public final LinearLayout llBindPhone;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llUserId;

  @NonNull
  public final LinearLayout llVersionName;

  @NonNull
  public final TextView tvCache;

  /**
   * Typed as BLTextView, so the view at tv_logout must be that class or its assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvLogout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding includeTitle, @NonNull LinearLayout llBindPhone,
      @NonNull LinearLayout llClearCache, @NonNull LinearLayout llDeleteAccount,
      @NonNull LinearLayout llUserId, @NonNull LinearLayout llVersionName,
      @NonNull TextView tvCache, @NonNull BLTextView tvLogout, @NonNull TextView tvPhone,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRecord,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvUserId,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llBindPhone = llBindPhone;
    this.llClearCache = llClearCache;
    this.llDeleteAccount = llDeleteAccount;
    this.llUserId = llUserId;
    this.llVersionName = llVersionName;
    this.tvCache = tvCache;
    this.tvLogout = tvLogout;
    this.tvPhone = tvPhone;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRecord = tvRecord;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserId = tvUserId;
    this.tvVersionName = tvVersionName;
  }

  /**
   * Returns the root given to bind; on the inflate path this is the freshly inflated view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root gets no layout params from a parent and is left
   * detached.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, with attachment turned off, and
   * addView attaches afterwards when asked. attachToParent true with a null parent therefore
   * reaches addView on null and throws NullPointerException.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, and the order of the lookups decides which id is reported
   * when several are missing.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Wraps the found include in its own binding before the remaining ids are checked.
      LayoutTitleBarBinding binding_includeTitle = LayoutTitleBarBinding.bind(includeTitle);

      id = R.id.ll_bind_phone;
      LinearLayout llBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (llBindPhone == null) {
        break missingId;
      }

      // Example: if include_title and ll_bind_phone are found but ll_clear_cache is not, id still
      // holds ll_clear_cache at the break, and the thrown message names that resource.
      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_delete_account;
      LinearLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.ll_user_id;
      LinearLayout llUserId = ViewBindings.findChildViewById(rootView, id);
      if (llUserId == null) {
        break missingId;
      }

      id = R.id.ll_version_name;
      LinearLayout llVersionName = ViewBindings.findChildViewById(rootView, id);
      if (llVersionName == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      BLTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups succeeded.
      return new ActivitySettingBinding((LinearLayout) rootView, binding_includeTitle, llBindPhone,
          llClearCache, llDeleteAccount, llUserId, llVersionName, tvCache, tvLogout, tvPhone,
          tvPrivacyPolicy, tvRecord, tvUserAgreement, tvUserId, tvVersionName);
    }
    // Reached only through a break. id holds the value of the failing lookup, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
