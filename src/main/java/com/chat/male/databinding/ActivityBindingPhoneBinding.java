/*
 * Holds typed references to the views of activity_binding_phone: the phone and captcha inputs, the
 * captcha row, the send-code text, the next-step button, an image view and the shared title bar.
 * inflate builds the layout detached and passes it to bind. bind looks up each child in order and
 * throws on the first missing ID, so a returned binding has every field non-null.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivityBindingPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * captchaInput and phoneInput are both EditText and sit next to each other in the constructor,
   * so their argument order decides which field points to which input.
   */
  @NonNull
  public final EditText captchaInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * handIcon is bound from the ID iv_hi, and sendCodeText from tv_send_verify_code. Their field
   * names differ from the layout IDs.
   */
  @NonNull
  public final ImageView handIcon;

  @NonNull
  public final BLLinearLayout captchaLayout;

  @NonNull
  public final BLTextView nextStepButton;

  @NonNull
  public final TextView sendCodeText;

  /**
   * The constructor is private; only bind creates instances, after all seven views and the title
   * bar have been found.
   */
  private ActivityBindingPhoneBinding(@NonNull LinearLayout root, @NonNull EditText captchaInput,
      @NonNull EditText phoneInput, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull ImageView handIcon, @NonNull BLLinearLayout captchaLayout,
      @NonNull BLTextView nextStepButton, @NonNull TextView sendCodeText) {
    this.root = root;
    this.captchaInput = captchaInput;
    this.phoneInput = phoneInput;
    this.titleBar = titleBar;
    this.handIcon = handIcon;
    this.captchaLayout = captchaLayout;
    this.nextStepButton = nextStepButton;
    this.sendCodeText = sendCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent set to false so that bind receives the layout's
    // own root. Passing true then requires a non-null parent, because the view is added by hand.
    View root = inflater.inflate(R.layout.activity_binding_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingPhoneBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the unfound ID, and
    // the code after the block reports it.
    missingId: {
      id = R.id.et_captcha;
      EditText captchaInput = ViewBindings.findChildViewById(rootView, id);
      if (captchaInput == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title bar is bound through LayoutTitleBarBinding, which checks the bar's own
      // children.
      LayoutTitleBarBinding binding_includeTitle = LayoutTitleBarBinding.bind(includeTitle);

      id = R.id.iv_hi;
      ImageView handIcon = ViewBindings.findChildViewById(rootView, id);
      if (handIcon == null) {
        break missingId;
      }

      id = R.id.ll_captcha;
      BLLinearLayout captchaLayout = ViewBindings.findChildViewById(rootView, id);
      if (captchaLayout == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      BLTextView nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.tv_send_verify_code;
      TextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityBindingPhoneBinding((LinearLayout) rootView, captchaInput, phoneInput,
          binding_includeTitle, handIcon, captchaLayout, nextStepButton, sendCodeText);
    }
    // The numeric ID is turned into its full resource name so the exception message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
