/*
 * Binds the controls of an already inflated message input bar into typed final fields: record
 * button, emoji picker, NoPasteEditText input, media and voice selectors, send button and input
 * background. The static bind method resolves the eleven required children in declaration order
 * and stops at the first one missing. Otherwise it passes them all to the private constructor.
 * Only bind exists, so the caller supplies a view that already contains this layout and whose root
 * is a ConstraintLayout.
 */
package com.chat.male.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.chat.male.widget.NoPasteEditText;
import com.chat.male.widget.RecordAudioButton;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class IncludeMessageBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecordAudioButton btRecordAudio;

  @NonNull
  public final EmojiPickerView emojiPicker;

  @NonNull
  public final NoPasteEditText etInput;

  /**
   * A ConstraintLayout Group is itself a child with an id, so bind resolves and null-checks it
   * like the visible widgets; if the layout lacks it, bind fails.
   */
  @NonNull
  public final Group groupInput;

  @NonNull
  public final AppCompatImageView ivSelectEmoticon;

  @NonNull
  public final AppCompatImageView ivSelectPicture;

  @NonNull
  public final AppCompatImageView ivSelectVideo;

  @NonNull
  public final AppCompatImageView ivSelectVoice;

  @NonNull
  public final BLImageView ivVoiceOption;

  @NonNull
  public final BLTextView tvSend;

  @NonNull
  public final BLView viewInputBg;

  private IncludeMessageBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecordAudioButton btRecordAudio, @NonNull EmojiPickerView emojiPicker,
      @NonNull NoPasteEditText etInput, @NonNull Group groupInput,
      @NonNull AppCompatImageView ivSelectEmoticon, @NonNull AppCompatImageView ivSelectPicture,
      @NonNull AppCompatImageView ivSelectVideo, @NonNull AppCompatImageView ivSelectVoice,
      @NonNull BLImageView ivVoiceOption, @NonNull BLTextView tvSend, @NonNull BLView viewInputBg) {
    this.rootView = rootView;
    this.btRecordAudio = btRecordAudio;
    this.emojiPicker = emojiPicker;
    this.etInput = etInput;
    this.groupInput = groupInput;
    this.ivSelectEmoticon = ivSelectEmoticon;
    this.ivSelectPicture = ivSelectPicture;
    this.ivSelectVideo = ivSelectVideo;
    this.ivSelectVoice = ivSelectVoice;
    this.ivVoiceOption = ivVoiceOption;
    this.tvSend = tvSend;
    this.viewInputBg = viewInputBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step writes the target id into id before calling findChildViewById, so when a lookup
   * returns null the break leaves id pointing at the missing view. For example, if the layout
   * lacks tv_send, the first nine lookups succeed and id is set to R.id.tv_send. The exception
   * then names that id, and viewInputBg is never looked up.
   */
  @NonNull
  public static IncludeMessageBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_record_audio;
      RecordAudioButton btRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (btRecordAudio == null) {
        break missingId;
      }

      id = R.id.emoji_picker;
      EmojiPickerView emojiPicker = ViewBindings.findChildViewById(rootView, id);
      if (emojiPicker == null) {
        break missingId;
      }

      id = R.id.et_input;
      NoPasteEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.group_input;
      Group groupInput = ViewBindings.findChildViewById(rootView, id);
      if (groupInput == null) {
        break missingId;
      }

      id = R.id.iv_select_emoticon;
      AppCompatImageView ivSelectEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectEmoticon == null) {
        break missingId;
      }

      id = R.id.iv_select_picture;
      AppCompatImageView ivSelectPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPicture == null) {
        break missingId;
      }

      id = R.id.iv_select_video;
      AppCompatImageView ivSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectVideo == null) {
        break missingId;
      }

      id = R.id.iv_select_voice;
      AppCompatImageView ivSelectVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_option;
      BLImageView ivVoiceOption = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceOption == null) {
        break missingId;
      }

      id = R.id.tv_send;
      BLTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_input_bg;
      BLView viewInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBg == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned non-null. The cast to ConstraintLayout
      // throws ClassCastException if the root view is of another type.
      return new IncludeMessageBottomBinding((ConstraintLayout) rootView, btRecordAudio,
          emojiPicker, etInput, groupInput, ivSelectEmoticon, ivSelectPicture, ivSelectVideo,
          ivSelectVoice, ivVoiceOption, tvSend, viewInputBg);
    }
    // The resource name gives a readable id such as com.chat.male:id/emoji_picker in the
    // NullPointerException message, instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
